/*
 * Relays focus-lost events from the panel's Rt limit text fields to its package-visible focusLost
 * handler.
 */
package brivelio.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class brivelioOhmPanelFocusAdapter extends FocusAdapter
{
	brivelioOhmPanel adaptee;

	brivelioOhmPanelFocusAdapter(brivelioOhmPanel adapteeIn)
	{
		adaptee = adapteeIn;
	}

	public void focusLost(FocusEvent event)
	{
		adaptee.focusLost(event);
	}

}
