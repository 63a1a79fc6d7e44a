package las.gui;

import javax.swing.JFrame;

/**
 * Window of the log curve limits; the main window only ever closes it.
 */
public class lasLimitsFrame extends JFrame
{
  /** <code>close</code> the frame. */
  public void close()
  {
    dispose();
  }
}
