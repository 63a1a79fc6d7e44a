package horizon.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * regionsMapCSVFrameFocusAdapter adapts focusLost to regionsMapCSVFrame
 */
class regionsMapCSVFrameFocusAdapter extends FocusAdapter
{
  regionsMapCSVFrame adaptee;

  regionsMapCSVFrameFocusAdapter(regionsMapCSVFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  /**
   * Forwards focus loss from the start row, column and null fields to the frame's validation.
   */
  public void focusLost(FocusEvent e)
  {
    adaptee.focusLost(e);
  }
}
