package kgs.gui;

import java.util.Observable;
import javax.swing.JFrame;
import horizon.strat.stratListStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;
import las.lasFileDataStruct;

/** SKELETON: to be written. */
public class kgsSearchKGSFrame extends JFrame
{
  public kgsSearchKGSFrame(iqstratStruct stIQ, Observable notifier) { }
  public iqstratHeadersStruct getWellHeader() { return null; }
  public lasFileDataStruct getLASData() { return null; }
  public void closeLASFile() { }
  public stratListStruct getTops() { return null; }
  public void closeTops() { }
  public void close() { dispose(); }
}
