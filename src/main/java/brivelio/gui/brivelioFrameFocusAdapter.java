package brivelio.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Routes focus-lost events from the depth fields to the frame's focusLost.
 */
class brivelioFrameFocusAdapter extends FocusAdapter {
  brivelioFrame adaptee;

  brivelioFrameFocusAdapter(brivelioFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.focusLost(e);
  }
}
