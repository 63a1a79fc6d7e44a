package brivelio.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** FocusAdapter for Dialog. */

class brivelioGRPanelFocusAdapter extends FocusAdapter {
	/**
	 * Panel that receives the forwarded focus events.
	 */
	brivelioGRPanel	adaptee;

	/** Constructor */

	brivelioGRPanelFocusAdapter( brivelioGRPanel adaptee )
	{
		this.adaptee = adaptee;
	}

	/**
	 * Intercept FocusLost event.
	 * 
	 * @param e
	 *            FocusEvent
	 */
	public void focusLost( FocusEvent e )
	{
		// Forwards to the panel's protected focusLost, which this class can reach from the same
		// package.
		adaptee.focusLost( e );
	}
}
