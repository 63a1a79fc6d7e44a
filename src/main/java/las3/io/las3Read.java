/*
 * Reads the text of a LAS 2.0 or 3.0 file line by line and fills three results: the well header,
 * the log curves and, when the file has tops sections, the formation tops. Each "~" line switches
 * the current section, and that section decides how the following lines are parsed. Values are
 * buffered while reading and only turned into the curve and tops structures after the whole text
 * has been read. getPath picks a file and passes it to read, which clears the old results first.
 * After a read, the getters return that file's results, and the curves and tops are null if read
 * failed.
 */
package las3.io;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Observable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import las.lasFileDataStruct;
import las.lasFileDataUtility;
import las.lasStandardTools;

/**
 * las3Read reads a Log ASCII Standard (LAS) 2.0 or 3.0 file: the well header, the log curves and,
 * in 3.0, the formation tops.
 */
public class las3Read
{
  // Sections of the file.
  private static final int _OTHER     = 0;
  /**
   * Section codes held in iSection while reading; lines in _OTHER sections are skipped.
   */
  private static final int _VERSION   = 1;
  private static final int _WELL      = 2;
  private static final int _CURVE     = 3;
  private static final int _DATA      = 4;
  private static final int _TOPS_DEF  = 5;
  private static final int _TOPS_DATA = 6;

  /**
   * stHeader, stLAS and stTops always hold the results of the latest call to read.
   */
  private Observable           notifier = null;  // Parent notification
  private iqstratStruct        stIQ     = null;  // ICS units for the tops
  private iqstratHeadersStruct stHeader = null;  // ~Well header
  private lasFileDataStruct    stLAS    = null;  // Log curves
  private stratListStruct      stTops   = null;  // Formation tops

  /** Constructor */
  public las3Read(Observable notifier, iqstratStruct stIQ)
  {
    // stIQ is dereferenced as stIQ.stICS whenever a file has tops, so it must not be null for such
    // files.
    this.notifier = notifier;
    this.stIQ     = stIQ;
  }

  /** <code>getPath</code> lets the user choose a LAS file, reads it and tells the parent. */
  public void getPath()
  {
    // The Frame only serves as the dialog's parent and is disposed together with it at the end.
    Frame frame = new Frame();
    FileDialog fd = new FileDialog(frame, "Select Log ASCII Standard (LAS) File from your PC.");
    // The AWT FileDialog is modal, so this call returns only once the user has chosen a file or
    // cancelled.
    fd.setVisible(true);

    // A cancelled dialog leaves the directory or file null, and nothing is read.
    if (fd.getDirectory() != null && fd.getFile() != null)
    {
      boolean bRead = false;
      try
      {
        Reader pReader = new FileReader(new File(fd.getDirectory(), fd.getFile()));
        try
        {
          // read shows its own error dialog and returns false; the finally block closes the reader
          // even if read throws.
          bRead = read(pReader, fd.getFile());
        }
        finally
        {
          pReader.close();
        }
      }
      catch (IOException e)
      {
        // Catches failures when opening or closing the file; read reports its own I/O errors.
        error(fd.getFile(), e.getMessage());
      }
      if (bRead && notifier != null) notifier.notifyObservers(new String("LAS 3 - Curves Selected"));
    }

    frame.dispose();
    fd.dispose();
  }

