package horizon.strat.plot;

import java.awt.Graphics;
import horizon.strat.stratListStruct;

/** SKELETON: to be written. */
public class stratPlotTrack
{
  public stratPlotTrack(int iDataType, double depthStart, double depthEnd, int iScale, stratListStruct stICS) { }
  public void setPlotHeight(int iScale, double depthEnd, double depthStart) { }
  public void setData(stratListStruct st) { }
  public void draw(Graphics g, int iTrack, int iStartX, int iWidth) { }
}
