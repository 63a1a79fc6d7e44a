/*
 * Shows a well-log depth plot above a row of limit controls and keeps a separate Rhomaa-Umaa
 * cross-plot frame in step with them. Six spinners set the Rhomaa, Umaa and Gamma Ray ranges used
 * to colour cross-plot points. Any spinner change rereads all six, pushes them to the depth plot,
 * rebuilds the point data through computeXY and hands it to the frame. Six text fields edit the
 * shared log track limits array in place when they lose focus, then forward it to the depth plot.
 * LAS data and a depth range must be set before computeXY can produce any points, and after
 * close() the panel's fields are nulled so it is not usable again.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import brivelio.io.brivelioIO_Files;
import brivelio.brivelioStruct;
import brivelio.plot.brivelioPlot;
import brivelio.plot.brivelioRUplotXYBufferedImage;

import las.lasFileDataStruct;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYStruct;

public class brivelioRUPanel extends JPanel implements ActionListener {

   /**
    * Observers are told about spinner and limit-field changes through this; close() sets it to
    * null.
    */
   private Observable notifier = null;
   private int iDataType = -1;
   /**
    * Passed to brivelioPlot and used by computeXY, where rows count only if their depth lies
    * between depthStart and depthEnd, both ends included.
    */
   private double depthStart = 0;
   private double depthEnd = 0;
   private int iScale = -1;
   /**
    * Held by reference, not copied: focusLost writes into it and getLimits returns this same
    * array. Rows are picked with _GR, _RHOMAA and _UMAA, with column 0 holding the minimum and
    * column 1 the maximum.
    */
   private double[][] dLogPlotLimits = null;

   /** Indicates the Plot will not displayed */
   public final static int OFF = 0;

   /** Indicates the Plot will be displayed */
   public final static int ON = 1;

   private int iVisable = OFF;

   private String sTitle1 = "";
   private String sTitle2 = "";

   /**
    * Row indexes into dLogPlotLimits, so that array needs at least 73 rows of two entries each for
    * the constructor to fill the text fields.
    */
   public final static int _RHOMAA = 71;
   public final static int _UMAA = 72;
   public final static int _GR = 0;

   /**
    * Depth plot shown inside panel1; most setters below forward to it only when it is not null.
    */
   private brivelioPlot plotRU = null;

   /**
    * Separate cross-plot frame; within this class only showXY changes whether it is visible.
    */
   private brivelioRUPlotXYFrame plotXY = null;

   private lasFileDataStruct stLASFileData = null;

   private stratListStruct stTops = null;

   /**
    * Each computeXY call deletes this structure and builds a new one, so the frame must be handed
    * the new one after every rebuild.
    */
   private plotXYStruct stPlotXY = null;

   /**
    * Passed unchanged to brivelioPlot as its selection argument.
    */
   private final static int[] SELECTED = {
      15, 6, 7, 5
   };

   /**
    * Colour ranges for the cross-plot points, starting as the spinner defaults and overwritten by
    * the spinner listener. Clamping to them changes only a point's colour, never its position.
    */
   private double dGRMax = 150.0;
   private double dGRMin = 0.0;
   private double dRhomaaMax = 2.87;
   private double dRhomaaMin = 2.6;
   private double dUmaaMax = 13.6;
   private double dUmaaMin = 4.3;

   private JSpinner spinnerRMax = null;
   private JSpinner spinnerUMax = null;
   private JSpinner spinnerGRMax = null;
   private JTextField txtRMax = new JTextField();
   private JTextField txtUMax = new JTextField();
   private JTextField txtGRMax = new JTextField();

   private JSpinner spinnerRMin = null;
   private JSpinner spinnerUMin = null;
   private JSpinner spinnerGRMin = null;
   private JTextField txtRMin = new JTextField();
   private JTextField txtUMin = new JTextField();
   private JTextField txtGRMin = new JTextField();

   /**
    * panel1 is given the plot's own width and height inside an AWT ScrollPane, so the view scrolls
    * when the plot is larger than the space available.
    */
   private ScrollPane scrollPane1 = new ScrollPane();
   private Panel panel1 = new Panel();

   /**
    * Any exception while building the components is printed and swallowed, so a failed build
    * leaves a partly built panel instead of throwing to the caller.
    */
   public brivelioRUPanel(Observable notifier, int iDataType, double depthStart, double depthEnd,
                          int iScale, double[][] dLogPlotLimits) {
      try {
         this.notifier = notifier;
         this.iDataType = iDataType;
         this.depthStart = depthStart;
         this.depthEnd = depthEnd;
         this.iScale = iScale;
         this.dLogPlotLimits = dLogPlotLimits;
         jbInit();
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }

   //Component initialization
   private void jbInit() throws Exception {

      JPanel jPanel1 = new JPanel();
      JPanel jPanel2 = new JPanel();
      JPanel jPanel3 = new JPanel();
      JPanel jPanel4 = new JPanel();
      JPanel jPanel5 = new JPanel();
      JPanel rLogPanel = new JPanel();
      JPanel rLogMinPanel = new JPanel();
      JPanel rLogMaxPanel = new JPanel();
      JPanel jPanel9 = new JPanel();
      JPanel jPanel10 = new JPanel();
      JPanel jPanel11 = new JPanel();
      JPanel jPanel16 = new JPanel();
      JPanel jPanel17 = new JPanel();
      JPanel jPanel18 = new JPanel();
      JPanel jPanel20 = new JPanel();
      JPanel jPanel21 = new JPanel();
      Panel plotPanel = new Panel();
      JLabel lblTitle = new JLabel();
      JLabel lblDepth = new JLabel();
      JLabel jLabel1 = new JLabel();
      JLabel jLabel2 = new JLabel();
      JLabel jLabel4 = new JLabel();
      JLabel jLabel5 = new JLabel();

      this.setLayout(new BorderLayout());
      jPanel1.setLayout(new BorderLayout());
      lblTitle.setFont(new Font("Dialog", Font.BOLD, 16));
      lblTitle.setText("Rhomaa-Umaa Imager");
      jPanel2.setLayout(new BorderLayout());
      jPanel2.setPreferredSize(new Dimension(470, 65));
      jPanel3.setBorder(BorderFactory.createEtchedBorder());
      jPanel3.setPreferredSize(new Dimension(70, 10));
      jPanel3.setLayout(new BorderLayout());
      lblDepth.setFont(new Font("Dialog", Font.BOLD, 11));
      lblDepth.setHorizontalAlignment(SwingConstants.CENTER);
      lblDepth.setText("Depth (ft)");
      jPanel20.setLayout(new BorderLayout());
      jPanel4.setBorder(BorderFactory.createEtchedBorder());
      jPanel4.setPreferredSize(new Dimension(70, 10));
      jPanel4.setLayout(new BorderLayout());
      jLabel1.setFont(new Font("Dialog", Font.BOLD, 11));
      jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel1.setText("RUma");
      jPanel21.setLayout(new BorderLayout());
      jPanel5.setPreferredSize(new Dimension(450, 10));

      jPanel5.setLayout(new GridLayout());


      // Shared by all six spinner models. It rereads every spinner, not just the one that changed,
      // so all six range fields match the spinners after any change. It fires only on later value
      // changes, by which time all six spinner fields have been assigned.
      ChangeListener listener = new ChangeListener() {
         public void stateChanged(ChangeEvent e) {
            String stringValue = spinnerRMin.getValue().toString();
            dRhomaaMin = cmnString.stringToDouble(stringValue);
            stringValue = spinnerRMax.getValue().toString();
            dRhomaaMax = cmnString.stringToDouble(stringValue);
            stringValue = spinnerUMin.getValue().toString();
            dUmaaMin = cmnString.stringToDouble(stringValue);
            stringValue = spinnerUMax.getValue().toString();
            dUmaaMax = cmnString.stringToDouble(stringValue);
            stringValue = spinnerGRMin.getValue().toString();
            dGRMin = cmnString.stringToDouble(stringValue);
            stringValue = spinnerGRMax.getValue().toString();
            dGRMax = cmnString.stringToDouble(stringValue);
            // The depth plot gets the new ranges before computeXY recolours the cross-plot points
            // from these same fields.
            if(plotRU != null) {
               plotRU.setRUMinimum(dRhomaaMin, dUmaaMin, dGRMin);
               plotRU.setRUMaximum(dRhomaaMax, dUmaaMax, dGRMax);
            }
            computeXY();
            if(plotXY != null) {
               plotXY.setData(stPlotXY);
               plotXY.setXYMinMax(dUmaaMin, dUmaaMax, dRhomaaMin, dRhomaaMax);
            }
            // Observers receive this string as the argument to their update.
            notifier.notifyObservers(new String("Rhomaa-Umaa Values Changed."));
         }
      };


      rLogPanel.setLayout(new GridLayout(3, 1));
      rLogPanel.setBorder(BorderFactory.createEtchedBorder());

      jLabel2.setFont(new Font("Dialog", Font.BOLD, 11));
      jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel2.setText("Rhomaa");
      rLogMinPanel.setLayout(new GridLayout());
      txtRMin.setForeground(new Color(180, 0, 0));

      // The text fields show the log track limits, while the spinners below start from the
      // separate colour-range fields, so the two controls in a row can hold different values.
      txtRMin.setText("" + dLogPlotLimits[_RHOMAA][0]);
      txtRMin.setHorizontalAlignment(SwingConstants.TRAILING);
      txtRMin.addFocusListener(new brivelioRUPanelFocusAdapter(this));
      // Rhomaa spinners run from 0 to 8 in steps of 0.01, Umaa from 0 to 20, and Gamma Ray from 0
      // to 150 for the minimum and 0 to 600 for the maximum in steps of 1. Each initial value must
      // lie within its bounds, or the SpinnerNumberModel constructor throws.
      SpinnerNumberModel smodel = new SpinnerNumberModel(dRhomaaMin, 0.0, 8.0, 0.01);
      spinnerRMin = new JSpinner(smodel);
      spinnerRMin.setBackground(new Color(221, 47, 135));
      spinnerRMin.setBorder(BorderFactory.createRaisedBevelBorder());
      spinnerRMin.setForeground(new Color(221, 47, 135));
      smodel.addChangeListener(listener);
      rLogMaxPanel.setLayout(new GridLayout());
      txtRMax.setForeground(new Color(180, 0, 0));

      txtRMax.setText("" + dLogPlotLimits[_RHOMAA][1]);
      txtRMax.setHorizontalAlignment(SwingConstants.TRAILING);
      txtRMax.addFocusListener(new brivelioRUPanelFocusAdapter(this));
      smodel = new SpinnerNumberModel(dRhomaaMax, 0.0, 8.0, 0.01);
      spinnerRMax = new JSpinner(smodel);
      spinnerRMax.setBackground(Color.cyan);
      spinnerRMax.setBorder(BorderFactory.createRaisedBevelBorder());
      spinnerRMax.setForeground(Color.cyan);
      smodel.addChangeListener(listener);
      jPanel10.setLayout(new GridLayout(3, 1));
      jPanel10.setBorder(BorderFactory.createEtchedBorder());
      jLabel4.setFont(new Font("Dialog", Font.BOLD, 11));
      jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel4.setText("Umaa");
      jPanel16.setLayout(new GridLayout());
      txtUMin.setForeground(new Color(0, 180, 0));

      txtUMin.setText("" + dLogPlotLimits[_UMAA][0]);
      txtUMin.setHorizontalAlignment(SwingConstants.TRAILING);
      txtUMin.addFocusListener(new brivelioRUPanelFocusAdapter(this));
      smodel = new SpinnerNumberModel(dUmaaMin, 0.0, 20.0, 0.01);
      spinnerUMin = new JSpinner(smodel);
      spinnerUMin.setBackground(new Color(221, 47, 135));
      spinnerUMin.setBorder(BorderFactory.createRaisedBevelBorder());
      spinnerUMin.setForeground(new Color(221, 47, 135));
      smodel.addChangeListener(listener);
      jPanel17.setLayout(new GridLayout());
      txtUMax.setForeground(new Color(0, 180, 0));

      txtUMax.setText("" + dLogPlotLimits[_UMAA][1]);
      txtUMax.setHorizontalAlignment(SwingConstants.TRAILING);
      txtUMax.addFocusListener(new brivelioRUPanelFocusAdapter(this));
      smodel = new SpinnerNumberModel(dUmaaMax, 0.0, 20.0, 0.01);
      spinnerUMax = new JSpinner(smodel);
      spinnerUMax.setBackground(Color.cyan);
      spinnerUMax.setBorder(BorderFactory.createRaisedBevelBorder());
      spinnerUMax.setForeground(Color.cyan);
      smodel.addChangeListener(listener);
      jPanel18.setLayout(new GridLayout(3, 1));
      jPanel18.setBorder(BorderFactory.createEtchedBorder());
      jLabel5.setFont(new Font("Dialog", Font.BOLD, 11));
      jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel5.setText("Gamma Ray (API)");
      jPanel9.setLayout(new GridLayout());
      txtGRMin.setForeground(new Color(0, 0, 180));

      txtGRMin.setText("" + dLogPlotLimits[_GR][0]);
      txtGRMin.setHorizontalAlignment(SwingConstants.TRAILING);
      txtGRMin.addFocusListener(new brivelioRUPanelFocusAdapter(this));
      smodel = new SpinnerNumberModel(dGRMin, 0.0, 150.0, 1.0);
      spinnerGRMin = new JSpinner(smodel);
      spinnerGRMin.setBackground(new Color(221, 47, 135));
      spinnerGRMin.setBorder(BorderFactory.createRaisedBevelBorder());
      spinnerGRMin.setForeground(new Color(221, 47, 135));
      smodel.addChangeListener(listener);
      jPanel11.setLayout(new GridLayout());
      txtGRMax.setForeground(new Color(0, 0, 180));

      txtGRMax.setText("" + dLogPlotLimits[_GR][1]);
      txtGRMax.setHorizontalAlignment(SwingConstants.TRAILING);
      txtGRMax.addFocusListener(new brivelioRUPanelFocusAdapter(this));
      smodel = new SpinnerNumberModel(dGRMax, 0.0, 600.0, 1.0);
      spinnerGRMax = new JSpinner(smodel);
      spinnerGRMax.setBackground(Color.cyan);
      spinnerGRMax.setBorder(BorderFactory.createRaisedBevelBorder());
      spinnerGRMax.setForeground(Color.cyan);
      smodel.addChangeListener(listener);
      plotPanel.setLayout(new BorderLayout());

      // Built before panel1 is sized, because the preferred size comes from the plot's width and
      // height.
      plotRU = new brivelioPlot(2, iDataType, depthStart, depthEnd, iScale,
                                SELECTED, dLogPlotLimits);

      int iWidth = plotRU.getPlotWidth();
      int iHeight = plotRU.getPlotHeight();

      panel1.setLayout(new BorderLayout());
      panel1.setPreferredSize(new Dimension(iWidth, iHeight));

      // No LAS data has been set yet, so this first structure holds only axis settings and no
      // points.
      computeXY();

      plotXY = new brivelioRUPlotXYFrame(stPlotXY);
      plotXY.setXYMinMax(dUmaaMin, dUmaaMax, dRhomaaMin, dRhomaaMax);

      // Each limit column stacks a label, the maximum row and the minimum row in a three-row grid,
      // so the maximum controls appear above the minimum ones.
      this.add(jPanel1, BorderLayout.NORTH);
      jPanel1.add(lblTitle, BorderLayout.NORTH);
      jPanel1.add(jPanel2, BorderLayout.SOUTH);
      jPanel2.add(jPanel3, BorderLayout.WEST);
      jPanel3.add(lblDepth, BorderLayout.NORTH);
      jPanel2.add(jPanel20, BorderLayout.CENTER);
      jPanel4.add(jLabel1, BorderLayout.NORTH);
      jPanel20.add(jPanel4, BorderLayout.WEST);
      jPanel20.add(jPanel21, BorderLayout.CENTER);
      jPanel21.add(jPanel5, BorderLayout.WEST);
      jPanel5.add(rLogPanel, null);
      rLogPanel.add(jLabel2, null);
      rLogPanel.add(rLogMaxPanel, null);
      rLogMaxPanel.add(txtRMax, null);
      rLogMaxPanel.add(spinnerRMax, null);
      rLogPanel.add(rLogMinPanel, null);
      rLogMinPanel.add(txtRMin, null);
      rLogMinPanel.add(spinnerRMin, null);
      jPanel5.add(jPanel10, null);
      jPanel10.add(jLabel4, null);
      jPanel10.add(jPanel17, null);
      jPanel17.add(txtUMax, null);
      jPanel17.add(spinnerUMax, null);
      jPanel10.add(jPanel16, null);
      jPanel16.add(txtUMin, null);
      jPanel16.add(spinnerUMin, null);
      jPanel5.add(jPanel18, null);
      jPanel18.add(jLabel5, null);
      jPanel18.add(jPanel11, null);
      jPanel11.add(txtGRMax, null);
      jPanel11.add(spinnerGRMax, null);
      jPanel18.add(jPanel9, null);
      jPanel9.add(txtGRMin, null);
      jPanel9.add(spinnerGRMin, null);
      this.add(plotPanel, BorderLayout.CENTER);
      plotPanel.add(scrollPane1, BorderLayout.CENTER);
      scrollPane1.add(panel1, null);
      panel1.add(plotRU, BorderLayout.CENTER);
   }

   /**
    * Releases references and closes both the depth plot and the cross-plot frame. The spinner
    * listener and focusLost read the nulled fields, so the panel is not usable after this call.
    */
   public void close() {
      notifier = null;

      stLASFileData = null;
      stTops = null;
      dLogPlotLimits = null;

      sTitle1 = null;
      sTitle2 = null;

      txtRMax = null;
      txtUMax = null;
      txtGRMax = null;

      spinnerRMax = null;
      spinnerUMax = null;
      spinnerGRMax = null;

      txtRMin = null;
      txtUMin = null;
      txtGRMin = null;

      spinnerRMin = null;
      spinnerUMin = null;
      spinnerGRMin = null;

      scrollPane1 = null;
      panel1 = null;

      if(plotRU != null) plotRU.close();
      plotRU = null;

      if(stPlotXY != null) stPlotXY.delete();
      stPlotXY = null;
      if(plotXY != null) plotXY.close();
      plotXY = null;
   }

   /** This method will allow the display of the Rhomaa-Umaa XY cross Plot in
        a separate JFrame */
   public void showXY(int iVisable) {
      // Any value other than ON hides the frame. The value is stored even when no frame exists.
      this.iVisable = iVisable;
      if(plotXY != null) {
         if(iVisable == brivelioRUPanel.ON) {
            plotXY.setVisible(true);
         } else {
            plotXY.setVisible(false);
         }
      }
   }

   /**
    * Both titles must be non-null, since new String(null) throws a NullPointerException. The
    * cross-plot frame's second title is set to the current depth range, not to sTitle2.
    */
   public void setTitles(String sTitle1, String sTitle2) {
      this.sTitle1 = new String(sTitle1);
      this.sTitle2 = new String(sTitle2);

      if(plotRU != null) {
         plotRU.setTitles(sTitle1, sTitle2);
      }
      if(plotXY != null) {
         plotXY.setTitle1(sTitle1);
         plotXY.setTitle2("Depth Range: " + depthStart + " to " + depthEnd);
      }
   }

   /**
    * Takes depthEnd before depthStart and passes them to brivelioPlot in that same order. The
    * plot's new width and height resize panel1, and the scroll pane is laid out again so its
    * scroll range follows the new size.
    */
   public void setScale(int iScale, double depthEnd, double depthStart) {
      this.depthStart = depthStart;
      this.depthEnd = depthEnd;
      this.iScale = iScale;

      if(plotRU != null) {
         plotRU.setScale(iScale, depthEnd, depthStart);
         int iWidth = plotRU.getPlotWidth();
         int iHeight = plotRU.getPlotHeight();
         panel1.setPreferredSize(new Dimension(iWidth, iHeight));
      }

      scrollPane1.doLayout();
      panel1.doLayout();

      // A new depth range changes which LAS rows fall inside it, so the cross-plot data is rebuilt
      // and sent to the frame with the depth range as its subtitle.
      computeXY();

      if(plotXY != null) {
         plotXY.setData(stPlotXY);
         plotXY.setXYMinMax(dUmaaMin, dUmaaMax, dRhomaaMin, dRhomaaMax);
         plotXY.setTitle2("Depth Range: " + depthStart + " to " + depthEnd);
      }
   }

   public void setTextfield(JTextField text) {
      if(plotRU != null) plotRU.setTextfield(text);
   }

   /**
    * Only stores and forwards the data. The cross-plot points are not rebuilt until the next
    * spinner change, setScale or createPNGXYImage.
    */
   public void setLASFileData(lasFileDataStruct stLASFileData) {
      this.stLASFileData = stLASFileData;
      if(plotRU != null) plotRU.setLASFileData(stLASFileData);
   }

   /**
    * Keeps the given array by reference and refreshes the six text fields from it. The spinners
    * and colour ranges stay as they are.
    */
   public void setLogTrackLimits(double[][] dLogPlotLimits) {
      this.dLogPlotLimits = dLogPlotLimits;
      txtRMin.setText("" + dLogPlotLimits[_RHOMAA][0]);
      txtRMax.setText("" + dLogPlotLimits[_RHOMAA][1]);
      txtUMin.setText("" + dLogPlotLimits[_UMAA][0]);
      txtUMax.setText("" + dLogPlotLimits[_UMAA][1]);
      txtGRMin.setText("" + dLogPlotLimits[_GR][0]);
      txtGRMax.setText("" + dLogPlotLimits[_GR][1]);
      if(plotRU != null) plotRU.setLogTrackLimits(dLogPlotLimits);
   }

   public void setTops(stratListStruct stTops) {
      this.stTops = stTops;
   }

   /**
    * Only forwards to the depth plot. The fields returned by the getters and the cross-plot
    * colours stay unchanged.
    */
   public void setRUMaximum(double dRhomaaMax, double dUmaaMax, double dGRMax) {
      if(plotRU != null) plotRU.setRUMaximum(dRhomaaMax, dUmaaMax, dGRMax);
   }

   public void setRUMinimum(double dRhomaaMin, double dUmaaMin, double dGRMin) {
      if(plotRU != null) plotRU.setRUMinimum(dRhomaaMin, dUmaaMin, dGRMin);
   }

   /**
    * These getters return the colour ranges last read from the spinners, or the defaults if no
    * spinner has changed yet.
    */
   public double getRhomaaMax() {
      return dRhomaaMax;
   }

   public double getUmaaMax() {
      return dUmaaMax;
   }

   public double getGRMax() {
      return dGRMax;
   }

   public double getRhomaaMin() {
      return dRhomaaMin;
   }

   public double getUmaaMin() {
      return dUmaaMin;
   }

   public double getGRMin() {
      return dGRMin;
   }

   /**
    * Returns the same array that focusLost edits in place.
    */
   public double[][] getLimits() {
      return dLogPlotLimits;
   }

   /**
    * Makes two passes over the LAS rows. The first counts rows inside the inclusive depth range,
    * and the second fills arrays of exactly that size in row order. X is the raw Umaa and Y the
    * raw Rhomaa value. The axis bounds set here are fixed, while the frame gets the spinner ranges
    * separately through setXYMinMax. With no LAS data the structure keeps its axis settings but
    * has no point arrays.
    */
   private void computeXY() {
      int countRow = 0;
      int iNum = 0;
      int iRed = 255;
      int iGreen = 255;
      int iBlue = 255;
      double dValue = 0;

      // clear the plot before you re-build it.
      if(stPlotXY != null) stPlotXY.delete();
      stPlotXY = null;

      /* Create the structure for the plot with normal data filling */
      stPlotXY = new plotXYStruct();

      stPlotXY.sTitle1 = new String("Rhomaa-Umaa Cross Plot");
      stPlotXY.iXLog = 0;
      stPlotXY.iXCycles = 1;
      stPlotXY.dXMaximum = 20;
      stPlotXY.dXMinimum = 0;
      stPlotXY.dXIncrement = 5;
      stPlotXY.sXAxis = new String("Umaa, apparent photoelectric factor");

      stPlotXY.iYLog = 0;
      stPlotXY.iYCycles = 1;
      stPlotXY.dYMaximum = 3.2;
      stPlotXY.dYMinimum = 2.0;
      stPlotXY.dYIncrement = 0.1;
      stPlotXY.sYAxis = new String("Rhomaa, apparent matrix density (g/cc)");

      /* size the XY plot data arrays to the rows within the depth range and
            color each point from its Gamma Ray, Rhomaa and Umaa values */
      if(stLASFileData != null) {

         for(int i = 0; i < stLASFileData.iRows; i++) {
            if((stLASFileData.depths[i] >= depthStart) &&
                  (stLASFileData.depths[i] <= depthEnd)) {
               countRow++;
            }
         }
         stPlotXY.iRows = countRow;

         stPlotXY.dX = new double[countRow];
         stPlotXY.dY = new double[countRow];
         stPlotXY.stSymbols = new plotSymbolStruct[countRow];

         iNum = 0;
         for(int i = 0; i < stLASFileData.iRows; i++) {
            if((stLASFileData.depths[i] >= depthStart) &&
                  (stLASFileData.depths[i] <= depthEnd)) {
               // Keeps the second pass from writing past the size counted in the first.
               if(iNum < stPlotXY.iRows) {
                  dValue = stLASFileData.dGR[i];
                  if(dValue < dGRMin) dValue = dGRMin;
                  if(dValue > dGRMax) dValue = dGRMax;
                  // Blue is scaled against dGRMax alone, not against the span from dGRMin. For
                  // example, GR 75 with a maximum of 150 gives 127.
                  iBlue = (int)(255.0 * dValue / dGRMax);

                  stPlotXY.dY[iNum] = stLASFileData.dRhomaa[i];
                  dValue = stLASFileData.dRhomaa[i];
                  if(dValue > dRhomaaMax) dValue = dRhomaaMax;
                  if(dValue < dRhomaaMin) dValue = dRhomaaMin;
                  // Red is inverted, so a higher Rhomaa gives less red. With the defaults
                  // 2.6-2.87, Rhomaa 2.735 gives 255 * (1 - 0.135/0.27) = 127.
                  iRed = (int)(255.0 * (1 - (dValue - dRhomaaMin) / (dRhomaaMax - dRhomaaMin)));
                  if(iRed > 255) iRed = 255;
                  if(iRed < 0) iRed = 0;

                  stPlotXY.dX[iNum] = stLASFileData.dUmaa[i];
                  dValue = stLASFileData.dUmaa[i];
                  if(dValue > dUmaaMax) dValue = dUmaaMax;
                  if(dValue < dUmaaMin) dValue = dUmaaMin;
                  // Green rises with Umaa. With the defaults 4.3-13.6, Umaa 8.95 gives 255 * 4.65
                  // / 9.3 = 127.
                  iGreen = (int)(255.0 * (dValue - dUmaaMin) / (dUmaaMax - dUmaaMin));
                  if(iGreen > 255) iGreen = 255;
                  if(iGreen < 0) iGreen = 0;

                  // Each point gets its own symbol, built from the red, green and blue values
                  // worked out for that row.
                  stPlotXY.stSymbols[iNum] = plotSymbol.getPlotSymbolStructure(1,
                                                                  0, iRed,
                                                                  iGreen, iBlue, "NONE");
                  iNum++;
               }
            }
         }
      }
   }

   /** Write the PNG image and HTML to "stPath" directory */
   public void createPNGImage(brivelioStruct stPath) {
      // Uses the depth plot's current image, so plotRU must still exist, which rules out calling
      // this after close().
      brivelioIO_Files.createImage(stPath, plotRU.getImage());
      brivelioIO_Files.createHTML(stPath);
   }

   /** Write the PNG image and HTML to "stPath" directory */
   public void createPNGXYImage(brivelioStruct stPath) {
      BufferedImage imagePlot = null;
      // The depth range becomes the image subtitle, and the current colour ranges serve as the
      // image's axis limits.
      String sData = "Depth Range: " + depthStart + " to " + depthEnd;
      // compute the cross plot data
      computeXY();
      /* get a buffered image of the plot */
      imagePlot = brivelioRUplotXYBufferedImage.makePlotImage(stPlotXY, sTitle1, sData, dUmaaMin, dUmaaMax, dRhomaaMin, dRhomaaMax);
      // The image and its HTML are written to stPath in the same way as in createPNGImage.
      brivelioIO_Files.createImage(stPath, imagePlot);
      brivelioIO_Files.createHTML(stPath);
      // Each computeXY call deletes and replaces stPlotXY, so the structure is rebuilt once more
      // and handed to the frame. This leaves the frame holding the structure built last.
      computeXY();
      if(plotXY != null) {
         plotXY.setData(stPlotXY);
         plotXY.setXYMinMax(dUmaaMin, dUmaaMax, dRhomaaMin, dRhomaaMax);
      }
   }

   public void actionPerformed(ActionEvent e) {
   }

   /**
    * Handles focus loss for the six limit text fields. Events from any other source leave bOK
    * false and are ignored. A non-numeric entry shows an error dialog and leaves the limits
    * unchanged. A numeric one is written into the shared dLogPlotLimits array, at column 0 for a
    * minimum or column 1 for a maximum. The depth plot is then refreshed and observers are
    * notified.
    */
   protected void focusLost(FocusEvent e) {
      boolean bOK = false;
      String sMessage = new String("");
      String stringVerfiy = new String("");

      if(e.getSource() == txtRMax) {
         bOK = true;
         stringVerfiy = txtRMax.getText();
         sMessage = new String("Maximum Rhomaa Limit Value is a Numeric Field");
      }
      if(e.getSource() == txtRMin) {
         bOK = true;
         stringVerfiy = txtRMin.getText();
         sMessage = new String("Minimum Rhomaa Limit Value is a Numeric Field");
      }
      if(e.getSource() == txtUMax) {
         bOK = true;
         stringVerfiy = txtUMax.getText();
         sMessage = new String("Maximum Umaa Limit Value is a Numeric Field");
      }
      if(e.getSource() == txtUMin) {
         bOK = true;
         stringVerfiy = txtUMin.getText();
         sMessage = new String("Minimum Umaa Limit Value is a Numeric Field");
      }
      if(e.getSource() == txtGRMax) {
         bOK = true;
         stringVerfiy = txtGRMax.getText();
         sMessage = new String("Maximum Gamma Ray Limit Value is a Numeric Field");
      }
      if(e.getSource() == txtGRMin) {
         bOK = true;
         stringVerfiy = txtGRMin.getText();
         sMessage = new String("Minimum Gamma Ray Limit Value is a Numeric Field");
      }

      if(bOK == true) {                     // check a valid value
         if(!cmnString.isNumeric(stringVerfiy)) {
            JOptionPane.showMessageDialog(null, sMessage, "ERROR",
                                          JOptionPane.ERROR_MESSAGE);
         } else {

            if(e.getSource() == txtRMin) {
               dLogPlotLimits[_RHOMAA][0] = cmnString.stringToDouble(txtRMin.getText());
            }
            if(e.getSource() == txtRMax) {
               dLogPlotLimits[_RHOMAA][1] = cmnString.stringToDouble(txtRMax.getText());
            }

            if(e.getSource() == txtUMin) {
               dLogPlotLimits[_UMAA][0] = cmnString.stringToDouble(txtUMin.getText());
            }
            if(e.getSource() == txtUMax) {
               dLogPlotLimits[_UMAA][1] = cmnString.stringToDouble(txtUMax.getText());
            }

            if(e.getSource() == txtGRMin) {
               dLogPlotLimits[_GR][0] = cmnString.stringToDouble(txtGRMin.getText());
            }
            if(e.getSource() == txtGRMax) {
               dLogPlotLimits[_GR][1] = cmnString.stringToDouble(txtGRMax.getText());
            }

            // update Log Plot
            if(plotRU != null) plotRU.setLogTrackLimits(dLogPlotLimits);
            notifier.notifyObservers(new String("RU Log Curve Limits Modified"));
         }
      }
   }
}
