package brivelio.plot;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Arrays;

import brivelio.brivelioTracksStruct;

import las.lasFileDataStruct;
import las.lasStandardTools;

/**
 * Draws the curve tracks 0-12: the curve between the limits of its LAS_TOOLS row in the log plot
 * limits, the track's scale lines, its name and limits in the title band, and the colour range
 * the imager spinners set as two lines (minimum pink, maximum cyan). Null samples are left out.
 * Tracks 10, 11 and 12 show the chosen resistivity (as conductivity 1000 / Rt), porosity and
 * gamma ray curves between the limits of rows 78, 79 and 80.
 */
public class brivelioLASPlotTrack
{
  private static final int PLOT_TITLES = 100;

  /** The LAS_TOOLS row of each track number, -1 for a track that is no curve. */
  private static final int TOOL[] = {0, -1, 34, 35, 36, 0, 71, 72, -1, 8, 78, 79, 80};

  private static final Color MINIMUM = new Color(221, 47, 135);  // the spinners' colours
  private static final Color MAXIMUM = Color.cyan;

  private int    iDataType  = -1;
  private double depthStart = 0.0;
  private double depthEnd   = 0.0;
  private int    iLogHeight = 100;

  private double dLimits[][]   = null;
  private lasFileDataStruct st = null;

  private int    iCurve[]  = {-1, -1, -1};       // chosen Rt, Phit and GRt curves (tracks 10-12)
  private double dLines[][] = new double[13][2];  // colour range {min, max} per track, NaN none

  public brivelioLASPlotTrack(int iDataType, double depthStart, double depthEnd, int iScale,
                              double dLimits[][])
  {
    int i = 0;

    this.iDataType = iDataType;
    this.dLimits   = dLimits;
    for (i=0; i<dLines.length; i++)
      Arrays.fill(dLines[i], Double.NaN);
    setPlotHeight(iScale, depthEnd, depthStart);
  }

  /** <code>setPlotHeight</code> the scale and depth range; end before start. */
  public void setPlotHeight(int iScale, double depthEnd, double depthStart)
  {
    this.depthStart = depthStart;
    this.depthEnd   = depthEnd;
    iLogHeight = (int) (100.0 * Math.abs(depthEnd - depthStart) / brivelioTracksStruct.SCALE[iScale]);
  }

  public void setLASFileData(lasFileDataStruct st)
  {
    this.st = st;
  }

  public void setLogTrackLimits(double dLimits[][])
  {
    this.dLimits = dLimits;
  }

  /** The K-U-Th maxima, shown in the Th, U and K tracks. */
  public void setKUTMaximum(double dTh, double dU, double dK)
  {
    dLines[2][1] = dTh;
    dLines[3][1] = dU;
    dLines[4][1] = dK;
  }

  public void setRUMaximum(double dRhomaa, double dUmaa, double dGR)
  {
    setLines(1, 7, dRhomaa, dUmaa, dGR);
  }

  public void setRUMinimum(double dRhomaa, double dUmaa, double dGR)
  {
    setLines(0, 7, dRhomaa, dUmaa, dGR);
  }

  public void setRNMaximum(double dRhomaa, double dNPHI, double dGR)
  {
    setLines(1, 9, dRhomaa, dNPHI, dGR);
  }

  public void setRNMinimum(double dRhomaa, double dNPHI, double dGR)
  {
    setLines(0, 9, dRhomaa, dNPHI, dGR);
  }

  private void setLines(int iColumn, int iTrack, double dRhomaa, double dValue, double dGR)
  {
    dLines[6][iColumn]      = dRhomaa;
    dLines[iTrack][iColumn] = dValue;
    dLines[5][iColumn]      = dGR;
  }

  /** The resistivity curve (LAS_TOOLS number) track 10 shows; likewise setPhit and setGRt. */
  public void setRt(int iRt)
  {
    iCurve[0] = iRt;
  }

  public void setPhit(int iPhit)
  {
    iCurve[1] = iPhit;
  }

