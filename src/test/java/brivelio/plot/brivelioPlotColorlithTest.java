/*
 * Checks the colour-band tracks of brivelioPlotColorlith by painting one track into a
 * 45-pixel-wide image and sampling the middle of each sample's band. The log helper builds a
 * 10-sample log at 1000-1009 ft from rows whose first entry is the curve number, and plot attaches
 * it. The band helper reads row 125 + 50 r at column 20. The tests cover clamped K, Th and U
 * ratios with null samples left white, equal-count zones that appear only after setPhitData, and a
 * linear conductivity ramp between the Rt limits.
 */
package brivelio.plot;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

import las.lasFileDataStruct;
import las.lasFileDataUtility;

/**
 * The colour rules on a 10-foot log (1000-1010 ft) at 2 ft / 100 pixels: sample r lies at pixel
 * row 100 + 50 r (top-down) and its band fills the 50 rows below it.
 */
public class brivelioPlotColorlithTest
{
  private static final double NULL = -999.25;

  /** A log with the values of each curve (LAS_TOOLS number, then 10 values, NULL for none). */
  private static lasFileDataStruct log(double[]... dCurves)
  {
    lasFileDataStruct st = lasFileDataUtility.initData(10, NULL);
    for (int r = 0; r < 10; r++) st.depths[r] = 1000 + r;
    for (double d[] : dCurves)
      for (int r = 0; r < 10; r++) lasFileDataUtility.addData((int) d[0], r, d[r + 1], st);
    return st;
  }

  private static brivelioPlotColorlith plot(int iDataType, lasFileDataStruct st)
  {
    brivelioPlotColorlith p = new brivelioPlotColorlith(iDataType, 1000, 1010, 1);
    p.setLASFileData(st);
    return p;
  }

  private static BufferedImage draw(brivelioPlotColorlith p, int iTrack)
  {
    BufferedImage image = new BufferedImage(45, 600, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 45, 600);
    p.draw(g, iTrack, 0, 45);
    g.dispose();
    return image;
  }

  private static Color at(BufferedImage image, int y) { return new Color(image.getRGB(20, y)); }

  /**
   * The +25 lands halfway down the 50-row band below sample r, away from the band's edges.
   */
  private static Color band(BufferedImage image, int r) { return at(image, 100 + 50 * r + 25); }

  @Test
  public void kutLevelsAreClampedToTheMaximaAndNullSamplesAreLeftOut()
  {
    lasFileDataStruct st = log(new double[] {36, 10, 2.5, NULL, -1, 5, 5, 5, 5, 5, 5},   // K
                               new double[] {34, 40, 10,  10,    0, 0, 0, 0, 0, 0, 0},   // Th
                               new double[] {35, 0,  30,  3,     0, 0, 0, 0, 0, 0, 0});  // U
    BufferedImage image = draw(plot(0, st), 18);
    assertEquals(new Color(255, 255, 0), band(image, 0));
    assertEquals(new Color(127, 127, 255), band(image, 1));
    // Sample 2 has a null K, so its band is never painted and stays white.
    assertEquals(Color.white, band(image, 2));
    assertEquals(Color.black, band(image, 3));
    assertEquals(new Color(127, 255, 0), band(draw(plot(0, st), 19), 1));  // Th/U half, Th/K full
  }

  @Test
  public void nineZonesHoldEqualCountsOfTheChosenCurve()
  {
    // NPHI 0.01 ... 0.09 in the first 9 samples, and one null sample.
    double dNPHI[] = {8, 0.01, 0.02, 0.03, 0.04, 0.05, 0.06, 0.07, 0.08, 0.09, NULL};
    brivelioPlotColorlith p = plot(0, log(dNPHI));
    p.setPhit(8);
    // setPhit alone only picks the curve: before setPhitData there are no zone limits, so nothing
    // is painted.
    assertEquals(Color.white, band(draw(p, 23), 0));

    // Nine non-null values split into nine zones of one sample each, so band r takes zone r's
    // colour, from blue at 0.01 to red at 0.09; the null sample 9 stays white.
    p.setPhitData();
    BufferedImage image = draw(p, 23);
    assertEquals(Color.blue, band(image, 0));
    assertEquals(new Color(0, 128, 255), band(image, 1));
    assertEquals(Color.green, band(image, 4));
    assertEquals(Color.red, band(image, 8));
    assertEquals(Color.white, band(image, 9));
  }

  @Test
  public void linearTracksRampBetweenTheirLimitsWithRtAsConductivity()
  {
    // Conductivity is 1000 / Rt: the Rt values 10, 5, 2.5 and 100 give 100, 200, 400 and 10
    // mmho/m.
    brivelioPlotColorlith p = plot(0, log(new double[] {14, 10, 5, 2.5, 100, 0, 0, 0, 0, 0, 0}));
    p.setRt(14);
    // With limits of 100 and 300 mmho/m, 100 sits at the blue end, 200 at the green middle, and
    // 400 and 10 fall outside the range and are clamped.
    p.setRtLimits(100, 300);
    BufferedImage image = draw(p, 20);
    assertEquals(Color.blue, band(image, 0));   // 1000 / 10 = 100
    assertEquals(Color.green, band(image, 1));  // 200, half way
    assertEquals(Color.red, band(image, 2));    // 400, clamped
    assertEquals(Color.blue, band(image, 3));   // 10, clamped
  }
}
