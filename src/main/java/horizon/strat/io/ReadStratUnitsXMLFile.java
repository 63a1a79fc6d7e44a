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

    try
    {
      InputStream pIn = new URL(sPath).openStream();
      try
      {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pIn).getDocumentElement();
        NodeList pList = root.getElementsByTagName("unit");

        st.stItem = new stratStruct[pList.getLength()];
        for (int i = 0; i < st.stItem.length; i++)
        {
          Element pElement = (Element) pList.item(i);
          stratStruct stUnit = new stratStruct();
          stUnit.sRank   = pElement.getAttribute("rank");
          stUnit.sName   = pElement.getAttribute("name");
          stUnit.sEra    = pElement.getAttribute("era");
          stUnit.sSystem = pElement.getAttribute("system");
          stUnit.sSeries = pElement.getAttribute("series");
          stUnit.sStage  = pElement.getAttribute("stage");
          stUnit.dAgeStart = cmnString.stringToDouble(pElement.getAttribute("top"));
          stUnit.dAgeEnd   = cmnString.stringToDouble(pElement.getAttribute("base"));
          if (pElement.hasAttribute("r"))
          {
            stUnit.iRed   = cmnString.stringToInt(pElement.getAttribute("r"));
            stUnit.iGreen = cmnString.stringToInt(pElement.getAttribute("g"));
            stUnit.iBlue  = cmnString.stringToInt(pElement.getAttribute("b"));
          }
          st.stItem[i] = stUnit;
        }
        st.iCount = st.stItem.length;
      }
      finally
      {
        pIn.close();
      }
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
