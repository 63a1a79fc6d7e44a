package brivelio.plot;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Arrays;

import brivelio.brivelioTracksStruct;

import las.lasFileDataStruct;

/**
 * Paints the colour tracks, one band per depth sample from its depth to the next sample's (the
 * last as deep as the one before it):
 * 18 K-U-Th, 19 Th/U - Th/K, 15 Rhomaa-Umaa, 17 Rhomaa-NPHI, 20 / 22 / 13 the linear Rt, Phit
 * and GRt tracks and 21 / 23 / 14 their nine-zone tracks. Null samples are left out.
 */
public class brivelioPlotColorlith
{
  private static final int PLOT_TITLES = 100;

  /** The colour ramp from low to high: blue, cyan, green, yellow, red. */
  private static final int RAMP[][] = {{0, 0, 255}, {0, 255, 255}, {0, 255, 0},
                                       {255, 255, 0}, {255, 0, 0}};

  /** Rows of iCurve, dLimits and dBounds. */
  private static final int _RT   = 0;
  private static final int _PHIT = 1;
  private static final int _GRT  = 2;

  private int    iDataType  = -1;
  private double depthStart = 0.0;
  private double depthEnd   = 0.0;
  private int    iLogHeight = 100;

  private lasFileDataStruct st = null;

  private double dTh = 20.0;   // K-U-Th maxima
  private double dU  = 30.0;
  private double dK  = 5.0;

  // [0] minima, [1] maxima of Rhomaa, Umaa (RU) or NPHI (RN), and GR.
  private double dRU[][] = {{2.60, 4.3, 0.0}, {2.87, 13.6, 150.0}};
  private double dRN[][] = {{2.60, 0.0, 0.0}, {2.87, 0.30, 150.0}};

  // Rt, Phit and GRt: the chosen curve (LAS_TOOLS number), the linear colour limits (Rt as
  // conductivity 1000 / Rt) and the eight bounds of the nine zones (null until worked out).
  private int    iCurve[]   = {-1, -1, -1};
  private double dLimits[][] = {{0.0, 2000.0}, {0.0, 0.30}, {0.0, 0.15}};
  private double dBounds[][] = new double[3][];

