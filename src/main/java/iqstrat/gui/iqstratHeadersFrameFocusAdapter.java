package iqstrat.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * iqstratHeadersFrameFocusAdapter adapts focusLost to iqstratHeadersFrame
 */
class iqstratHeadersFrameFocusAdapter extends FocusAdapter
{
  iqstratHeadersFrame adaptee;

  iqstratHeadersFrameFocusAdapter(iqstratHeadersFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  /**
   * Forwards focus loss from the numeric fields to the frame's check.
   */
  public void focusLost(FocusEvent e)
  {
    adaptee.focusLost(e);
  }
}
