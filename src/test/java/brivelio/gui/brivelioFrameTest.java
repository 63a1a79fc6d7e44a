/*
 * Tests the main window through its own controls: every test starts a new frame and disposes it
 * afterwards. Menu items and buttons are pressed on the event thread, and the frame's fields are
 * then fetched by name and checked. The cases cover the initial button states, clearing loaded
 * data, exiting, the depth scale menu, the depth range fields, the cursor depth readout and the
 * help menu.
 */
package brivelio.gui;

import static org.junit.Assert.*;
import static util.utilTestGUI.*;

import java.awt.Desktop;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.security.Permission;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import brivelio.plot.brivelioPlot;
import las.lasFileDataStruct;
import las.lasFileDataUtility;

/**
 * The main window: start, clear, exit, depth scale, depth range, cursor depth and help.
 */
public class brivelioFrameTest
{
  /**
   * Each test gets a new frame from setUp.
   */
  private brivelioFrame frame = null;

  @Before
  public void setUp() throws Exception { frame = start(); }

  @After
  public void tearDown() throws Exception { onEDT(frame::dispose); }

  private void click(String sField) throws Exception
  {
    JMenuItem m = get(frame, sField);
    onEDT(m::doClick);
  }

  private double d(String sField) throws Exception { return (Double) get(frame, sField); }

  private String text(String sField) throws Exception { return ((JTextField) get(frame, sField)).getText(); }

  /**
   * Before any data, only the main plot button may be enabled; buttons 1 up to TOTAL - 1 must be
   * off.
   */
  @Test
  public void startShowsTheWindowWithOnlyTheMainPlotButtonEnabled() throws Exception
  {
    assertTrue(frame.isShowing());
    assertEquals("KIMELEON", frame.getTitle());
    JButton btn[] = get(frame, "btn");
    assertEquals(8, btn.length);
    assertTrue(btn[brivelioFrame.BRIVELIO].isEnabled());
    for (int i = 1; i < brivelioFrame.TOTAL; i++) assertFalse("button " + i, btn[i].isEnabled());
  }

  @Test
  public void clearDropsTheDataAndDisablesThePanelButtons() throws Exception
  {
    // A two-step log at 1000 and 1001 ft with curve rows 34 to 36, each holding 1.0 at the first
    // step. After reset, this enables the KUT button.
    lasFileDataStruct st = lasFileDataUtility.initData(2, -999.25);
    st.depths[0] = 1000;
    st.depths[1] = 1001;
    for (int iTool = 34; iTool < 37; iTool++)
    {
      st.setData(iTool, iTool);
      lasFileDataUtility.addData(iTool, 0, 1.0, st);
    }
    set(frame, "stLASFileData", st);
    set(frame, "sTitle1", "Well Data: A");
    onEDT(frame::setLASFileData);
    JButton btnReset = get(frame, "btnReset");
    onEDT(btnReset::doClick);
    JButton btn[] = get(frame, "btn");
    assertTrue(btn[brivelioFrame.KUT].isEnabled());

    // Clearing drops the data and title, turns the KUT button off and restores the 0 to 2000 ft
    // range and scale 6.
    click("mClear");
    assertNull(get(frame, "stLASFileData"));
    assertFalse(btn[brivelioFrame.KUT].isEnabled());
    assertEquals("", get(frame, "sTitle1"));
    assertEquals("0.0", text("txtStart"));
    assertEquals("2000.0", text("txtEnd"));
    assertEquals(6, (int) (Integer) get(frame, "iScale"));
  }

