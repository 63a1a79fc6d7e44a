package kgs.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import cmn.cmnString;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import iqstrat.iqstratHeadersStruct;

/**
 * The client of the PEI well database server: well search, LAS files and tops. The server's
 * address is the system property pei.url, by default this machine.
 */
public class kgsIOPEI
{
  /** <code>getURL</code> the address of the PEI server (property pei.url). */
  public static String getURL()
  {
    String sURL = System.getProperty("pei.url", "http://localhost:8090/");
    return sURL.endsWith("/") ? sURL : sURL + "/";
  }

  /** <code>getWells</code> the headers of the wells whose name and API contain the texts. */
  public static iqstratHeadersStruct[] getWells(String sName, String sAPI) throws IOException
  {
    String sLines[] = get("wells?name=" + URLEncoder.encode(sName.trim(), StandardCharsets.UTF_8) +
                          "&api=" + URLEncoder.encode(sAPI.trim(), StandardCharsets.UTF_8)).split("\n");
    int iCount = 0;
    iqstratHeadersStruct st[] = new iqstratHeadersStruct[sLines.length];

    // key,name,API,township,range,section,latitude,longitude,elevation,depth
    for (int i = 0; i < sLines.length; i++)
    {
      String f[] = sLines[i].trim().split(",", -1);
      if (f.length < 10) continue;

      iqstratHeadersStruct stWell = new iqstratHeadersStruct();
      stWell.sKEY       = f[0].trim();
      stWell.sName      = f[1].trim();
      stWell.sAPI       = f[2].trim();
      stWell.iTownship  = cmnString.stringToInt(number(f[3]));
      stWell.sTownship  = direction(f[3]);
      stWell.iRange     = cmnString.stringToInt(number(f[4]));
      stWell.sRange     = direction(f[4]);
      stWell.iSection   = cmnString.stringToInt(f[5]);
      stWell.dLatitude  = cmnString.stringToDouble(f[6]);
      stWell.dLongitude = cmnString.stringToDouble(f[7]);
      stWell.dGL        = cmnString.stringToDouble(f[8]);
      stWell.depth      = cmnString.stringToDouble(f[9]);
      st[iCount++] = stWell;
    }
    return java.util.Arrays.copyOf(st, iCount);
  }

  /** <code>getLAS</code> the text of the LAS file of the well with that key. */
  public static String getLAS(String sKEY) throws IOException
  {
    return get("las?key=" + URLEncoder.encode(sKEY, StandardCharsets.UTF_8));
  }

  /** <code>getTops</code> the tops (name,top,base lines) of the well with that key. */
  public static stratListStruct getTops(String sKEY) throws IOException
  {
    String sLines[] = get("tops?key=" + URLEncoder.encode(sKEY, StandardCharsets.UTF_8)).split("\n");
    stratListStruct st = new stratListStruct();
    st.stItem = new stratStruct[sLines.length];

    for (int i = 0; i < sLines.length; i++)
    {
      String f[] = sLines[i].split(",", -1);
      // Lines without a numeric top, such as a heading, are passed over.
      if (f.length < 2 || !cmnString.isNumeric(f[1])) continue;

      stratStruct stTop = new stratStruct();
      stTop.sKEY       = cmnString.UniqueName();
      stTop.sName      = f[0].trim();
      stTop.depthStart = cmnString.stringToDouble(f[1]);
      if (f.length > 2) stTop.depthEnd = cmnString.stringToDouble(f[2]);
      st.stItem[st.iCount++] = stTop;
    }
    st.stItem = java.util.Arrays.copyOf(st.stItem, st.iCount);
    return st;
  }

  // The text the server answers at that path, relative to its address.
  private static String get(String sPath) throws IOException
  {
    HttpURLConnection p = (HttpURLConnection) new URL(getURL() + sPath).openConnection();
    p.setConnectTimeout(5000);
    p.setReadTimeout(20000);
    try
    {
      if (p.getResponseCode() != HttpURLConnection.HTTP_OK)
        throw new IOException("PEI server: " + p.getResponseCode() + " " + p.getResponseMessage());
      try (InputStream in = p.getInputStream())
      {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    }
    finally
    {
      p.disconnect();
    }
  }

  // The digits of a township or range, as 14 of 14S.
  private static String number(String s)
  {
    return s.replaceAll("[^0-9.]", "");
  }

  // The direction of a township or range, as S of 14S.
  private static String direction(String s)
  {
    return s.replaceAll("[^A-Za-z]", "").toUpperCase();
  }
}
