package horizon.gui;

import java.util.Observable;
import javax.swing.JFrame;
import horizon.strat.stratListStruct;

/** SKELETON: to be written. */
public class regionsMapCSVFrame extends JFrame
{
  public regionsMapCSVFrame(Observable notifier, String sMethod, String sDir, String sFile) { }
  public stratListStruct getTops() { return null; }
  public void close() { dispose(); }
}
