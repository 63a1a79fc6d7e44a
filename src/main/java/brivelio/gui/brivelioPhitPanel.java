/*
 * Builds a porosity imaging panel. A header has spinners that set the porosity range for the color
 * image and text fields that set the porosity log track limits; below it a scrolling brivelioPlot
 * draws the well data. setLASFileData or the curve picker chooses the porosity curve, and
 * setMinMax rescans that curve to reset the spinners. Each change is pushed to the plot and
 * announced through the shared Observable. The limits array is shared with the caller and edited
 * in place, and the picker window and its table belong to this panel until close().
 */
package brivelio.gui;

import cmn.cmnString;

import horizon.strat.stratListStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import brivelio.io.brivelioIO_Files;
import brivelio.brivelioStruct;
import brivelio.plot.brivelioPlot;

import las.gui.lasCurvesTable;
import las.lasFileDataStruct;
import las.lasFileDataUtility;
import las.lasStandardTools;

/**
 * Porosity image panel: a header with two ways to set porosity limits (text fields and spinners)
 * above a scrolling brivelioPlot. Observers hear "PHIT Values Changed." or "Phit Log Curve Limits
 * Modified" when a limit or the chosen curve changes.
 */
public class brivelioPhitPanel extends JPanel implements ActionListener {
  /**
   * Receives every change message, so it must be non-null whenever a spinner, a limit text field,
   * the Select button or setMinMax runs, since each of them notifies it.
   */
  private Observable notifier = null;
  private int iDataType = -1;
  private double depthStart = 0;
  private double depthEnd = 0;
  private int iScale = -1;
  /**
   * The caller's array, kept by reference. Row _PHIT holds the porosity log track limits as
   * {minimum, maximum}, and focusLost writes into it, so the caller sees every accepted edit.
   */
  private double[][] dLogPlotLimits = null;
  private String sTitle1 = "";
  private String sTitle2 = "";
  /**
   * Row of dLogPlotLimits used for the porosity track, so the array must have more rows than this
   * value.
   */
  public static final int _PHIT = 79;
  private brivelioPlot plotPhit = null;
  private lasFileDataStruct stLASFileData = null;
  private stratListStruct stTops = null;
  /**
   * Curve table of the open picker window; null while no picker is open.
   */
  private lasCurvesTable pTable = null;
  /**
   * Passed unchanged to the brivelioPlot built in jbInit.
   */
  private static final int[] SELECTED = {22, 11, 23};

  /**
   * Index of the chosen porosity curve, -1 until one is found or picked. It is also the row read
   * from lasStandardTools.LAS_TOOLS for the button label.
   */
  private int iPhit = -1;
  /**
   * Porosity range of the color image, driven by the spinners; 0.0 to 0.3 are the spinners'
   * starting values.
   */
  private double dPhitMax = 0.3;
  private double dPhitMin = 0.0;
  private JSpinner spinnerPhitMax = null;
  private JSpinner spinnerPhitMin = null;
  private JTextField txtPhitMax = new JTextField();
  private JTextField txtPhitMin = new JTextField();
  private String sPhit = "Phit";
  private JButton btnPhit = new JButton();
  /**
   * Created once and reused by every picker window, so their listeners are re-registered in
   * createPhitTable rather than added anew.
   */
  private JButton btnSelect = new JButton();
  private JButton btnCancel = new JButton();
  private ScrollPane scrollPane1 = new ScrollPane();
  private Panel panelPlot = new Panel();
  /**
   * Picker window; createPhitTable keeps at most one open at a time.
   */
  private JFrame frame = null;
	