  public brivelioPlotColorlith(int iDataType, double depthStart, double depthEnd, int iScale)
  {
    this.iDataType = iDataType;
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

  public void setKUTMaximum(double dTh, double dU, double dK)
  {
    this.dTh = dTh;
    this.dU  = dU;
    this.dK  = dK;
  }

  public void setRUMaximum(double dRhomaa, double dUmaa, double dGR)
  {
    dRU[1] = new double[] {dRhomaa, dUmaa, dGR};
  }

  public void setRUMinimum(double dRhomaa, double dUmaa, double dGR)
  {
    dRU[0] = new double[] {dRhomaa, dUmaa, dGR};
  }

  public void setRNMaximum(double dRhomaa, double dNPHI, double dGR)
  {
    dRN[1] = new double[] {dRhomaa, dNPHI, dGR};
  }

  public void setRNMinimum(double dRhomaa, double dNPHI, double dGR)
  {
    dRN[0] = new double[] {dRhomaa, dNPHI, dGR};
  }

  public void setRt(int iRt)
  {
    iCurve[_RT] = iRt;
  }

  public void setPhit(int iPhit)
  {
    iCurve[_PHIT] = iPhit;
  }

  public void setGRt(int iGRt)
  {
    iCurve[_GRT] = iGRt;
  }

  /** Conductivity (1000 / Rt) limits of the linear Rt track. */
  public void setRtLimits(double dMin, double dMax)
  {
    dLimits[_RT] = new double[] {dMin, dMax};
  }

  public void setPhitLimits(double dMin, double dMax)
  {
    dLimits[_PHIT] = new double[] {dMin, dMax};
  }

  public void setGRtLimits(double dMin, double dMax)
  {
    dLimits[_GRT] = new double[] {dMin, dMax};
  }

  /** Works out the nine zones of the chosen curve; likewise setPhitData and setGRtData. */
  public void setRtData()
  {
    dBounds[_RT] = getZones(_RT);
  }

  public void setPhitData()
  {
    dBounds[_PHIT] = getZones(_PHIT);
  }

  public void setGRtData()
  {
    dBounds[_GRT] = getZones(_GRT);
  }

  /** <code>draw</code> the colour track iTrack; other tracks are left alone. */
  public void draw(Graphics g, int iTrack, int iStartX, int iWidth)
  {
    if (st == null || st.depths == null) return;

    Graphics g2 = g.create();
    g2.clipRect(iStartX, PLOT_TITLES, iWidth, iLogHeight);

    for (int i = 0; i < st.iRows; i++)
    {
      Color color = getColor(iTrack, i);
      if (color != null)
      {
        int iY1 = getY(st.depths[i]);
        int iY2 = (i + 1 < st.iRows) ? getY(st.depths[i + 1])
                                     : (i > 0) ? 2 * iY1 - getY(st.depths[i - 1]) : iY1;
        g2.setColor(color);
        g2.fillRect(iStartX, Math.min(iY1, iY2), iWidth, Math.max(1, Math.abs(iY2 - iY1)));
      }
    }
    g2.dispose();
  }

  /** The colour of sample i in track iTrack, null when nothing is painted. */
  private Color getColor(int iTrack, int i)
  {
    switch (iTrack)
    {
      case 18: // K-U-Th
        if (isNull(st.dK[i]) || isNull(st.dTh[i]) || isNull(st.dU[i])) return null;
        return new Color(level(255.0 * st.dK[i] / dK), level(255.0 * st.dTh[i] / dTh),
                         level(255.0 * st.dU[i] / dU));

      case 19: // Th/U - Th/K, each ratio against the ratio of the maxima
        if (isNull(st.dK[i]) || isNull(st.dTh[i]) || isNull(st.dU[i])) return null;
        return new Color(level(255.0 * (st.dTh[i] / st.dU[i]) / (dTh / dU)),
                         level(255.0 * (st.dTh[i] / st.dK[i]) / (dTh / dK)), 0);

      case 15: // Rhomaa-Umaa, as brivelioRUPanel colours its cross plot
      case 17: // Rhomaa-NPHI, as brivelioRNPanel colours its cross plot
        double d2[]   = (iTrack == 15) ? st.dUmaa : st.dNPHI;
        double dMin[] = (iTrack == 15) ? dRU[0] : dRN[0];
        double dMax[] = (iTrack == 15) ? dRU[1] : dRN[1];
        if (isNull(st.dRhomaa[i]) || isNull(d2[i]) || isNull(st.dGR[i])) return null;
        double dR  = clamp(st.dRhomaa[i], dMin[0], dMax[0]);
        double dV  = clamp(d2[i], dMin[1], dMax[1]);
        double dGR = clamp(st.dGR[i], dMin[2], dMax[2]);
        int iGreen = (iTrack == 15) ? level(255.0 * (dV - dMin[1]) / (dMax[1] - dMin[1]))
                                    : level(255.0 * (1 - (dV - dMin[1]) / (dMax[1] - dMin[1])));
        return new Color(level(255.0 * (1 - (dR - dMin[0]) / (dMax[0] - dMin[0]))), iGreen,
                         level(255.0 * dGR / dMax[2]));

      case 20: return getRamp(_RT, i, false);
      case 21: return getRamp(_RT, i, true);
      case 22: return getRamp(_PHIT, i, false);
      case 23: return getRamp(_PHIT, i, true);
      case 13: return getRamp(_GRT, i, false);
      case 14: return getRamp(_GRT, i, true);
    }
    return null;
  }

  /** The colour of sample i of the Rt, Phit or GRt curve: linear, or by its nine zones. */
  private Color getRamp(int k, int i, boolean bZones)
  {
    int j = 0;

    if (iCurve[k] < 0) return null;

    double dValue = getValue(k, st.getData(iCurve[k])[i]);

    if (Double.isNaN(dValue)) return null;
    if (!bZones) return ramp((dValue - dLimits[k][0]) / (dLimits[k][1] - dLimits[k][0]));
    if (dBounds[k] == null) return null;

    int iZone = 0;
    for (j=0; j<dBounds[k].length; j++)
    {
      if (dValue >= dBounds[k][j]) iZone++;
    }
    return ramp(iZone / 8.0);
  }

  /** The eight bounds of nine equal-count zones of the non-null values; null when none. */
  private double[] getZones(int k)
  {
    if (st == null) return null;

    double dData[] = st.getData(iCurve[k]);
    double dValues[] = new double[st.iRows];
    int iCount = 0;
    for (int i = 0; i < st.iRows; i++)
    {
      double dValue = getValue(k, dData[i]);
      if (!Double.isNaN(dValue)) dValues[iCount++] = dValue;
    }
    if (iCount == 0) return null;

    Arrays.sort(dValues, 0, iCount);
    double dBound[] = new double[8];
    for (int j = 1; j < 9; j++) dBound[j - 1] = dValues[j * iCount / 9];
    return dBound;
  }

  /** The value as the track reads it (Rt as conductivity 1000 / Rt); NaN when null. */
  private double getValue(int k, double dValue)
  {
    if (isNull(dValue)) return Double.NaN;
    return (k == _RT) ? 1000.0 / dValue : dValue;
  }

  private boolean isNull(double dValue)
  {
    return dValue <= st.dNull;
  }

  private static double clamp(double dValue, double dMin, double dMax)
  {
    return Math.max(dMin, Math.min(dMax, dValue));
  }

  /** A colour level 0-255 from a value already scaled to 255. */
  private static int level(double dValue)
  {
    return Math.max(0, Math.min(255, (int) dValue));
  }

  /** The colour ramp at dFraction (0 low, 1 high). */
  private static Color ramp(double dFraction)
  {
    if (!(dFraction > 0)) dFraction = 0;
    if (dFraction > 1) dFraction = 1;

    double dPosition = dFraction * (RAMP.length - 1);
    int    iStep     = Math.min(RAMP.length - 2, (int) dPosition);
    double dPart     = dPosition - iStep;
    int    iColor[]  = new int[3];
    for (int j = 0; j < 3; j++)
      iColor[j] = (int) Math.round(RAMP[iStep][j] + dPart * (RAMP[iStep + 1][j] - RAMP[iStep][j]));
    return new Color(iColor[0], iColor[1], iColor[2]);
  }

  /** The pixel row of a depth: below the title band, bottom-up when iDataType is 1. */
  private int getY(double depth)
  {
    double dY = (depth - depthStart) * iLogHeight / (depthEnd - depthStart);
    return (int) ((iDataType == 1) ? PLOT_TITLES + iLogHeight - dY : PLOT_TITLES + dY);
  }
}
