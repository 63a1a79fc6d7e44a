package horizon.strat.plot;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import brivelio.brivelioTracksStruct;

import horizon.strat.stratListStruct;

/**
 * Draws the formation tops track: each top as a box in its colour, from its depth down to its
 * base, with its name.
 */
public class stratPlotTrack
{
  private static final int PLOT_TITLES = 100; // Title band of brivelioPlot, pixels

  private int    iDataType  = 0;    // 1 plots bottom-up
  private double depthStart = 0.0;
  private double depthEnd   = 0.0;
  private int    iLogHeight = 0;
  private int    iHeight    = 0;
  private stratListStruct stTops = null;

  public stratPlotTrack(int iDataType, double depthStart, double depthEnd, int iScale, stratListStruct stICS)
  {
    this.iDataType = iDataType;
    setPlotHeight(iScale, depthEnd, depthStart);
  }

  /** <code>setPlotHeight</code> the depth range and scale; end before start, as brivelioPlot. */
  public void setPlotHeight(int iScale, double depthEnd, double depthStart)
  {
    this.depthStart = depthStart;
    this.depthEnd   = depthEnd;
    iLogHeight = (int) (100.0 * Math.abs(depthEnd - depthStart) / brivelioTracksStruct.SCALE[iScale]);
    iHeight    = PLOT_TITLES + iLogHeight;
  }

  /** <code>setData</code> the tops to draw. */
  public void setData(stratListStruct st) { stTops = st; }

  /** The pixel row of a depth. */
  private int getY(double depth)
  {
    int iY = (int) ((depth - depthStart) * iLogHeight / (depthEnd - depthStart));
    return (iDataType == 1) ? iHeight - iY : PLOT_TITLES + iY;
  }

  /**
   * <code>draw</code> the tops in the track (53, the tops track). A top without a base runs to the
   * next deeper top, the last one to the bottom of the plot.
   */
  public void draw(Graphics g, int iTrack, int iStartX, int iWidth)
  {
    if (iTrack != 53 || stTops == null || depthEnd <= depthStart) return;

    for (int i = 0; i < stTops.iCount; i++)
    {
      double dTop  = stTops.stItem[i].depthStart;
      double dBase = stTops.stItem[i].depthEnd;
      if (dBase <= dTop)
      {
        dBase = depthEnd;
        for (int j = 0; j < stTops.iCount; j++)
          if (stTops.stItem[j].depthStart > dTop && stTops.stItem[j].depthStart < dBase)
            dBase = stTops.stItem[j].depthStart;
      }
      dTop  = Math.max(dTop, depthStart);
      dBase = Math.min(dBase, depthEnd);
      if (dBase <= dTop) continue;

      int iY  = Math.min(getY(dTop), getY(dBase));
      int iDY = Math.abs(getY(dBase) - getY(dTop));

      g.setColor(new Color(stTops.stItem[i].iRed, stTops.stItem[i].iGreen, stTops.stItem[i].iBlue));
      g.fillRect(iStartX, iY, iWidth, iDY);
      g.setColor(Color.black);
      g.drawRect(iStartX, iY, iWidth, iDY);

      Graphics gName = g.create(iStartX, iY, iWidth, iDY);
      gName.setFont(new Font("Serif", Font.PLAIN, 10));
      gName.drawString(stTops.stItem[i].sName, 2, 11);
      gName.dispose();
    }
  }
}
