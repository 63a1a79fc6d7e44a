package horizon.gui;

import java.util.Observable;
import javax.swing.JFrame;
import horizon.strat.stratListStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

/** SKELETON: to be written. */
public class horizonEnterDataFrame extends JFrame
{
  public horizonEnterDataFrame(Observable notifier, iqstratStruct stIQ) { }
  public void setData(iqstratHeadersStruct st) { }
  public void setTopsData(stratListStruct st) { }
  public void setDataType(int iType) { }
  public stratListStruct getTopsData() { return null; }
  public void close() { dispose(); }
}
