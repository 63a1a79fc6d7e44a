/*
 * Loads a comma delimited rock file through the column-map dialog and checks the log it posts to
 * the frame. Each dialog field is filled as a user would fill it, followed by focusLost to
 * validate it, and btnLoad then builds the log. The assertions trace the conversions: K as a
 * fraction becomes percent, GR is computed as 8U + 4Th + 16K, and porosity in percent becomes a
 * fraction. Null and empty fields take the chosen null value and are not scaled.
 */
package las.gui;

import static org.junit.Assert.*;

import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.Test;

import brivelio.gui.brivelioFrame;
import las.lasFileDataStruct;
import util.utilTestGUI;

/** Load rock data: File > PC - Load Rock Data Comma Delimted File. */
public class lasRockMapCSVFrameTest
{
  @Test
  public void loadRockDataScalesComputesGRAndKeepsTheRowsReadAndTheirNulls() throws Exception
  {
    brivelioFrame frame = utilTestGUI.start();
    try
    {
      String sDir = new File(lasRockMapCSVFrameTest.class.getResource("rock.csv").toURI()).getParent();
      JMenuItem m = utilTestGUI.get(frame, "mPCRock");
      utilTestGUI.answerFile(m::doClick, sDir, "rock.csv");

      lasRockMapCSVFrame p = utilTestGUI.get(frame, "pMapRockData");
      JTextField txt[] = utilTestGUI.get(p, "txt");
      JTextField txtStart = utilTestGUI.get(p, "txtStart");
      JTextField txtNull = utilTestGUI.get(p, "txtNull");
      // All entries run as one event-thread task, each field followed by its own focusLost,
      // because the dialog checks a value only when its field is left.
      utilTestGUI.onEDT(() -> {
        // Depth, Th, U, K and porosity are file columns 1 to 5; the data start at row 2.
        for (int i = 0; i < 5; i++) enter(p, txt[i], "" + (i + 1));
        enter(p, txtStart, "2");
        enter(p, txtNull, "-9999");
      });
      utilTestGUI.onEDT(((JButton) utilTestGUI.get(p, "btnLoad"))::doClick);

      lasFileDataStruct st = utilTestGUI.get(frame, "stLASFileData");
      assertEquals(1200.0, (Double) utilTestGUI.get(frame, "dStart"), 0);
      assertEquals(2.0, st.dK[0], 1e-9);                               // 0.020 -> 2 %
      // Sample 0 has U 2, Th 10 and K 2 %, giving 16 + 40 + 32 = 88.
      assertEquals(8 * 2.0 + 4 * 10.0 + 16 * 2.0, st.dGR[0], 1e-9);    // 8U + 4Th + 16K
      assertEquals(0.125, st.dPHI[0], 1e-9);                           // 12.5 % -> 0.125
      assertEquals(-9999.0, st.dNull, 0);
      assertEquals(st.dNull, st.dTh[1], 0);                            // an empty field
      assertEquals(1.5, st.dK[1], 1e-9);                               // keeps later columns
      // The data start at row 2, so the header line is skipped and the three lines after it give
      // three rows.
      assertEquals(3, st.iRows);                                       // no row for the header
      assertEquals(st.dNull, st.dK[2], 0);                             // nulls are not scaled
      assertEquals(st.dNull, st.dPHI[2], 0);
    }
    finally
    {
      // Disposed in finally so the window closes even when an assertion fails.
      frame.dispose();
    }
  }

  private static void enter(lasRockMapCSVFrame p, JTextField txt, String sText)
  {
    txt.setText(sText);
    // Calls the dialog's focus handler directly, since setText raises no focus event.
    p.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
  }
}
