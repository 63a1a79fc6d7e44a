/*
 * Forwards each focus-lost event it receives to brivelioRUPanel.focusLost; focus-gained events
 * keep FocusAdapter's empty default.
 */
package brivelio.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class brivelioRUPanelFocusAdapter extends FocusAdapter {
  brivelioRUPanel adaptee;

  brivelioRUPanelFocusAdapter(brivelioRUPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.focusLost(e);
  }
}
