/*
 * Forwards focus-lost events from the frame's text fields to guiSearchDirectoryFrameK.focusLost,
 * which is protected.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class guiSearchDirectoryFrameKFocusAdapter extends FocusAdapter {
	
	guiSearchDirectoryFrameK adaptee;

	guiSearchDirectoryFrameKFocusAdapter(guiSearchDirectoryFrameK adaptee) {
		
		this.adaptee = adaptee;
	}
	
	public void focusLost(FocusEvent e) {
		
		adaptee.focusLost(e);
	}
	
}
