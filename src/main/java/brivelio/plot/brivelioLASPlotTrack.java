package brivelio.plot;

import java.awt.Graphics;
import las.lasFileDataStruct;

/** SKELETON: to be written. */
public class brivelioLASPlotTrack
{
  public brivelioLASPlotTrack(int iDataType, double depthStart, double depthEnd, int iScale, double dLimits[][]) { }
  public void setPlotHeight(int iScale, double depthEnd, double depthStart) { }
  public void setLASFileData(lasFileDataStruct st) { }
  public void setLogTrackLimits(double dLimits[][]) { }
  public void setKUTMaximum(double d1, double d2, double d3) { }
  public void setRUMaximum(double d1, double d2, double d3) { }
  public void setRUMinimum(double d1, double d2, double d3) { }
  public void setRNMaximum(double d1, double d2, double d3) { }
  public void setRNMinimum(double d1, double d2, double d3) { }
  public void setRt(int i) { }
  public void setRtLimits(double d1, double d2) { }
  public void setPhit(int i) { }
  public void setPhitLimits(double d1, double d2) { }
  public void setGRt(int i) { }
  public void setGRtLimits(double d1, double d2) { }
  public void draw(Graphics g, int iTrack, int iStartX, int iWidth) { }
}
