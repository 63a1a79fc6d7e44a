/*
 * Forwards focus-lost events from the panel's limit text fields to its focusLost, which validates
 * and applies them.
 */
package brivelio.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class brivelioKUTPanelFocusAdapter extends FocusAdapter {
  brivelioKUTPanel adaptee;

  brivelioKUTPanelFocusAdapter(brivelioKUTPanel adaptee) {
  	this.adaptee = adaptee;
  }

	public void focusLost(FocusEvent e) {
  	adaptee.focusLost(e);
  }
}
