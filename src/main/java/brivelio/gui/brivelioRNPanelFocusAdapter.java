/*
 * Forwards each focus-lost event it receives to brivelioRNPanel.focusLost; other focus events keep
 * FocusAdapter's empty defaults.
 */
package brivelio.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class brivelioRNPanelFocusAdapter extends FocusAdapter {
  brivelioRNPanel adaptee;

  brivelioRNPanelFocusAdapter(brivelioRNPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.focusLost(e);
  }
}
