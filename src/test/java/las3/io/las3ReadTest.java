/*
 * Loads LAS files through the mLAS3 menu item, answering the file chooser by name from the test
 * resources' directory, and checks what the frame posts. setUp starts a fresh frame for each test,
 * and tearDown disposes it. The LAS 2.0 case checks the titles, depth range, scale, enabled panel
 * buttons and the computed Rhomaa and Umaa. The LAS 3.0 case checks the tops and a null row. The
 * unreadable file checks that an error is shown and no log is posted.
 */
package las3.io;

import static org.junit.Assert.*;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import brivelio.gui.brivelioFrame;
import horizon.strat.stratListStruct;
import las.lasFileDataStruct;
import util.utilTestGUI;

/** Load a LAS file: File > PC - Load Log ASCII Standard (LAS) File. */
public class las3ReadTest
{
  private brivelioFrame frame = null;
  private JMenuItem     mLAS3 = null;
  private String        sDir  = null;

  @Before
  public void setUp() throws Exception
  {
    frame = utilTestGUI.start();
    mLAS3 = utilTestGUI.get(frame, "mLAS3");
    // The directory of smith.las; the same directory holds jones.las and bad.las.
    sDir  = new File(las3ReadTest.class.getResource("smith.las").toURI()).getParent();
  }

  @After
  public void tearDown() { frame.dispose(); }

  @Test
  public void loadLAS2GivesHeaderDepthsCurvesAndRhomaaUmaa() throws Exception
  {
    utilTestGUI.answerFile(mLAS3::doClick, sDir, "smith.las");

    String sTitle1 = utilTestGUI.get(frame, "sTitle1");
    String sTitle2 = utilTestGUI.get(frame, "sTitle2");
    assertEquals("Well Data: SMITH 1-7 (15-051-12345) T: 12S R: 3W S: 7", sTitle1);
    assertTrue(sTitle2, sTitle2.contains("Latitude: 38.9512") && sTitle2.contains("Elevation: 1850.0")
                        && sTitle2.contains("Depth: 3600.0"));

    assertEquals(1500.0, (Double) utilTestGUI.get(frame, "dStart"), 0);
    assertEquals(1540.0, (Double) utilTestGUI.get(frame, "dEnd"), 0);
    assertEquals("1500.0", ((JTextField) utilTestGUI.get(frame, "txtStart")).getText());
    assertEquals("1540.0", ((JTextField) utilTestGUI.get(frame, "txtEnd")).getText());
    // 40 ft of log, from 1500 to 1540, selects scale index 2.
    assertEquals(2, (int) (Integer) utilTestGUI.get(frame, "iScale"));  // 40 ft: 5 ft / in

    JButton btn[] = utilTestGUI.get(frame, "btn");
    for (int i = brivelioFrame.KUT; i <= brivelioFrame.GR; i++) assertTrue("button " + i, btn[i].isEnabled());
    assertFalse(btn[brivelioFrame.STRAT].isEnabled());  // No tops in a LAS 2.0 file.

    // Sample 0: NPHI 0.12, RHOB 2.55, PE 3.5.
    lasFileDataStruct st = utilTestGUI.get(frame, "stLASFileData");
    // Apparent porosity is the mean of NPHI 0.12 and density porosity (2.71 - 2.55) / 1.71 ≈
    // 0.0936, which is about 0.1068.
    double dPHIa = (0.12 + (2.71 - 2.55) / (2.71 - 1.0)) / 2;
    // Rhomaa removes a fluid density of 1.0 from RHOB: (2.55 - 0.1068) / 0.8932 ≈ 2.735.
    assertEquals((2.55 - dPHIa * 1.0) / (1 - dPHIa), st.dRhomaa[0], 1e-9);
    // Umaa scales PE by (RHOB + 0.1883) / 1.0704, then removes a fluid term of 0.398 per unit of
    // porosity and divides by the matrix fraction.
    assertEquals((3.5 * (2.55 + 0.1883) / 1.0704 - dPHIa * 0.398) / (1 - dPHIa), st.dUmaa[0], 1e-9);
    assertEquals(20.0, st.getData(14)[0], 0);  // ILD
    assertEquals(2.5, st.dK[2], 0);

    // The null NPHI at 1520 ft stays null, and so do the curves computed from it.
    assertEquals(-999.25, st.dNull, 0);
    assertEquals(st.dNull, st.dNPHI[2], 0);
    assertEquals(st.dNull, st.dRhomaa[2], 0);
    assertEquals(st.dNull, st.dUmaa[2], 0);
  }

  @Test
  public void loadLAS3CommaDelimitedGivesTopsAndNulls() throws Exception
  {
    utilTestGUI.answerFile(mLAS3::doClick, sDir, "jones.las");

    stratListStruct stStrat = utilTestGUI.get(frame, "stStrat");
    assertEquals(2, stStrat.iCount);
    assertEquals("Heebner Shale", stStrat.stItem[0].sName);
    assertEquals(2005.0, stStrat.stItem[0].depthStart, 0);
    assertEquals(2012.0, stStrat.stItem[0].depthEnd, 0);
    assertEquals("Toronto Limestone", stStrat.stItem[1].sName);
    assertEquals(0.0, stStrat.stItem[1].depthEnd, 0);
    assertTrue(((JButton[]) utilTestGUI.get(frame, "btn"))[brivelioFrame.STRAT].isEnabled());

    lasFileDataStruct st = utilTestGUI.get(frame, "stLASFileData");
    assertEquals(3, st.iRows);
    assertEquals(st.dNull, st.dGR[1], 0);
    assertEquals(60.0, st.dGR[2], 0);
    // DPHI 0.08 on sample 2 gives RHOB = 2.71 - 0.08 × 1.71 = 2.5732.
    assertEquals(2.71 - 0.08 * 1.71, st.getData(5)[2], 1e-9);  // RHOB back from DPHI
  }

  @Test
  public void unreadableFileShowsErrorAndPostsNothing() throws Exception
  {
    // The chooser is answered from a second thread while answerMessage clicks the menu and waits
    // for the error box; exceptions on that thread are dropped, and the assertions judge the
    // outcome.
    Thread t = new Thread(() -> {
      try { utilTestGUI.answerFile(() -> { }, sDir, "bad.las"); } catch (Exception e) { }
    });
    t.start();
    String sMsg = utilTestGUI.answerMessage(mLAS3::doClick);
    // join makes sure the chooser thread has finished before the checks run.
    t.join();

    assertNotNull(sMsg);
    assertTrue(sMsg, sMsg.contains("bad.las"));
    // A file that cannot be read posts no log to the frame.
    assertNull(utilTestGUI.get(frame, "stLASFileData"));
    assertNotNull(utilTestGUI.get(frame, "pLAS3"));  // "LAS 3 - Curves Selected" would clear it.
  }
}
