package horizon.gui;

import static org.junit.Assert.*;
import static util.utilTestGUI.*;

import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import brivelio.brivelioTracksStruct;
import brivelio.gui.brivelioFrame;
import brivelio.plot.brivelioPlot;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

/**
 * Formation tops: loaded from a comma delimited file, entered by hand, drawn in the STRAT track.
 */
public class horizonTopsTest
{
  private static final int WHITE = 0xFFFFFF;
  private static final int PENNSYLVANIAN = 0x99C2B5; // 153 194 181
  private static final int KASIMOVIAN = 0xBFD0C5;    // 191 208 197, the stage of the Lansing Group
  private static final int MISSISSIPPIAN = 0x678F66; // 103 143 102

  private brivelioFrame frame = null;

  @Before
  public void setUp() throws Exception { frame = start(); }

  @After
  public void tearDown() throws Exception { onEDT(frame::dispose); }

  /** Types the text in the field and leaves it, as the user does; returns the error message, if any. */
  private static String type(Object p, JTextField txt, String sText) throws Exception
  {
    return answerMessage(() -> {
      txt.setText(sText);
      try { call(p, "focusLost", new FocusEvent(txt, FocusEvent.FOCUS_LOST)); }
      catch (Exception e) { throw new RuntimeException(e); }
    });
  }

  /** Shows the STRAT panel and returns the colour of the strat track at the depth. */
  private int colourAt(double depth) throws Exception
  {
    JButton btn[] = get(frame, "btn");
    assertTrue(btn[brivelioFrame.STRAT].isEnabled());
    onEDT(btn[brivelioFrame.STRAT]::doClick);

    brivelioPlot plot = get(get(frame, "pStrat"), "plot");
    int iStart[] = get(plot, "iStart");
    int iWide[] = get(plot, "iWide");
    double dStart = get(frame, "dStart");
    double dEnd = get(frame, "dEnd");
    int iScale = get(frame, "iScale");
    int iLogHeight = (int) (100 * (dEnd - dStart) / brivelioTracksStruct.SCALE[iScale]);
    int y = 100 + (int) ((depth - dStart) * iLogHeight / (dEnd - dStart));
    final java.awt.image.BufferedImage img[] = {null};
    onEDT(() -> img[0] = plot.getImage());
    return img[0].getRGB(iStart[0] + iWide[0] - 3, y) & 0xFFFFFF;
  }

  @Test
  public void topsFileLoadsThroughTheColumnMapAndShowsInTheStratTrack() throws Exception
  {
    File f = new File(getClass().getResource("tops.csv").toURI());
    JMenuItem m = get(frame, "mPCTops");
    answerFile(m::doClick, f.getParent(), f.getName());
    regionsMapCSVFrame p = get(frame, "pMapRegions");
    assertTrue(p.isShowing());

    JTextField txt[] = get(p, "txt");
    assertEquals("Column Number is a Numeric Field", type(p, txt[1], "B"));
    for (int i = 0; i < 3; i++) assertNull(type(p, txt[i], "" + (i + 1)));
    JButton btnLoad = get(p, "btnLoad");
    onEDT(btnLoad::doClick);
    assertFalse(p.isDisplayable());

    // The row with a non-numeric top depth is skipped; a null base is no base.
    stratListStruct st = get(frame, "stStrat");
    assertEquals(4, st.iCount);
    stratStruct stStage = st.stItem[1];
    assertEquals("Kasimovian", stStage.sName);
    assertEquals("Kasimovian", stStage.sStage);
    assertEquals(303.7, stStage.dAgeStart, 1e-9);
    assertEquals(307.0, stStage.dAgeEnd, 1e-9);
    // A top matching no unit is kept with its name and the default colour.
    stratStruct stNowhere = st.stItem[2];
    assertEquals("Nowhere", stNowhere.sName);
    assertEquals(0.0, stNowhere.depthEnd, 0);
    assertEquals("", stNowhere.sSystem);
    assertEquals(WHITE, (stNowhere.iRed << 16) | (stNowhere.iGreen << 8) | stNowhere.iBlue);

    // Pennsylvanian has no base: it runs to the next top. The last one runs to the plot bottom.
    assertEquals(PENNSYLVANIAN, colourAt(1195));
    assertEquals(KASIMOVIAN, colourAt(1295));
    assertEquals(WHITE, colourAt(1350));
    assertEquals(MISSISSIPPIAN, colourAt(1995));
  }

  @Test
  public void enteredTopsReachTheStratTrack() throws Exception
  {
    JMenuItem m = get(frame, "mHorizon");
    onEDT(m::doClick);
    horizonEnterDataFrame p = get(frame, "pTopsEntry");
    assertTrue(p.isShowing());

    JComboBox<String> cbUnit = get(p, "cbUnit");
    onEDT(() -> cbUnit.setSelectedItem("Lansing Group"));
    JTextField txtTop = get(p, "txtTop");
    assertEquals("Top Depth is a Numeric Field", type(p, txtTop, "deep"));
    assertNull(type(p, txtTop, "1200"));
    assertNull(type(p, (JTextField) get(p, "txtBase"), "1300"));
    onEDT(((JButton) get(p, "btnAdd"))::doClick);
    onEDT(((JButton) get(p, "btnUpdate"))::doClick);

    stratListStruct st = get(frame, "stStrat");
    assertEquals(1, st.iCount);
    assertEquals("Lansing Group", st.stItem[0].sName);
    assertEquals(1200.0, st.stItem[0].depthStart, 0);
    assertEquals(303.7, st.stItem[0].dAgeStart, 1e-9);
    assertEquals(KASIMOVIAN, colourAt(1295));
    assertEquals(WHITE, colourAt(1350));
    onEDT(p::close);
  }
}
