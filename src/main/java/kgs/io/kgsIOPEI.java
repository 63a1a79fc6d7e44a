package kgs.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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
      String sFields[] = sLines[i].trim().split(",", -1);
      if (sFields.length < 10) continue;

      iqstratHeadersStruct stWell = new iqstratHeadersStruct();
      stWell.sKEY       = sFields[0].trim();
      stWell.sName      = sFields[1].trim();
      stWell.sAPI       = sFields[2].trim();
      stWell.iTownship  = cmnString.stringToInt(number(sFields[3]));
      stWell.sTownship  = direction(sFields[3]);
      stWell.iRange     = cmnString.stringToInt(number(sFields[4]));
      stWell.sRange     = direction(sFields[4]);
      stWell.iSection   = cmnString.stringToInt(sFields[5]);
      stWell.dLatitude  = cmnString.stringToDouble(sFields[6]);
      stWell.dLongitude = cmnString.stringToDouble(sFields[7]);
      stWell.dGL        = cmnString.stringToDouble(sFields[8]);
      stWell.depth      = cmnString.stringToDouble(sFields[9]);
      st[iCount++] = stWell;
    }
    return Arrays.copyOf(st, iCount);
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
      String sFields[] = sLines[i].split(",", -1);
      // Lines without a numeric top, such as a heading, are passed over.
      if (sFields.length < 2 || !cmnString.isNumeric(sFields[1])) continue;

      stratStruct stTop = new stratStruct();
      stTop.sKEY       = cmnString.UniqueName();
      stTop.sName      = sFields[0].trim();
      stTop.depthStart = cmnString.stringToDouble(sFields[1]);
      if (sFields.length > 2) stTop.depthEnd = cmnString.stringToDouble(sFields[2]);
      st.stItem[st.iCount++] = stTop;
    }
    st.stItem = Arrays.copyOf(st.stItem, st.iCount);
    return st;
  }

  // The text the server answers at that path, relative to its address.
  private static String get(String sPath) throws IOException
  {
    HttpURLConnection pConnection = (HttpURLConnection) new URL(getURL() + sPath).openConnection();
    try
    {
      if (pConnection.getResponseCode() != HttpURLConnection.HTTP_OK)
        throw new IOException("PEI server: " + pConnection.getResponseCode() + " " + pConnection.getResponseMessage());
      InputStream pIn = pConnection.getInputStream();
      try
      {
        return new String(pIn.readAllBytes(), StandardCharsets.UTF_8);
      }
      finally
      {
        pIn.close();
      }
    }
    finally
    {
      pConnection.disconnect();
    }
  }

  // The digits of a township or range, as 14 of 14S.
  private static String number(String sValue)
  {
    return sValue.replaceAll("[^0-9.]", "");
  }

  // The direction of a township or range, as S of 14S.
  private static String direction(String sValue)
  {
    return sValue.replaceAll("[^A-Za-z]", "").toUpperCase();
  }
}