  public void setGRt(int iGRt)
  {
    iCurve[2] = iGRt;
  }

  /** The conductivity colour range, shown in track 10; likewise Phit in 11 and GRt in 12. */
  public void setRtLimits(double dMin, double dMax)
  {
    dLines[10] = new double[] {dMin, dMax};
  }

  public void setPhitLimits(double dMin, double dMax)
  {
    dLines[11] = new double[] {dMin, dMax};
  }

  public void setGRtLimits(double dMin, double dMax)
  {
    dLines[12] = new double[] {dMin, dMax};
  }

  /** <code>draw</code> the curve track iTrack; other tracks are left alone. */
  public void draw(Graphics g, int iTrack, int iStartX, int iWidth)
  {
    if (iTrack < 0 || iTrack >= TOOL.length || TOOL[iTrack] < 0 || dLimits == null) return;

    int    iTool   = TOOL[iTrack];
    int    iData   = (iTrack >= 10) ? iCurve[iTrack - 10] : iTool;
    double dMin    = dLimits[iTool][0];
    double dMax    = dLimits[iTool][1];
    int    iHeight = PLOT_TITLES + iLogHeight;

    // Name and limits in the title band, scale lines every quarter of the track.
    String sName = lasStandardTools.LAS_TOOLS[(iData > -1) ? iData : iTool][1];
    g.setColor(Color.black);
    g.drawString((iTrack == 10 && iData > -1) ? "1000 / " + sName : sName, iStartX + 2, 75);
    g.drawString("" + dMin, iStartX + 2, 95);
    g.drawString("" + dMax, iStartX + iWidth - 6 * ("" + dMax).length(), 95);
    for (int j = 0; j <= 4; j++)
    {
      g.setColor((j == 0 || j == 4) ? Color.black : Color.lightGray);
      g.drawLine(iStartX + j * iWidth / 4, PLOT_TITLES, iStartX + j * iWidth / 4, iHeight);
    }

    for (int j = 0; j < 2; j++)
    {
      if (!Double.isNaN(dLines[iTrack][j]))
      {
        int iX = getX(dLines[iTrack][j], dMin, dMax, iStartX, iWidth);
        g.setColor((j == 0) ? MINIMUM : MAXIMUM);
        g.drawLine(iX, PLOT_TITLES, iX, iHeight);
      }
    }

    if (st == null || st.depths == null || iData < 0) return;

    Graphics g2 = g.create();
    g2.clipRect(iStartX, PLOT_TITLES, iWidth + 1, iLogHeight + 1);
    g2.setColor(Color.black);

    double dData[] = st.getData(iData);
    boolean bLast = false;
    int iX0 = 0;
    int iY0 = 0;
    for (int i = 0; i < st.iRows; i++)
    {
      if (dData[i] <= st.dNull)
      {
        bLast = false;
        continue;
      }
      int iX = getX((iTrack == 10) ? 1000.0 / dData[i] : dData[i], dMin, dMax, iStartX, iWidth);
      int iY = getY(st.depths[i]);
      g2.drawLine(bLast ? iX0 : iX, bLast ? iY0 : iY, iX, iY);
      iX0 = iX;
      iY0 = iY;
      bLast = true;
    }
    g2.dispose();
  }

  /** The pixel column of a value between the track limits, kept inside the track. */
  private static int getX(double dValue, double dMin, double dMax, int iStartX, int iWidth)
  {
    double dX = iWidth * (dValue - dMin) / (dMax - dMin);
    return iStartX + (int) Math.max(0, Math.min(iWidth, dX));
  }

  /** The pixel row of a depth: below the title band, bottom-up when iDataType is 1. */
  private int getY(double depth)
  {
    double dY = (depth - depthStart) * iLogHeight / (depthEnd - depthStart);
    return (int) ((iDataType == 1) ? PLOT_TITLES + iLogHeight - dY : PLOT_TITLES + dY);
  }
}