  /**
   * Stores the plot settings and builds the components. An exception from jbInit is only printed,
   * which leaves the panel partly built. dLogPlotLimits must already hold the porosity row,
   * because jbInit reads it.
   */
  public brivelioPhitPanel(
    Observable notifier,
    int iDataType,
    double depthStart,
    double depthEnd,
    int iScale,
    double[][] dLogPlotLimits) {
    try {
      this.notifier = notifier;
      this.iDataType = iDataType;
      this.depthStart = depthStart;
      this.depthEnd = depthEnd;
      this.iScale = iScale;
      this.dLogPlotLimits = dLogPlotLimits;
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Lays out a north header (title, depth label, linear color legend, then the curve button above
   * a maximum row and a minimum row, each with a text field and a spinner, then a non-linear
   * legend). The plot sits in an AWT ScrollPane in the center.
   */
  private void jbInit() throws Exception{
    JPanel panel = new JPanel();
    JPanel panel1 = new JPanel();
    JPanel panel2 = new JPanel();
    JPanel panel3 = new JPanel();
    JPanel panel4 = new JPanel();
    JPanel panel5 = new JPanel();
    JPanel panel6 = new JPanel();
    JPanel panel7 = new JPanel();
    JPanel panel8 = new JPanel();
    JPanel panel9 = new JPanel();
    JPanel panel10 = new JPanel();
    JPanel panel11 = new JPanel();
    JPanel panel12 = new JPanel();
    JPanel panel13 = new JPanel();
    Panel panel14 = new Panel();
    JLabel label = new JLabel();
    JLabel label1 = new JLabel();
    JLabel label2 = new JLabel();
    JLabel label3 = new JLabel();
    JLabel label4 = new JLabel();
    JLabel label5 = new JLabel();
    JLabel label6 = new JLabel();
    JLabel label7 = new JLabel();
    JLabel label8 = new JLabel();

    this.setLayout(new BorderLayout());

    panel.setLayout(new BorderLayout());
    label.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
    label.setText("Porosity Imager");

    panel1.setLayout(new BorderLayout());
    panel1.setPreferredSize(new Dimension(470, 65));

    panel2.setBorder(BorderFactory.createEtchedBorder());
    panel2.setPreferredSize(new Dimension(70, 10));
    panel2.setLayout(new BorderLayout());

    label1.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    label1.setHorizontalAlignment(SwingConstants.CENTER);
    label1.setText("Depth (ft)");

    panel10.setLayout(new BorderLayout());

    panel3.setBorder(BorderFactory.createEtchedBorder());
    panel3.setPreferredSize(new Dimension(70, 10));
    panel3.setLayout(new GridLayout(3, 1));
    label2.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    label2.setHorizontalAlignment(SwingConstants.CENTER);
    label2.setText("linear");
    label3.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    label3.setHorizontalAlignment(SwingConstants.CENTER);
    label3.setText("color");
    label4.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    label4.setHorizontalAlignment(SwingConstants.CENTER);
    label4.setText("scheme");

    panel11.setLayout(new BorderLayout());

    panel4.setPreferredSize(new Dimension(150, 10));
    panel4.setLayout(new BorderLayout());

    // Shared by both spinner models, so any step re-reads both spinners and dPhitMin and dPhitMax
    // always match the pair. For example, stepping the maximum from 0.30 to 0.31 sends 0.31 to the
    // plot together with whatever the minimum spinner shows.
    ChangeListener phitChangeListener = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {

        String s = spinnerPhitMin.getValue().toString();
        dPhitMin = cmnString.stringToDouble(s);

        s = spinnerPhitMax.getValue().toString();
        dPhitMax = cmnString.stringToDouble(s);

        if (plotPhit != null) {
          plotPhit.setPhitLimits(dPhitMin, dPhitMax);
        }

        notifier.notifyObservers(new String("PHIT Values Changed."));
      }
    };
    panel5.setLayout(new GridLayout(3, 1));
    panel5.setBorder(BorderFactory.createEtchedBorder());
    panel5.setPreferredSize(new Dimension(150, 79));
    btnPhit.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnPhit.setText(sPhit);
    btnPhit.addActionListener(this);
    panel7.setLayout(new GridLayout());
    txtPhitMin.setForeground(new Color(0, 0, 180));
    // The text fields show the log track limits from dLogPlotLimits, which are kept apart from the
    // spinners' image range.
    txtPhitMin.setText("" + dLogPlotLimits[_PHIT][0]);
    txtPhitMin.setHorizontalAlignment(SwingConstants.TRAILING);
    txtPhitMin.addFocusListener(new brivelioPhitPanelFocusAdapter(this));
    // Each spinner starts at its current field value and is bounded to -0.5 through 1.0 in steps
    // of 0.01; setMinMax clamps to these same bounds.
    SpinnerNumberModel spinnerPhitModel2 = new SpinnerNumberModel(
      dPhitMin, -0.5, 1.0, 0.01);
    spinnerPhitMin = new JSpinner(spinnerPhitModel2);
    spinnerPhitMin.setBackground(new Color(221,47,135));
    spinnerPhitMin.setBorder(BorderFactory.createRaisedBevelBorder());
    spinnerPhitMin.setForeground(new Color(221,47,135));
    spinnerPhitModel2.addChangeListener(phitChangeListener);
    panel6.setLayout(new GridLayout());
    txtPhitMax.setForeground(new Color(0, 0, 180));
    txtPhitMax.setText("" + dLogPlotLimits[_PHIT][1]);
    txtPhitMax.setHorizontalAlignment(SwingConstants.TRAILING);
    txtPhitMax.addFocusListener(new brivelioPhitPanelFocusAdapter(this));
    SpinnerNumberModel spinnerPhitModel1 = new SpinnerNumberModel(
      dPhitMax, -0.5, 1.0, 0.01);
    spinnerPhitMax = new JSpinner(spinnerPhitModel1);
    spinnerPhitMax.setBackground(Color.cyan);
    spinnerPhitMax.setBorder(BorderFactory.createRaisedBevelBorder());
    spinnerPhitMax.setForeground(Color.cyan);
    spinnerPhitModel1.addChangeListener(phitChangeListener);

    panel12.setLayout(new BorderLayout());
    panel9.setLayout(new GridLayout(3, 1));
    panel9.setBorder(BorderFactory.createEtchedBorder());
    panel9.setPreferredSize(new Dimension(70, 49));
    label5.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    label5.setHorizontalAlignment(SwingConstants.CENTER);
    label5.setText("non-linear");
    label6.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    label6.setHorizontalAlignment(SwingConstants.CENTER);
    label6.setText("color");
    label7.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    label7.setHorizontalAlignment(SwingConstants.CENTER);
    label7.setText("scheme");

    panel13.setLayout(new BorderLayout());
    panel8.setLayout(new BorderLayout());
    panel8.setBorder(BorderFactory.createEtchedBorder());
    panel8.setPreferredSize(new Dimension(70, 49));
    label8.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    label8.setHorizontalAlignment(SwingConstants.CENTER);
    label8.setText("Zone9");

    panel14.setLayout(new BorderLayout());

    // The plot's own width and height set panelPlot's preferred size, so the ScrollPane can scroll
    // over the whole plot.
    plotPhit = new brivelioPlot(
      4,
      iDataType,
      depthStart,
      depthEnd,
      iScale,
      SELECTED,
      dLogPlotLimits);
    int iWidth = plotPhit.getPlotWidth();
    int iHeight = plotPhit.getPlotHeight();

    panelPlot.setLayout(new BorderLayout());
    panelPlot.setPreferredSize(new Dimension(iWidth, iHeight));

    this.add(panel, BorderLayout.NORTH);
    panel.add(label, BorderLayout.NORTH);
    panel.add(panel1, BorderLayout.SOUTH);
    panel1.add(panel2, BorderLayout.WEST);
    panel2.add(label1, BorderLayout.NORTH);
    panel1.add(panel10, BorderLayout.CENTER);
    panel3.add(label2, null);
    panel3.add(label3, null);
    panel3.add(label4, null);
    panel10.add(panel3, BorderLayout.WEST);
    panel10.add(panel11, BorderLayout.CENTER);

    panel11.add(panel4, BorderLayout.WEST);
    panel4.add(panel5, BorderLayout.WEST);
    panel5.add(btnPhit, null);
    panel5.add(panel6, null);
    panel6.add(txtPhitMax, null);
    panel6.add(spinnerPhitMax, null);
    panel5.add(panel7, null);
    panel7.add(txtPhitMin, null);
    panel7.add(spinnerPhitMin, null);

    panel11.add(panel12, BorderLayout.CENTER);
    panel12.add(panel9, BorderLayout.WEST);
    panel9.add(label5, null);
    panel9.add(label6, null);
    panel9.add(label7, null);
    panel12.add(panel13, BorderLayout.CENTER);

    this.add(panel14, BorderLayout.CENTER);

    panel14.add(scrollPane1, BorderLayout.CENTER);
    scrollPane1.add(panelPlot, null);
    panelPlot.add(plotPhit, BorderLayout.CENTER);
  }
  /**
   * Opens a fixed 350 by 250 window that lists the curves with Select and Cancel buttons.
   * actionPerformed then reads the picked row from pTable and closes this window.
   */
  private void createPhitTable() {
    JPanel panel = new JPanel();
    JPanel panel1 = new JPanel();
    JScrollPane scrollPane = new JScrollPane();

    // A picker still open is closed first; the new one takes over its buttons.
    if (pTable != null) pTable.close();
    if (frame != null) frame.dispose();

    frame = new JFrame();
    frame.setTitle("Select Porosity Curve");
    frame.getContentPane().setLayout(new BorderLayout());

    panel.setBorder(BorderFactory.createEtchedBorder());
    btnSelect.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnSelect.setPreferredSize(new Dimension(75, 25));
    btnSelect.setText("Select");
    // Removing the listener first keeps this panel registered once even after several pickers, so
    // one click gives one actionPerformed call.
    btnSelect.removeActionListener(this);
    btnSelect.addActionListener(this);
    btnCancel.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnCancel.setPreferredSize(new Dimension(75, 25));
    btnCancel.setText("Cancel");
    btnCancel.removeActionListener(this);
    btnCancel.addActionListener(this);

    panel1.setLayout(new BorderLayout());

    // The table is built from whatever stLASFileData holds at the moment the picker opens.
    pTable =
      new lasCurvesTable(1, stLASFileData);
    scrollPane = pTable.getScrollPane();

    frame.getContentPane().add(panel, BorderLayout.SOUTH);
    panel.add(btnSelect, null);
    panel.add(btnCancel, null);

    frame.getContentPane().add(panel1, BorderLayout.CENTER);
    panel1.add(scrollPane, BorderLayout.CENTER);

    frame.setSize(new Dimension(350,250));

    // Centers the window: on a 1920 by 1080 screen it lands at ((1920-350)/2, (1080-250)/2) =
    // (785, 415).
    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    frame.setLocation( (dimension.width - frame.getSize().width) / 2,
                       (dimension.height - frame.getSize().height) / 2);

    frame.setResizable(false);
    frame.setVisible(true);
  }
  /**
   * Drops the panel's references, closes the picker table, disposes its window and closes the
   * plot. Call it last, because fields that other methods use are set to null here.
   */
  public void close() {
    notifier = null;
    dLogPlotLimits = null;
    stLASFileData = null;
    stTops = null;
    sTitle1 = null;
    sTitle2 = null;
    spinnerPhitMax = null;
    spinnerPhitMin = null;
    txtPhitMax = null;
    txtPhitMin = null;
    scrollPane1 = null;
    panelPlot = null;
    if (pTable != null) pTable.close();
    pTable = null;
    if (frame != null) frame.dispose();
    frame = null;
    if (plotPhit != null) plotPhit.close();
    plotPhit = null;
  }
  /**
   * Both titles must be non-null, since new String(null) throws NullPointerException. The copies
   * are kept here and the originals go to the plot.
   */
  public void setTitles(String sTitle1, String sTitle2) {
    this.sTitle1 = new String(sTitle1);
    this.sTitle2 = new String(sTitle2);
    if (plotPhit != null) plotPhit.setTitles(sTitle1, sTitle2);
  }
  /**
   * The arguments come depth end before depth start, matching brivelioPlot.setScale. After
   * rescaling, the plot panel takes the plot's new size and both containers lay out again so the
   * scroll range follows.
   */
  public void setScale(int iScale, double depthEnd, double depthStart) {
    this.depthStart = depthStart;
    this.depthEnd = depthEnd;
    this.iScale = iScale;

    if (plotPhit != null) {
      plotPhit.setScale(iScale, depthEnd, depthStart);
      int iWidth = plotPhit.getPlotWidth();
      int iHeight = plotPhit.getPlotHeight();
      panelPlot.setPreferredSize(new Dimension(iWidth, iHeight));
    }

    scrollPane1.doLayout();
    panelPlot.doLayout();
  }
  public void setTextfield(JTextField textfield) {
    if (plotPhit != null) plotPhit.setTextfield(textfield);
  }
  /**
   * iPhit has to be found before setMinMax reads that curve to reset the spinners and notify. The
   * plot then receives the data and after that the curve index.
   */
  public void setLASFileData(lasFileDataStruct stData) {
    this.stLASFileData = stData;

    // find the porosity curve; if found, label the button with its name
    iPhit = lasFileDataUtility.findUniqueCurve(1, stLASFileData);
    setMinMax();

    if (iPhit > -1) {
      sPhit = new String(lasStandardTools.LAS_TOOLS[iPhit][1]);
      btnPhit.setText(sPhit);
    }

    if (plotPhit != null) plotPhit.setLASFileData(stData);
    setPhit(iPhit);
  }
  /**
   * Scans the current porosity curve for its smallest and largest readings, truncates each to two
   * decimals, clamps them to the spinner bounds and writes them to the spinners, whose listener
   * updates the plot. Without LAS data it does nothing. Only values strictly above dNull count; if
   * none do, both limits become 0.0.
   */
  private void setMinMax() {
    double dValue = 0;
    double dMax = 0;
    double dMin = 0;
    int iCount = 0;
    int iTemp = 0;

    if (stLASFileData != null) {
      double[] data = stLASFileData.getData(iPhit);

      for (int i=0; i<stLASFileData.iRows; i++) {
        if (data[i] > stLASFileData.dNull) {
          dValue = data[i];
          // The first valid reading seeds both extremes, so the range is not pinned to the
          // starting zeros.
          if (iCount == 0) {
            dMax = dValue;
            dMin = dValue;
            iCount++;
          }
          if (dMin > dValue) dMin = dValue;
          if (dMax < dValue) dMax = dValue;
        }
      }
      // The int cast truncates toward zero: a maximum of 0.2874 gives 28 and so 0.28, and a
      // minimum of -0.0312 gives -3 and so -0.03.
      iTemp = (int) (dMax * 100);
      dPhitMax = iTemp / (double) 100;
      // Keeps the maximum at or below the spinner's 1.0 bound; the minimum is held at or above
      // -0.5 just below.
      if (dPhitMax > 1) dPhitMax = 1;
      iTemp = (int) (dMin * 100);
      dPhitMin = iTemp / (double) 100;
      if (dPhitMin < -0.5) dPhitMin = -0.5;
      // Setting the maximum fires the listener, which reads the minimum spinner back into dPhitMin.
      dMin = dPhitMin;
      spinnerPhitMax.setValue(new Double(dPhitMax));
      // This second set fires the listener again, so both fields end up holding the two spinner
      // values just written.
      spinnerPhitMin.setValue(new Double(dMin));

      notifier.notifyObservers(new String("PHIT Values Changed."));
    }
  }
  public void setLogTrackLimits(double[][] dLogPlotLimits) {
    if (plotPhit != null) plotPhit.setLogTrackLimits(dLogPlotLimits);
  }
  public void setTops(stratListStruct stTops) {
    this.stTops = stTops;
  }
  public void setPhit(int iPhit) {
    if (plotPhit != null) plotPhit.setPhit(iPhit);
  }
  public void setPhitLimits(double dMin, double dMax) {
    if (plotPhit != null) plotPhit.setPhitLimits(dMin,dMax);
  }
  public void setPhitData() {
    if (plotPhit != null) plotPhit.setPhitData();
  }
  public int getPhit() {
    return this.iPhit;
  }
  public double getPhitMax() {
    return this.dPhitMax;
  }
  public double getPhitMin() {
    return this.dPhitMin;
  }
  /**
   * Returns the very array given to the constructor, including any edits made in the text fields.
   */
  public double[][] getLimits() {
    return this.dLogPlotLimits;
  }
  /**
   * Handles the curve button (opens the picker), Select (takes the picked row as the new curve)
   * and Cancel (closes the picker and leaves the curve unchanged).
   */
  public void actionPerformed(ActionEvent e) {

    // select porosity logs
    if (e.getSource() == btnPhit) createPhitTable();

    // select button
    if (e.getSource() == btnSelect) {
      // The selected row becomes the curve index and is used unchanged for getData and LAS_TOOLS;
      // with no table open, iPhit keeps its value.
      if (pTable != null) iPhit = pTable.getSelectedRow();
      // The limits are reset from the new curve before the plot is refreshed, so the plot already
      // holds the new range when setPhitData runs.
      setMinMax();
      if (iPhit > -1) {
        sPhit = new String(lasStandardTools.LAS_TOOLS[iPhit][1]);
        btnPhit.setText(sPhit);
      }
      if (plotPhit != null) plotPhit.setLASFileData(stLASFileData);
      setPhit(iPhit);
      setPhitData();

      // Close Phit Display

      if (pTable != null) pTable.close();
      pTable = null;
      if (frame != null) frame.dispose();
      frame = null;
      notifier.notifyObservers(new String("PHIT Values Changed."));
    }

    // cancel button
    if (e.getSource() == btnCancel) {

      // Close Phit Display
      if (pTable != null) pTable.close();
      pTable = null;
      if (frame != null) frame.dispose();
      frame = null;
    }
  }
  /**
   * Writes the plot's current image and then the HTML page for stOutput through brivelioIO_Files.
   * The plot must still exist, so this has to run before close().
   */
  public void createPNGImage(brivelioStruct stOutput) {
    brivelioIO_Files.createImage(stOutput, plotPhit.getImage());
    brivelioIO_Files.createHTML(stOutput);
  }
  /*
    Validate the edited porosity limit field and, if numeric,
    store it as the new porosity log track limit.
  */
  protected void focusLost(FocusEvent fe) {
    boolean bSet = false;
    String sError = new String("");
    String sValue = new String("");

    if (fe.getSource() == txtPhitMax) {
      bSet = true;
      sValue = txtPhitMax.getText();
      sError = new String("Maximum Porosity Limit Value is a Numeric Field");
    }
    if (fe.getSource() == txtPhitMin) {
      bSet = true;
      sValue = txtPhitMin.getText();
      sError = new String("Minimum Porosity Limit Value is a Numeric Field");
    }

    // Only the two porosity text fields set bSet, and only they store a limit.
    if (bSet == true) {

      // check the data type in the textbox for the
      // numeric check, alert the user if not numeric

      if (cmnString.isNumeric(sValue) == false) {
        // The bad text stays in the field and the stored limit is unchanged, so the error comes
        // back each time focus leaves the field until the text is corrected.
        JOptionPane.showMessageDialog(null, sError, "ERROR",
                                      JOptionPane.ERROR_MESSAGE);
      }

      // otherwise store the new limit and notify observers
      else {

        // Column 1 of the porosity row is the maximum and column 0 the minimum, the same order
        // jbInit used to fill the fields.
        if (fe.getSource() == txtPhitMax) {
          dLogPlotLimits[_PHIT][1] = cmnString.stringToDouble(txtPhitMax.getText());
        }

        if (fe.getSource() == txtPhitMin) {
          dLogPlotLimits[_PHIT][0] = cmnString.stringToDouble(txtPhitMin.getText());
        }

        // The whole limits array goes to the plot, not just the porosity row.
        setLogTrackLimits(dLogPlotLimits);
        notifier.notifyObservers(
          new String("Phit Log Curve Limits Modified"));
      }
    }
  }
}