  /** <code>read</code> the LAS 2.0 or 3.0 text; true when read, else an error dialog and false. */
  public boolean read(Reader pReader, String sName)
  {
    // bWrap and sDLM come from ~Version, and dNull from ~Well NULL. Its default of -999.25 fills
    // missing data values.
    int     iSection = _OTHER;
    boolean bWrap    = false;
    String  sDLM     = "SPACE";
    double  dNull    = -999.25;
    double  dSTOP    = 0.0;
    double  dTD      = 0.0;
    String  sLoc     = "";
    // Entry i maps column i of a data row; entry 0 is the depth column and always stays -1.
    ArrayList<Integer>  iTools = new ArrayList<Integer>();   // LAS_TOOLS row of each curve, -1 none
    ArrayList<double[]> dRows  = new ArrayList<double[]>();  // Values of each depth step
    ArrayList<String>   sWrap  = new ArrayList<String>();    // Values of a wrapped depth step
    ArrayList<String>   sTops  = new ArrayList<String>();    // Mnemonics of the tops columns
    ArrayList<stratStruct> stItems = new ArrayList<stratStruct>();
    String sLine;

    // The results are reset so that a failed or partial read never mixes in the previous file.
    stHeader = new iqstratHeadersStruct();
    stLAS    = null;
    stTops   = null;

    try
    {
      BufferedReader pIn = new BufferedReader(pReader);
      while ((sLine = pIn.readLine()) != null)
      {
        // Blank lines and "#" comment lines are skipped in every section.
        String sText = sLine.trim();
        if (sText.length() == 0 || sText.startsWith("#")) continue;

        if (sText.startsWith("~"))
        {
          // The section name is the uppercased text after "~" up to the first blank or "|", so
          // "~Log_Definition | Log_Parameter" gives "LOG_DEFINITION" and "~Ascii" gives "ASCII",
          // which maps to _DATA.
          String sSection = sText.substring(1).toUpperCase().split("[\\s|]")[0];
          if      (sSection.startsWith("V")) iSection = _VERSION;
          else if (sSection.startsWith("W")) iSection = _WELL;
          else if (sSection.equals("C") || sSection.startsWith("CURVE") || sSection.equals("LOG_DEFINITION")) iSection = _CURVE;
          else if (sSection.startsWith("A") || sSection.equals("LOG_DATA")) iSection = _DATA;
          else if (sSection.equals("TOPS_DEFINITION")) iSection = _TOPS_DEF;
          else if (sSection.equals("TOPS_DATA") || sSection.equals("TOPS")) iSection = _TOPS_DATA;
          else iSection = _OTHER;
          continue;
        }

        // Data lines are used only once a curve section has defined columns; otherwise none of the
        // branches below apply and the line is dropped.
        if (iSection == _DATA && iTools.size() > 0)
        {
          // Without wrap each line is one depth step. With wrap, tokens collect until there is one
          // per curve: for 3 curves, "1000.0" and then "45.2 0.12" make one row.
          sWrap.addAll(split(sText, sDLM));
          if (!bWrap || sWrap.size() >= iTools.size())
          {
            // Missing or non-numeric values become dNull, so "1000 abc" with 3 curves gives {1000,
            // dNull, dNull}. Extra tokens are discarded by the clear below.
            double dRow[] = new double[iTools.size()];
            for (int i = 0; i < dRow.length; i++)
              dRow[i] = (i < sWrap.size() && cmnString.isNumeric(sWrap.get(i)))
                        ? cmnString.stringToDouble(sWrap.get(i)) : dNull;
            dRows.add(dRow);
            sWrap.clear();
          }
        }
        else if (iSection == _TOPS_DATA && sTops.size() > 0)
        {
          // Column i of a tops row is named by the i-th ~Tops_Definition mnemonic. Only TOPN, TOPT
          // and TOPB are read, and sKEY is made unique per row.
          ArrayList<String> sCol = split(sText, sDLM);
          stratStruct st = new stratStruct();
          st.sKEY = new String(cmnString.UniqueName() + "_" + stItems.size());
          for (int i = 0; i < sCol.size() && i < sTops.size(); i++)
          {
            if (sTops.get(i).equals("TOPN")) st.sName = new String(sCol.get(i));
            if (sTops.get(i).equals("TOPT")) st.depthStart = cmnString.stringToDouble(sCol.get(i));
            if (sTops.get(i).equals("TOPB")) st.depthEnd = cmnString.stringToDouble(sCol.get(i));
          }
          stItems.add(st);
        }
        else if (iSection != _OTHER && iSection != _DATA && sText.indexOf('.') > 0)
        {
          // MNEM.UNIT  DATA : DESCRIPTION
          int    iDot   = sText.indexOf('.');
          // The last colon starts the description, so a colon inside the value is kept when a
          // description colon follows it.
          int    iColon = sText.lastIndexOf(':');
          String sMnem  = sText.substring(0, iDot).trim().toUpperCase();
          String sData  = sText.substring(iDot + 1, (iColon > iDot) ? iColon : sText.length());
          // The unit is the text glued to the dot, so "STRT.FT 1000.0 : start" gives "1000.0". A
          // blank after the dot means there is no unit.
          if (sData.length() > 0 && !Character.isWhitespace(sData.charAt(0)))
            sData = sData.replaceFirst("^\\S*", "");  // Drop the unit.
          sData = sData.trim();
          // dValue is the first word as a number; only the numeric mnemonics below use it.
          double dValue = cmnString.stringToDouble(sData.split("\\s+")[0]);

          switch (iSection)
          {
            case _VERSION:
              if (sMnem.equals("WRAP")) bWrap = sData.toUpperCase().startsWith("Y");
              // Only COMMA and TAB change how split works; any other delimiter splits on blanks.
              if (sMnem.equals("DLM"))  sDLM  = sData.toUpperCase();
              break;

            case _WELL:
              if (sMnem.equals("WELL")) stHeader.sName = new String(sData);
              // sAPI is filled only while it is still empty, so the first UWI or API line is kept.
              if ((sMnem.equals("UWI") || sMnem.equals("API")) && stHeader.sAPI.length() == 0)
                stHeader.sAPI = new String(sData);
              // Location parts are appended with T, R and S prefixes so the patterns after the
              // loop can find them: TOWN 12S adds " T12S".
              if (sMnem.equals("LOC"))  sLoc = sLoc + " " + sData;
              if (sMnem.equals("TOWN")) sLoc = sLoc + " T" + sData;
              if (sMnem.equals("RANG")) sLoc = sLoc + " R" + sData;
              if (sMnem.equals("SECT")) sLoc = sLoc + " S" + sData;
              if (sMnem.equals("LATI") || sMnem.equals("LAT")) stHeader.dLatitude = dValue;
              if (sMnem.equals("LONG") || sMnem.equals("LON")) stHeader.dLongitude = dValue;
              if (sMnem.equals("EGL") || sMnem.equals("GL")) stHeader.dGL = dValue;
              // EGL or GL always sets dGL, while ELEV or KB only fill it while it is still 0.
              if ((sMnem.equals("ELEV") || sMnem.equals("KB")) && stHeader.dGL == 0) stHeader.dGL = dValue;
              if (sMnem.equals("TD"))   dTD   = dValue;
              if (sMnem.equals("STOP")) dSTOP = dValue;
              // A NULL line whose value is not numeric keeps the previous null value.
              if (sMnem.equals("NULL") && cmnString.isNumeric(sData)) dNull = dValue;
              break;

            case _CURVE:
              // The first curve is the depth; the others are matched to their standard row.
              int iTool = -1;
              for (int i = 0; iTools.size() > 0 && iTool < 0 && i < lasStandardTools.LAS_TOOLS.length; i++)
              {
                if (!lasStandardTools.LAS_TOOLS[i][0].equals("TRACK") &&
                    lasStandardTools.LAS_TOOLS[i][1].equalsIgnoreCase(sMnem)) iTool = i;
              }
              iTools.add(iTool);
              break;

            case _TOPS_DEF:
              // The order of the tops mnemonics sets the column order of the tops rows.
              sTops.add(sMnem);
              break;
          }
        }
      }
    }
    catch (IOException e)
    {
      return error(sName, e.getMessage());
    }

    // Both checks run after reading, so a file needs a curve section and at least one data row.
    if (iTools.size() == 0) return error(sName, "it has no ~Curve or ~Log_Definition section");
    if (dRows.size() == 0)  return error(sName, "it has no log data");

    // Log curves.
    stLAS = lasFileDataUtility.initData(dRows.size(), dNull);
    for (int j = 0; j < dRows.size(); j++)
    {
      double dRow[] = dRows.get(j);
      // Column 0 gives the depth. The other columns are stored under their LAS_TOOLS row, and the
      // struct that addData returns replaces stLAS.
      stLAS.depths[j] = dRow[0];
      for (int i = 1; i < dRow.length; i++)
        if (iTools.get(i) > -1) stLAS = lasFileDataUtility.addData(iTools.get(i), j, dRow[i], stLAS);
    }
    for (int i = 1; i < iTools.size(); i++)
      if (iTools.get(i) > -1) stLAS.setData(iTools.get(i), i);

    // The range is the minimum and maximum of the non-null depths: steps from 1000 to 1020 give
    // 1000 to 1020.
    stLAS.depthStart = stLAS.depths[0];
    stLAS.depthEnd   = stLAS.depths[0];
    for (int j = 0; j < stLAS.iRows; j++)
    {
      if (stLAS.depths[j] == dNull) continue;
      if (stLAS.depths[j] < stLAS.depthStart) stLAS.depthStart = stLAS.depths[j];
      if (stLAS.depths[j] > stLAS.depthEnd)   stLAS.depthEnd   = stLAS.depths[j];
    }
    // Runs once all curves and the depth range are set.
    stLAS = lasFileDataUtility.computeMath(stLAS);

    // Header: location and total depth.
    Matcher m = Pattern.compile("\\bT(?:WP)?\\.?\\s*(\\d+)\\s*([NS])", Pattern.CASE_INSENSITIVE).matcher(sLoc);
    if (m.find())
    {
      stHeader.iTownship = Integer.parseInt(m.group(1));
      stHeader.sTownship = m.group(2).toUpperCase();
    }
    m = Pattern.compile("\\bR(?:GE)?\\.?\\s*(\\d+)\\s*([EW])", Pattern.CASE_INSENSITIVE).matcher(sLoc);
    if (m.find())
    {
      stHeader.iRange = Integer.parseInt(m.group(1));
      stHeader.sRange = m.group(2).toUpperCase();
    }
    m = Pattern.compile("\\bS(?:EC)?\\.?\\s*(\\d+)", Pattern.CASE_INSENSITIVE).matcher(sLoc);
    if (m.find()) stHeader.iSection = Integer.parseInt(m.group(1));
    // The total depth TD is used when positive; otherwise the STOP depth is used.
    stHeader.depth = (dTD > 0) ? dTD : dSTOP;

    // Formation tops, with their ICS units and ages.
    if (stItems.size() > 0)
    {
      // The tops are collected only after the file is read, then given their ICS units and ages
      // from stIQ.stICS.
      stTops = new stratListStruct();
      stTops.iCount = stItems.size();
      stTops.stItem = stItems.toArray(new stratStruct[0]);
      stTops = stratUtility.addAges(stratUtility.addICSArray(stTops, stIQ.stICS), stIQ.stICS);
      stTops.sTOPS  = new String("LAS 3.0 File");
      stTops.sTOPDR = new String("Log Depth");
    }

    return true;
  }

