package horizon.strat.io;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.io.InputStream;
import java.net.URL;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a stratigraphic units XML file (data/ISC.xml, data/kansas.xml): one &lt;unit&gt; element
 * per unit with the attributes rank, name, era, system, series, stage, top and base (ages in Ma)
 * and r, g, b (colour).
 */
public class ReadStratUnitsXMLFile
{
  private int iType = 1; // 1, the file is read from a URL address

  public ReadStratUnitsXMLFile(int iType) { this.iType = iType; }

  /**
   * <code>Process</code> reads the units from the address (file:... or jar:file:...!/...).
   */
  public stratListStruct Process(String sPath)
  {
    stratListStruct st = new stratListStruct();

    try (InputStream pIn = new URL(sPath).openStream())
    {
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pIn).getDocumentElement();
      NodeList pList = root.getElementsByTagName("unit");

      st.stItem = new stratStruct[pList.getLength()];
      for (int i = 0; i < st.stItem.length; i++)
      {
        Element e = (Element) pList.item(i);
        stratStruct stUnit = new stratStruct();
        stUnit.sRank   = e.getAttribute("rank");
        stUnit.sName   = e.getAttribute("name");
        stUnit.sEra    = e.getAttribute("era");
        stUnit.sSystem = e.getAttribute("system");
        stUnit.sSeries = e.getAttribute("series");
        stUnit.sStage  = e.getAttribute("stage");
        stUnit.dAgeStart = cmnString.stringToDouble(e.getAttribute("top"));
        stUnit.dAgeEnd   = cmnString.stringToDouble(e.getAttribute("base"));
        if (e.hasAttribute("r"))
        {
          stUnit.iRed   = cmnString.stringToInt(e.getAttribute("r"));
          stUnit.iGreen = cmnString.stringToInt(e.getAttribute("g"));
          stUnit.iBlue  = cmnString.stringToInt(e.getAttribute("b"));
        }
        st.stItem[i] = stUnit;
      }
      st.iCount = st.stItem.length;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      JOptionPane.showMessageDialog(null, "ReadStratUnitsXMLFile.Process(): \n" + e.getMessage() + "\n" + sPath,
                                    "ERROR", JOptionPane.ERROR_MESSAGE);
    }

    return st;
  }
}
