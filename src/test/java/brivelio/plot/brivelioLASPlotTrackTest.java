/*
 * Checks curve drawing in brivelioLASPlotTrack by rendering one track into a white 160 by 600
 * image and reading single pixels. The plot helper builds a track over 1000-1010 ft with a 0-150
 * limit pair for each track index and attaches the log. The draw helper paints the chosen track
 * across columns 0 to 150, and at reads back one pixel colour. The tests check that null samples
 * leave gaps and that track 10 shows nothing until a resistivity curve is chosen with setRt.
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
 * The curve tracks on a 10-foot log (1000-1010 ft) at 2 ft / 100 pixels, every track 0-150
 * wide between limits 0 and 150: a value v lies at pixel column v.
 */
public class brivelioLASPlotTrackTest
{
  private static final double NULL = -999.25;

  private static brivelioLASPlotTrack plot(int iDataType, lasFileDataStruct st)
  {
    // One 0-150 pair per track index, so a value v maps to column v whatever track is drawn; 81
    // pairs reach well past track 10.
    double dLimits[][] = new double[81][];
    for (int i = 0; i < 81; i++) dLimits[i] = new double[] {0, 150};
    brivelioLASPlotTrack p = new brivelioLASPlotTrack(iDataType, 1000, 1010, 1, dLimits);
    p.setLASFileData(st);
    return p;
  }

  private static BufferedImage draw(brivelioLASPlotTrack p, int iTrack)
  {
    BufferedImage image = new BufferedImage(160, 600, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 160, 600);
    p.draw(g, iTrack, 0, 150);
    g.dispose();
    return image;
  }

  private static Color at(BufferedImage image, int x, int y) { return new Color(image.getRGB(x, y)); }

  @Test
  public void curvesLeaveOutNullSamples()
  {
    lasFileDataStruct st = lasFileDataUtility.initData(10, NULL);
    for (int r = 0; r < 10; r++)
    {
      st.depths[r] = 1000 + r;
      if (r != 4) lasFileDataUtility.addData(0, r, 60, st);   // GR 60, null at 1004 ft
    }
    BufferedImage image = draw(plot(0, st), 0);
    // Row 225 is 100 + 2.5 × 50, halfway between the 1002 and 1003 ft samples, both 60, so the
    // line between them crosses column 60.
    assertEquals(Color.black, at(image, 60, 225));   // 1002.5 ft
    // Row 300 is the 1004 ft sample, which was never given a GR value, so no segment is drawn
    // through it and the pixel keeps the white background.
    assertEquals(Color.white, at(image, 60, 300));   // 1004 ft
  }

  @Test
  public void track10ShowsTheChosenResistivityAsConductivity()
  {
    lasFileDataStruct st = lasFileDataUtility.initData(10, NULL);
    for (int r = 0; r < 10; r++)
    {
      st.depths[r] = 1000 + r;
      lasFileDataUtility.addData(14, r, 20, st);   // ILD 20 ohm-m: 50 mmho/m
    }
    brivelioLASPlotTrack p = plot(0, st);
    // No Rt curve is chosen yet, so track 10 paints nothing at column 50, where 1000 / 20 = 50
    // mmho/m would lie.
    assertEquals(Color.white, at(draw(p, 10), 50, 225));
    p.setRt(14);
    assertEquals(Color.black, at(draw(p, 10), 50, 225));
    p.setRtLimits(100, 140);
    assertEquals(new Color(221, 47, 135), at(draw(p, 10), 100, 225));
  }
}