  /** Splits a data line by the ~Version delimiter; blank delimited text may quote values. */
  private ArrayList<String> split(String sText, String sDLM)
  {
    // With COMMA or TAB, the -1 limit keeps empty fields so columns stay in place ("1000,,5" gives
    // three fields) and outer quotes are stripped. With blanks, a quoted value stays one token:
    // "\"Lansing KC\" 3000" gives two tokens.
    int i = 0;
    ArrayList<String> sList = new ArrayList<String>();
    if (sDLM.equals("COMMA") || sDLM.equals("TAB"))
    {
      String sField[] = sText.split(sDLM.equals("COMMA") ? "," : "\t", -1);
      for (i = 0; i < sField.length; i++)
        sList.add(sField[i].trim().replaceAll("^\"|\"$", ""));
    }
    else
    {
      Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(sText);
      while (m.find()) sList.add((m.group(1) != null) ? m.group(1) : m.group(2));
    }
    return sList;
  }

  /** Shows why the file could not be read; returns false. */
  private boolean error(String sName, String sWhy)
  {
    // Clears the curves and tops so the getters return null after a failure; the header is left as
    // read so far.
    stLAS  = null;
    stTops = null;
    JOptionPane.showMessageDialog(null, "Could not read the LAS file " + sName + ": " + sWhy,
                                  "ERROR", JOptionPane.ERROR_MESSAGE);
    return false;
  }

  /** <code>getWellData</code> the well header of the ~Well section. */
  public iqstratHeadersStruct getWellData()
  {
    return stHeader;
  }

  /** <code>getLASData</code> the log curves. */
  public lasFileDataStruct getLASData()
  {
    // Null before any read and after a failed read.
    return stLAS;
  }

  /** <code>getTops</code> the formation tops of a LAS 3.0 file; null when it has none. */
  public stratListStruct getTops()
  {
    return stTops;
  }

  /** <code>delete</code> releases the data; the caller keeps its copies. */
  public void delete()
  {
    // Drops the references only; objects already handed out through the getters are untouched.
    notifier = null;
    stIQ     = null;
    stHeader = null;
    stLAS    = null;
    stTops   = null;
  }
}
