package las.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * lasRockMapCSVFrameFocusAdapter adapts focusLost to lasRockMapCSVFrame
 */
class lasRockMapCSVFrameFocusAdapter extends FocusAdapter
{
  lasRockMapCSVFrame adaptee;

  lasRockMapCSVFrameFocusAdapter(lasRockMapCSVFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  /**
   * Forwards focus loss from the start row, null value and column fields to the frame's validation.
   */
  public void focusLost(FocusEvent e)
  {
    adaptee.focusLost(e);
  }
}
