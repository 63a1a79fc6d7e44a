package las3.io;

import java.util.Observable;
import horizon.strat.stratListStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;
import las.lasFileDataStruct;

/** SKELETON: to be written. */
public class las3Read
{
  public las3Read(Observable notifier, iqstratStruct stIQ) { }
  public void getPath() { }
  public iqstratHeadersStruct getWellData() { return null; }
  public lasFileDataStruct getLASData() { return null; }
  public stratListStruct getTops() { return null; }
  public void delete() { }
}