  @Test
  public void exitAndWindowCloseEndTheProgram() throws Exception
  {
    // The replacement manager turns System.exit into an exception carrying the status, so the test
    // keeps running. Its empty checkPermission allows everything else, and the finally block
    // restores the old manager.
    SecurityManager sm = System.getSecurityManager();
    System.setSecurityManager(new SecurityManager()
    {
      public void checkExit(int iStatus) { throw new SecurityException("exit " + iStatus); }
      public void checkPermission(Permission p) { }
    });
    try
    {
      try
      {
        ((JMenuItem) get(frame, "mExit")).doClick();
        fail("File > Exit did not end the program");
      }
      catch (SecurityException e) { assertEquals("exit 0", e.getMessage()); }

      // A second frame tests closing the window through its first window listener.
      onEDT(frame::dispose);
      frame = start();
      try
      {
        frame.getWindowListeners()[0].windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        fail("closing the window did not end the program");
      }
      catch (SecurityException e) { assertEquals("exit 0", e.getMessage()); }
    }
    finally
    {
      System.setSecurityManager(sm);
    }
  }

  @Test
  public void depthScaleMenuChangesThePlotHeight() throws Exception
  {
    brivelioPlot plot = get(get(frame, "pMain"), "plot");
    // The default scale gives a height of 100 + 2000 for the 0 to 2000 ft range. After m50, iScale
    // is 5 and the height is 100 + 2000 * 100 / 50 = 4100.
    assertEquals(100 + 2000, plot.getPlotHeight());
    click("m50");
    assertEquals(5, (int) (Integer) get(frame, "iScale"));
    assertEquals(100 + 2000 * 100 / 50, plot.getPlotHeight());
  }

  @Test
  public void modifyPlotsTheRangeInOrderAndResetRestoresIt() throws Exception
  {
    JTextField txtStart = get(frame, "txtStart");
    JTextField txtEnd = get(frame, "txtEnd");
    // The start depth is deeper than the end depth; modifying swaps them, giving 2500 to 3000 in
    // the fields and the plot.
    onEDT(() -> { txtStart.setText("3000"); txtEnd.setText("2500"); });
    JButton btnModify = get(frame, "btnModify");
    onEDT(btnModify::doClick);
    assertEquals(2500.0, d("dStart"), 0);
    assertEquals(3000.0, d("dEnd"), 0);
    assertEquals("2500.0", txtStart.getText());
    brivelioPlot plot = get(get(frame, "pMain"), "plot");
    assertEquals(2500.0, (Double) get(plot, "depthStart"), 0);
    assertEquals(3000.0, (Double) get(plot, "depthEnd"), 0);

    JButton btnReset = get(frame, "btnReset");
    onEDT(btnReset::doClick);
    assertEquals(0.0, d("dStart"), 0);
    assertEquals(2000.0, d("dEnd"), 0);
  }

  @Test
  public void nonNumericStartDepthIsRefused() throws Exception
  {
    JTextField txtStart = get(frame, "txtStart");
    onEDT(() -> txtStart.setText("abc"));
    // Losing focus with non-numeric text must show the message and keep dStart at 0.
    String sMsg = answerMessage(() -> frame.focusLost(new FocusEvent(txtStart, FocusEvent.FOCUS_LOST)));
    assertEquals("Start Depth Value is a Numeric Field", sMsg);
    assertEquals(0.0, d("dStart"), 0);
  }

  @Test
  public void mouseOverThePlotShowsTheCursorDepth() throws Exception
  {
    brivelioPlot plot = get(get(frame, "pMain"), "plot");
    // At the default scale, pixel row 600 is 500 rows below the 100-pixel top, and one row is one
    // foot, giving 500.0.
    onEDT(() -> plot.mouseMoved(new MouseEvent(plot, MouseEvent.MOUSE_MOVED, 0, 0, 10, 600, 0, false)));
    assertEquals("500.0", text("txtCursor"));
  }

  @Test
  public void helpOpensTheHelpPageOrSaysThereIsNoBrowser() throws Exception
  {
    // Runs only without a browser, so the help address is printed and captured from the output
    // instead of opened.
    Assume.assumeFalse(Desktop.isDesktopSupported() &&
                       Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
    JMenuItem mHelp = get(frame, "mHelp");
    String sOut = output(mHelp::doClick);
    assertTrue(sOut, sOut.contains("/stratigraphic/PROFILE/HELP/"));
    assertTrue(frame.isShowing());
  }
}
