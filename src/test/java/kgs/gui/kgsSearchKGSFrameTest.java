/*
 * Runs the well-database search against a local HTTP server started once for the class from
 * stubs/PEIServer.java, and checks what loading a well posts into the application frame.
 * startServer launches that process on port 0, reads its first output line to learn the port, and
 * points the pei.url system property at it. stopServer ends the process; iqstratHeadersFrameTest
 * calls both methods too. loadWellData searches by name, loads the log and then the tops, and ends
 * with a search that finds nothing. serverUnreachableSaysSo swaps pei.url for a closed port and
 * restores it afterwards.
 */
package kgs.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import brivelio.gui.brivelioFrame;
import horizon.strat.stratListStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;
import las.lasFileDataStruct;
import util.utilTestGUI;

/** Load a well's header, log and tops from the PEI database (its stand-in in stubs/). */
public class kgsSearchKGSFrameTest
{
  private static Process pServer = null;

  /** Starts the stand-in (stubs/PEIServer.java) on a free port and sets pei.url to it. */
  @BeforeClass
  public static void startServer() throws Exception
  {
    // Runs the single-file source with the current JDK's launcher; port 0 lets the server pick a
    // free port, and stderr is merged so a startup error appears as the first line.
    pServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                                 "stubs/PEIServer.java", "0", "stubs/wells").redirectErrorStream(true).start();
    String s = new BufferedReader(new InputStreamReader(pServer.getInputStream())).readLine();
    assertTrue("stand-in did not start: " + s, s != null && s.startsWith("PEI stand-in listening on port "));
    System.setProperty("pei.url", "http://localhost:" + s.substring(s.lastIndexOf(' ') + 1) + "/");
  }

  @AfterClass
  public static void stopServer()
  {
    // The null check keeps stopServer harmless if the launch failed, and resetting to null lets a
    // later startServer run.
    if (pServer != null) pServer.destroy();
    pServer = null;
  }

  @Test
  public void loadWellData() throws Exception
  {
    brivelioFrame f = utilTestGUI.start();
    try
    {
      JMenuItem m = utilTestGUI.get(f, "mKGSData");
      utilTestGUI.onEDT(m::doClick);
      kgsSearchKGSFrame p = utilTestGUI.get(f, "pKGS");
      JTextField txtName = utilTestGUI.get(p, "txtName");
      JButton btnSearch = utilTestGUI.get(p, "btnSearch");
      JButton btnLog = utilTestGUI.get(p, "btnLog");
      JButton btnTops = utilTestGUI.get(p, "btnTops");
      JList<?> lst = utilTestGUI.get(p, "lstWells");

      // The text is set and the button clicked in one event-thread task, so the search sees the
      // name.
      utilTestGUI.onEDT(() -> { txtName.setText("PRAIRIE"); btnSearch.doClick(); });
      assertEquals(1, lst.getModel().getSize());

      utilTestGUI.onEDT(btnLog::doClick);
      iqstratHeadersStruct stHeader = utilTestGUI.get(f, "stHeader");
      assertEquals("Prairie Farms 1", stHeader.sName);   // the database's name, not the file's
      assertEquals("15-051-25401", stHeader.sAPI);
      lasFileDataStruct stLAS = utilTestGUI.get(f, "stLASFileData");
      // 20 rows from 3000 to 3095 ft means 5 ft steps, since 3000 + 19 × 5 = 3095.
      assertEquals(20, stLAS.iRows);
      assertEquals(3000.0, stLAS.depthStart, 1e-9);
      assertEquals(3095.0, stLAS.depthEnd, 1e-9);
      assertEquals(45.0, stLAS.dGR[0], 1e-9);
      assertEquals("Well Data: Prairie Farms 1 (15-051-25401) T: 14S R: 18W S: 23",
                   utilTestGUI.get(f, "sTitle1"));

      utilTestGUI.onEDT(btnTops::doClick);
      stratListStruct stStrat = utilTestGUI.get(f, "stStrat");
      assertEquals(4, stStrat.iCount);
      assertEquals("Lansing Group", stStrat.stItem[0].sName);
      assertTrue(stStrat.stItem[2].dAgeStart > 0);   // Mississippian: its ICS unit's age
      assertEquals(3010.0, stStrat.stItem[0].depthStart, 1e-9);
      assertEquals(3050.0, stStrat.stItem[0].depthEnd, 1e-9);
      assertEquals("Arbuckle Group", stStrat.stItem[3].sName);
      assertEquals(0.0, stStrat.stItem[3].depthEnd, 1e-9);   // no base given
      assertEquals("Prairie Earth Institute Database", stStrat.sTOPS);

      // When nothing matches, a message box reports it and the list is emptied.
      String sMsg = utilTestGUI.answerMessage(() -> { txtName.setText("no such well"); btnSearch.doClick(); });
      assertEquals("No wells found", sMsg);
      assertEquals(0, lst.getModel().getSize());
    }
    finally
    {
      utilTestGUI.onEDT(f::dispose);
    }
  }

  @Test
  public void serverUnreachableSaysSo() throws Exception
  {
    String sURL = System.getProperty("pei.url");
    int iPort;
    // The socket closes as the try block ends, so the port was free a moment ago and nothing
    // listens on it now.
    try (ServerSocket s = new ServerSocket(0)) { iPort = s.getLocalPort(); }   // nothing listens there
    System.setProperty("pei.url", "http://localhost:" + iPort);
    final kgsSearchKGSFrame p[] = {null};
    try
    {
      // The search frame is built on its own, with an empty iqstratStruct and a bare Observable,
      // without the main window.
      utilTestGUI.onEDT(() -> p[0] = new kgsSearchKGSFrame(new iqstratStruct(), new Observable()));
      JButton btnSearch = utilTestGUI.get(p[0], "btnSearch");
      String sMsg = utilTestGUI.answerMessage(btnSearch::doClick);
      // The message adds a trailing slash to the URL that was set in the property.
      assertTrue(sMsg, sMsg.startsWith("Unable to reach the PEI well database at http://localhost:" + iPort + "/"));
    }
    finally
    {
      // Restores the server's URL so later tests still reach it.
      System.setProperty("pei.url", sURL);
      if (p[0] != null) utilTestGUI.onEDT(p[0]::close);
    }
  }
}
