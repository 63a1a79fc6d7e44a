/*
 * Forwards focus-lost events from the porosity limit text fields to brivelioPhitPanel.focusLost,
 * which checks and stores the value.
 */
package brivelio.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class brivelioPhitPanelFocusAdapter extends FocusAdapter {
  brivelioPhitPanel adaptee;

  brivelioPhitPanelFocusAdapter(brivelioPhitPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.focusLost(e);
  }
}
