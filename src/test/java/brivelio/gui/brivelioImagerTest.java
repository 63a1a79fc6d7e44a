package brivelio.gui;

import static org.junit.Assert.*;
import static util.utilTestGUI.*;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import brivelio.plot.brivelioPlot;
import gui.guiSearchDirectoryFrameK;
import las.gui.lasCurvesTable;
import las.lasFileDataStruct;
import las.lasFileDataUtility;
import plot.plotSymbolStruct;
import plot.plotXYStruct;

/**
 * The imagers and saving the shown plot, with a known 20-foot log
 * (1000-1020 ft, one sample a foot) loaded through the frame's own data path. At 2 ft / 100
 * pixels sample r lies at pixel row 100 + 50 r and its colour band fills the 50 rows below it.
 */
public class brivelioImagerTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private brivelioFrame frame = null;

  @Before
  public void setUp() throws Exception { frame = start(); }

  @After
  public void tearDown() throws Exception
  {
    onEDT(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  /**
   * GR 30 + 5r, CGR 130 - 5r, DPHI 0.02 + 0.01r, NPHI 0.25 - 0.01r, ILD 40 - 2r, LLD 1 + r ohm-m,
   * Th 10, U 3, K 2 ppm / % (0, 0, 5 at r = 2), Rhomaa 2.6 + 0.01r, Umaa 5 + 0.4r; PE and RHOB
   * are marked present.
   */
  private void load() throws Exception
  {
    lasFileDataStruct st = lasFileDataUtility.initData(20, -999.25);
    int iTool[] = {0, 1, 4, 5, 6, 8, 14, 18, 34, 35, 36};
    for (int i = 0; i < iTool.length; i++) st.setData(iTool[i], i + 1);
    for (int r = 0; r < 20; r++)
    {
      double d[] = {0, 30 + 5 * r, 1, 130 - 5 * r, 6, 0.02 + 0.01 * r, 8, 0.25 - 0.01 * r,
                    14, 40 - 2 * r, 18, 1 + r, 34, (r == 2) ? 0 : 10, 35, (r == 2) ? 0 : 3,
                    36, (r == 2) ? 5 : 2, 71, 2.6 + 0.01 * r, 72, 5 + 0.4 * r};
      st.depths[r] = 1000 + r;
      for (int i = 0; i < d.length; i += 2) lasFileDataUtility.addData((int) d[i], r, d[i + 1], st);
    }
    set(frame, "stLASFileData", st);
    set(frame, "dStart", 1000.0);
    set(frame, "dEnd", 1020.0);
    set(frame, "iScale", 1);
    onEDT(frame::setLASFileData);
  }

  private void press(Object o, String sButton) throws Exception
  {
    JButton btn = get(o, sButton);
    onEDT(btn::doClick);
  }

  private brivelioPlot show(int iPanel, JPanel p, String sPlot) throws Exception
  {
    JButton btn[] = get(frame, "btn");
    assertTrue("button " + iPanel, btn[iPanel].isEnabled());
    onEDT(btn[iPanel]::doClick);
    brivelioPlot plot = get(p, sPlot);
    waitFor(() -> plot.getHeight() >= plot.getPlotHeight() && plot.getWidth() >= plot.getPlotWidth());
    return plot;
  }

  private BufferedImage image(brivelioPlot plot) throws Exception
  {
    BufferedImage image[] = {null};
    onEDT(() -> image[0] = plot.getImage());
    return image[0];
  }

  /** The colour in track k of the plot, at fraction f of its width, in the band of sample r. */
  private Color pixel(brivelioPlot plot, int k, double f, int r) throws Exception
  {
    int iStart[] = get(plot, "iStart");
    int iWide[] = get(plot, "iWide");
    return new Color(image(plot).getRGB(iStart[k] + (int) (f * iWide[k]), 100 + 50 * r + 25));
  }

  private int[] track(brivelioPlot plot, int k) throws Exception
  {
    int iStart[] = get(plot, "iStart");
    int iWide[] = get(plot, "iWide");
    return image(plot).getRGB(iStart[k], 100, iWide[k], 1000, null, 0, iWide[k]);
  }

  /** Types the text into the field and leaves it, as a user does. */
  private void leave(JTextField txt, String sText) throws Exception
  {
    onEDT(() -> {
      txt.setText(sText);
      for (FocusListener l : txt.getFocusListeners()) l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
    });
  }

  private void spin(JPanel p, String sSpinner, double dValue) throws Exception
  {
    JSpinner spinner = get(p, sSpinner);
    onEDT(() -> spinner.setValue(dValue));
  }

  @Test
  public void mainPlotShowsTheGammaRayCurveAndEveryColourTrackTheDataAllows() throws Exception
  {
    load();
    brivelioPanel p = get(frame, "pMain");
    brivelioPlot plot = get(p, "plot");
    int iTracks[] = p.getTracks();
    assertArrayEquals(new int[] {0, 18, 19, 15, 17}, Arrays.copyOf(iTracks, 5));

    int iStart[] = get(plot, "iStart");
    BufferedImage image = image(plot);
    assertEquals(Color.black, new Color(image.getRGB(iStart[0] + 75, 100 + 50 * 9)));  // GR 75 at r 9
    assertEquals(Color.red, pixel(plot, 1, 0.5, 2));
    for (int k = 2; k < 5; k++) assertNotEquals(Color.white, pixel(plot, k, 0.5, 10));
  }

  @Test
  public void kutImagerFollowsItsSpinnersAndLimitFields() throws Exception
  {
    load();
    brivelioKUTPanel p = get(frame, "pKUT");
    brivelioPlot plot = show(brivelioFrame.KUT, p, "plot");
    assertEquals(Color.red, pixel(plot, 0, 0.5, 2));            // K 5 of 5, no Th or U
    assertEquals(Color.black, pixel(plot, 3, 2 / 5.0, 10));     // K curve, limits 0-5

    spin(p, "spinnerK", 10.0);
    assertEquals(new Color(127, 0, 0), pixel(plot, 0, 0.5, 2));
    brivelioPlot main = get(get(frame, "pMain"), "plot");
    assertEquals(new Color(127, 0, 0), pixel(main, 1, 0.5, 2));

    leave(get(p, "txtK"), "10");
    assertEquals(10.0, ((double[][]) get(frame, "dLogPlotLimits"))[brivelioKUTPanel._K][1], 0);
    assertEquals(Color.black, pixel(plot, 3, 2 / 10.0, 10));
    assertEquals(Color.white, pixel(plot, 3, 2 / 5.0, 10));
  }

  /** Each sample of the colour track has the colour of its point in the cross plot. */
  private void assertCrossPlotColours(JPanel p, brivelioPlot plot) throws Exception
  {
    plotSymbolStruct stSymbols[] = ((plotXYStruct) get(p, "stPlotXY")).stSymbols;
    for (int r : new int[] {0, 7, 19})
    {
      Color c = new Color(stSymbols[r].iRed, stSymbols[r].iGreen, stSymbols[r].iBlue);
      assertEquals("sample " + r, c, pixel(plot, 0, 0.5, r));
    }
  }

  private void crossPlot(int iPanel, String sPanel, String sPlot, Class<? extends Window> cXY,
                         String sSpinner, double dValue) throws Exception
  {
    load();
    JPanel p = get(frame, sPanel);
    brivelioPlot plot = show(iPanel, p, sPlot);
    Window pXY = window(cXY);
    assertCrossPlotColours(p, plot);

    // its close box only hides the cross plot window, which the panel feeds and shows again
    onEDT(() -> pXY.dispatchEvent(new WindowEvent(pXY, WindowEvent.WINDOW_CLOSING)));
    assertFalse(pXY.isShowing());
    Color before = pixel(plot, 0, 0.5, 7);
    spin(p, sSpinner, dValue);
    assertNotEquals(before, pixel(plot, 0, 0.5, 7));
    assertCrossPlotColours(p, plot);
    show(iPanel, p, sPlot);
    assertSame(pXY, window(cXY));
  }

  @Test
  public void ruImagerColoursEachSampleAsItsCrossPlotPoint() throws Exception
  {
    crossPlot(brivelioFrame.RU, "pRU", "plotRU", brivelioRUPlotXYFrame.class, "spinnerRMax", 2.7);
  }

  @Test
  public void rnImagerColoursEachSampleAsItsCrossPlotPoint() throws Exception
  {
    crossPlot(brivelioFrame.RN, "pRN", "plotRN", brivelioRNPlotXYFrame.class, "spinnerNPMax", 0.15);
  }

  /** Picks a curve in the panel's curve table as a user does. */
  private void pick(JPanel p, String sButton, int iListed[], int iTool) throws Exception
  {
    press(p, sButton);
    lasCurvesTable pTable = get(p, "pTable");
    JTable table = get(pTable, "pTable");
    int iTools[] = get(pTable, "iTool");
    assertArrayEquals(iListed, Arrays.copyOf(iTools, table.getRowCount()));
    assertEquals(-1, pTable.getSelectedRow());
    int iRow = Arrays.binarySearch(iListed, iTool);
    onEDT(() -> table.setRowSelectionInterval(iRow, iRow));
    press(p, "btnSelect");
  }

  /**
   * Curve A has its maximum at the top sample, curve B its minimum: picking A paints that sample
   * red in the linear and nine-zone tracks and sets both spinners to A's range; picking B paints it
   * blue; lowering the minimum spinner changes it; a new maximum limit redraws the curve track.
   */
  private void imager(int iPanel, String sPanel, String sPlot, String sButton, int iListed[],
                      int iA, int iB, double dMinA, double dMaxA, String sName, int iRow,
                      String sLimit) throws Exception
  {
    load();
    JPanel p = get(frame, sPanel);
    pick(p, sButton, iListed, iA);
    assertEquals(dMinA, (Double) call(p, "get" + sName + "Min"), 1e-9);
    assertEquals(dMaxA, (Double) call(p, "get" + sName + "Max"), 1e-9);
    assertEquals(dMinA, (Double) ((JSpinner) get(p, "spinner" + sName + "Min")).getValue(), 1e-9);
    brivelioPlot plot = show(iPanel, p, sPlot);
    assertEquals(Color.red, pixel(plot, 0, 0.5, 0));
    assertEquals(Color.red, pixel(plot, 2, 0.5, 0));

    pick(p, sButton, iListed, iB);
    assertEquals(Color.blue, pixel(plot, 0, 0.5, 0));
    assertEquals(Color.blue, pixel(plot, 2, 0.5, 0));
    spin(p, "spinner" + sName + "Min", 0.0);
    assertNotEquals(Color.blue, pixel(plot, 0, 0.5, 0));

    int iBefore[] = track(plot, 1);
    leave(get(p, "txt" + sName + "Max"), sLimit);
    assertEquals(Double.parseDouble(sLimit), ((double[][]) get(frame, "dLogPlotLimits"))[iRow][1], 0);
    assertFalse(Arrays.equals(iBefore, track(plot, 1)));
  }

  @Test
  public void porosityImagerFollowsTheChosenCurve() throws Exception
  {
    imager(brivelioFrame.PHI, "pPhit", "plotPhit", "btnPhit", new int[] {6, 8}, 8, 6,
           0.06, 0.25, "Phit", brivelioPhitPanel._PHIT, "0.6");
  }

  @Test
  public void resistivityImagerFollowsTheChosenCurve() throws Exception
  {
    imager(brivelioFrame.OHM, "pOhm", "plotRt", "btnRt", new int[] {14, 18}, 18, 14,
           50.0, 1000.0, "Rt", brivelioOhmPanel._RT, "1000");
  }

  @Test
  public void gammaRayImagerFollowsTheChosenCurve() throws Exception
  {
    imager(brivelioFrame.GR, "pGR", "plotGRt", "btnGRt", new int[] {0, 1}, 1, 0,
           35.0, 130.0, "GRt", brivelioGRPanel._GRT, "300");
  }

  private guiSearchDirectoryFrameK saveAs(File dir, String sName) throws Exception
  {
    JMenuItem m = get(frame, "mDisplayPNG");
    onEDT(m::doClick);
    guiSearchDirectoryFrameK pSearch = get(frame, "pSearch");
    JTextField txtDirectory = get(pSearch, "txtDirectory");
    JTextField txtFilename = get(pSearch, "txtFilename");
    onEDT(() -> { txtDirectory.setText(dir.getPath()); txtFilename.setText(sName); });
    return pSearch;
  }

  @Test
  public void savingTheShownPlotWritesItsPngAndHtmlAndCancelSavesNothing() throws Exception
  {
    Assume.assumeFalse(Desktop.isDesktopSupported() &&
                       Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
    load();
    show(brivelioFrame.RU, get(frame, "pRU"), "plotRU");
    File dir = tmp.newFolder();

    JButton btnContinue = get(saveAs(dir, "well"), "btnContinue");
    String sOut = output(btnContinue::doClick);
    // the page handed to the browser is the one just written
    assertTrue(sOut, sOut.contains(new File(dir, "well.html").toURI().toString()));
    String sFiles[] = dir.list();
    Arrays.sort(sFiles);
    assertArrayEquals(new String[] {"well.html", "well.png", "wellxy.html", "wellxy.png"}, sFiles);
    assertNull(get(frame, "pSearch"));

    guiSearchDirectoryFrameK pSearch = saveAs(dir, "other");
    press(pSearch, "btnCancel");
    assertNull(get(frame, "pSearch"));
    assertFalse(pSearch.isDisplayable());
    assertEquals(4, dir.list().length);
  }
}
