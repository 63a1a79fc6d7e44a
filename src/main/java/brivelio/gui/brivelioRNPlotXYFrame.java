/*
 * Wraps a brivelioRNPlotXY cross plot in a scrolling window that starts hidden. The caller shows
 * it with setVisible and configures it through setters that pass straight to the plot. The struct
 * given to the constructor belongs to this window: close() deletes it, closes the plot and
 * disposes the window.
 */
package brivelio.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import brivelio.plot.brivelioRNPlotXY;

import plot.plotSymbolStruct;
import plot.plotXYStruct;

public class brivelioRNPlotXYFrame extends JFrame {

  private plotXYStruct stPlot = null;
  private brivelioRNPlotXY panel = null;

  /**
   * An exception from jbInit is printed, not rethrown.
   */
  public brivelioRNPlotXYFrame(plotXYStruct stPlot) {
    try {
      this.stPlot = stPlot;

      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    JScrollPane scrollPane = new JScrollPane();

    this.getContentPane().setLayout(new BorderLayout());
    this.setTitle("Lithology Cross Plot");

    panel = new brivelioRNPlotXY(this.stPlot);

    this.getContentPane().add(scrollPane,BorderLayout.CENTER);
    scrollPane.getViewport().add(panel,null);

    // Closing the window only hides it, so the panel can show it again; the panel's close()
    // disposes it.
    this.addWindowListener ( new WindowAdapter() {
      public void windowClosing ( WindowEvent wev ) {
        setVisible(false);
      }
    } );

    this.setSize(new Dimension(425,500));

    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    int screenHeight = dimension.height;
    // The window sits at x = 575 and is centered vertically: on a 1080-pixel-high screen, y =
    // (1080 - 500) / 2 = 290.
    this.setLocation(575,
                     (screenHeight - this.getSize().height) / 2);

    this.setResizable(true);
    this.setVisible(false);
  }
  public void refresh() {
    this.panel.repaint();
  }
  /**
   * Unlike setData and setTriangle, this and the other setters without a null check need the plot,
   * so they must be called before close().
   */
  public void setLegend(int iCount, plotSymbolStruct[] stSymbol) {
    panel.setLegend(iCount, stSymbol);
  }
  public void setData(plotXYStruct stData) {
    if (panel != null) panel.setData(stData);
  }
  public void setTriangle(String[] sTProps, double[][] dTLocation) {
    if (panel != null) panel.setTriangle(sTProps, dTLocation);
  }
  public void setFlag(boolean bFlag) {
    panel.setFlag(bFlag);
  }
  public void setTitle1(String sTitle1) {
    panel.setTitle1(sTitle1);
  }
  public void setTitle2(String sTitle2) {
    panel.setTitle2(sTitle2);
  }
  public void setXAxis (
    String  sXAxisUnits,
    int     iXAxisLog,
    double  dXAxisMaxValue,
    double  dXAxisMinValue,
    double  dXAxisIncValue,
    int     iXAxisDecValue) {
    panel.setXAxis(sXAxisUnits, iXAxisLog,
                   dXAxisMaxValue, dXAxisMinValue, dXAxisIncValue,
                   iXAxisDecValue);
  }

  public void setYAxis (
    String  sYAxisUnits,
    int     iYAxisLog,
    double  dYAxisMaxValue,
    double  dYAxisMinValue,
    double  dYAxisIncValue,
    int     iYAxisDecValue) {
    panel.setYAxis(sYAxisUnits, iYAxisLog,
                   dYAxisMaxValue, dYAxisMinValue, dYAxisIncValue,
                   iYAxisDecValue);
  }

  public void setXYMinMax(
    double  dXMinValue,
    double  dXMaxValue,
    double  dYMinValue,
    double  dYMaxValue) {
    panel.setXYMinMax(dXMinValue, dXMaxValue, dYMinValue, dYMaxValue);
  }

  /**
   * Deletes the plot struct passed to the constructor, so the caller must not use it afterwards,
   * then closes the plot and disposes the window.
   */
  public void close() {
    if (stPlot != null) stPlot.delete();
    this.stPlot = null;
    if (panel != null) panel.close();
    this.panel = null;
    this.dispose();
  }
}
