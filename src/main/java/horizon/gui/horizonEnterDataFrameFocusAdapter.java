package horizon.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * horizonEnterDataFrameFocusAdapter adapts focusLost to horizonEnterDataFrame
 */
class horizonEnterDataFrameFocusAdapter extends FocusAdapter
{
  horizonEnterDataFrame adaptee;

  horizonEnterDataFrameFocusAdapter(horizonEnterDataFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  /**
   * Forwards focus loss from the depth fields to the frame's validation.
   */
  public void focusLost(FocusEvent e)
  {
    adaptee.focusLost(e);
  }
}
