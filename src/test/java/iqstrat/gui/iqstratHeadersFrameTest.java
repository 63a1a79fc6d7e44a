/*
 * Drives the well-header dialog from the frame's menu and checks that the frame's title line
 * follows each edit. The class shares the database server started by kgsSearchKGSFrameTest,
 * because the dialog's search button opens a kgsSearchKGSFrame. The test first sets a header by
 * reflection, then edits the name and API. It opens the dialog again to pick a well from the
 * search and a status from a menu before saving. Each save is checked through the frame's stHeader
 * and sTitle1 fields, and the frame's pHeaders reference is null once the dialog has closed.
 */
package iqstrat.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import brivelio.gui.brivelioFrame;
import iqstrat.iqstratHeadersStruct;
import kgs.gui.kgsSearchKGSFrame;
import kgs.gui.kgsSearchKGSFrameTest;
import util.utilTestGUI;

/** Enter / edit the well information; the titles follow. */
public class iqstratHeadersFrameTest
{
  /**
   * Reuses the server launch of kgsSearchKGSFrameTest, which also points the pei.url property at
   * it for the search frame.
   */
  @BeforeClass
  public static void startServer() throws Exception { kgsSearchKGSFrameTest.startServer(); }

  @AfterClass
  public static void stopServer() { kgsSearchKGSFrameTest.stopServer(); }

  @Test
  public void editWellInformation() throws Exception
  {
    brivelioFrame f = utilTestGUI.start();
    try
    {
      iqstratHeadersStruct st = new iqstratHeadersStruct();
      st.sName = "Old Well";
      st.sAPI = "15-001-00001";
      st.dLatitude = 38.5;
      // stHeader is written directly, and setLASFileData then rebuilds the titles from it on the
      // event thread.
      utilTestGUI.set(f, "stHeader", st);
      utilTestGUI.onEDT(f::setLASFileData);
      assertEquals("Well Data: Old Well (15-001-00001)", utilTestGUI.get(f, "sTitle1"));

      JMenuItem mHeader = utilTestGUI.get(f, "mHeader");
      utilTestGUI.onEDT(mHeader::doClick);
      iqstratHeadersFrame p = utilTestGUI.get(f, "pHeaders");
      JTextField txtName = utilTestGUI.get(p, "txtName");
      JTextField txtAPI = utilTestGUI.get(p, "txtAPI");
      JTextField txt[] = utilTestGUI.get(p, "txt");
      JButton btnChange = utilTestGUI.get(p, "btnChange");
      assertEquals("Old Well", txtName.getText());

      // A non-numeric latitude is refused and the old one kept.
      String sMsg = utilTestGUI.answerMessage(() -> {
        txt[3].setText("north");
        // focusLost is called by hand because setText raises no focus event; answerMessage
        // captures the message box that the refused value opens.
        p.focusLost(new FocusEvent(txt[3], FocusEvent.FOCUS_LOST));
      });
      assertEquals("Latitude is a Numeric Field", sMsg);

      // All three steps run in one event-thread task, so the change button reads the new text.
      utilTestGUI.onEDT(() -> { txtName.setText("New Well"); txtAPI.setText("15-002-00002"); btnChange.doClick(); });
      assertEquals("Well Data: New Well (15-002-00002)", utilTestGUI.get(f, "sTitle1"));
      // The refused latitude never replaced 38.5, so the saved header still holds it.
      assertEquals(38.5, ((iqstratHeadersStruct) utilTestGUI.get(f, "stHeader")).dLatitude, 1e-9);
      assertNull(utilTestGUI.get(f, "pHeaders"));

      // The two pickers: a well of the PEI database, then a status.
      utilTestGUI.onEDT(mHeader::doClick);
      iqstratHeadersFrame p2 = utilTestGUI.get(f, "pHeaders");
      JButton btnSearch = utilTestGUI.get(p2, "btnSearch");
      utilTestGUI.onEDT(btnSearch::doClick);
      kgsSearchKGSFrame pSearch = utilTestGUI.get(p2, "pSearch");
      JTextField txtWell = utilTestGUI.get(pSearch, "txtName");
      JButton btnFind = utilTestGUI.get(pSearch, "btnSearch");
      JButton btnSelect = utilTestGUI.get(pSearch, "btnSelect");
      // Searches for "hollow" and selects the match; the search frame fills the dialog's fields,
      // closes and leaves pSearch null.
      utilTestGUI.onEDT(() -> { txtWell.setText("hollow"); btnFind.doClick(); btnSelect.doClick(); });
      JTextField txt2[] = utilTestGUI.get(p2, "txt");
      assertEquals("Hollow Creek 2-14", ((JTextField) utilTestGUI.get(p2, "txtName")).getText());
      assertEquals("15-159-22718", ((JTextField) utilTestGUI.get(p2, "txtAPI")).getText());
      assertEquals("19", txt2[0].getText());
      assertEquals("S", ((JComboBox<?>) utilTestGUI.get(p2, "cmbTownship")).getSelectedItem());
      assertEquals("38.3921", txt2[3].getText());
      assertNull(utilTestGUI.get(p2, "pSearch"));

      JMenuItem mStatus[] = utilTestGUI.get(p2, "mStatus");
      utilTestGUI.onEDT(mStatus[3]::doClick);
      assertEquals("DRY", ((JTextField) utilTestGUI.get(p2, "txtStatus")).getText());

      JButton btnChange2 = utilTestGUI.get(p2, "btnChange");
      utilTestGUI.onEDT(btnChange2::doClick);
      iqstratHeadersStruct stNew = utilTestGUI.get(f, "stHeader");
      // The key 1002 arrives with the picked well's record; no field was typed for it.
      assertEquals("1002", stNew.sKEY);
      assertEquals("DRY", stNew.sStatus);
      assertEquals("Well Data: Hollow Creek 2-14 (15-159-22718) T: 19S R: 10W S: 14", utilTestGUI.get(f, "sTitle1"));
    }
    finally
    {
      // Disposed in finally so a failed assertion leaves no window open for later tests.
      utilTestGUI.onEDT(f::dispose);
    }
  }
}
