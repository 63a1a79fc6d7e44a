/*
 * Builds a Swing panel for a Rhomaa-NPHI depth plot (brivelioPlot) and a separate Rhomaa-NPHI
 * cross-plot frame, with min/max controls for Rhomaa, NPHI and gamma ray above the plot. Two
 * independent sets of limits are edited. The text fields edit rows of the shared dLogPlotLimits
 * array, checked and stored in focusLost. The six spinners edit the d...Min/Max fields, which set
 * the plot's R-N range and the colouring and axis window of the cross plot. After a data, scale or
 * spinner change, computeXY rebuilds stPlotXY from the LAS rows inside the current depth window,
 * and the frame is handed the new struct.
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
import brivelio.plot.brivelioRNplotXYBufferedImage;

import las.lasFileDataStruct;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYStruct;

/**
* <b>brivelioRNPanel</b> 
*      is the Panel container window that creates and contains a brivelioPlot.
*/

public class brivelioRNPanel extends JPanel implements ActionListener
{
	/**
	 * Told of changes by notifyObservers after a spinner change and after a numeric limit text
	 * field is stored.
	 */
	private Observable notifier = null;
	
	//Parameters contained within the plot structure
	private int iDataType = -1;;
	/**
	 * Depth window, inclusive at both ends; computeXY keeps only LAS rows whose depth lies inside
	 * it.
	 */
	private double depthStart = 0.0;;
	private double depthEnd = 0.0;;
	private int iScale = -1;;
	/**
	 * Rows are indexed by _RHOMAA, _NPHI and _GR, with column 0 the minimum and column 1 the
	 * maximum; jbInit reads row 71, so the array needs at least 72 rows of two values each.
	 */
	private double[][] dLogPlotLimits = null;
	
	public static final int OFF                     = 0;
	public static final int ON                      = 1;
	/**
	 * Holds the last value passed to showXY; ON shows the cross-plot frame and any other value
	 * hides it.
	 */
	private int iVisable = OFF;

	//Title Definitions
	private String sTitle1 = "";
	private String sTitle2 = "";
	
	//Log curve indices within the plot limits array
	public static final int 	_RHOMAA     =  71;
	/**
	 * Row indices into dLogPlotLimits for the three curves edited by the text fields.
	 */
	public static final int 	_NPHI	    =    8;
	public static final int 	_GR	        =    0;
	
//	Brivelio Rhomaa-NPHI plot
	private brivelioPlot plotRN = null;
	/**
	 * Cross-plot frame, fed with stPlotXY and the NPHI (x) and Rhomaa (y) spinner ranges.
	 */
	private brivelioRNPlotXYFrame plotXY = null;
	
	private lasFileDataStruct stLASFileData = null;	
	private stratListStruct stTops = null;
	private plotXYStruct stPlotXY = null;
	
	//Tracks shown in the plot
	private static final int[] SELECTED = {17, 6, 9, 5};
	
	/**
	 * Ranges held by the spinners, separate from dLogPlotLimits; computeXY clamps each point's
	 * values to them before turning them into colour channels.
	 */
	private double dGRMax = 150, dGRMin = 0.0;
	private double dRhomaaMax = 2.87, dRhomaaMin = 2.6;
	private double dNPHIMax = 0.30, dNPHIMin = 0.0;
	private JSpinner spinnerRMax = null, spinnerNPMax = null, spinnerGRMax = null;
	/**
	 * Text fields that show and edit dLogPlotLimits entries, not the spinner ranges beside them.
	 */
	private JTextField txtRMax = new JTextField();
	private JTextField txtNPMax = new JTextField();
	private JTextField txtGRMax = new JTextField();
	private JSpinner spinnerRMin = null, spinnerNPMin = null, spinnerGRMin = null;
	private JTextField txtRMin = new JTextField();
	private JTextField txtNPMin = new JTextField();
	private JTextField txtGRMin = new JTextField();

	/**
	 * AWT scroll pane around panel1; panel1 is sized to the plot's width and height so the scroll
	 * pane can scroll over the whole plot.
	 */
	private ScrollPane scrollPane1 = new ScrollPane();
	private Panel panel1 = new Panel();

  /**
   *	Create the brivelioRNPanel object
   *		initializing all required parameters to default values or class handles	
   */
	public brivelioRNPanel(Observable n, int dataType, double zStart, double zEnd, int scale, double[][] limits)
	{
	    // If jbInit throws, for example because limits has too few rows, the error is only printed
	    // and the panel is left partly built.
	    try
	    {
			notifier = n;
			iDataType = dataType;
			depthStart = zStart;
			depthEnd = zEnd;
			iScale = scale;
			dLogPlotLimits = limits;
			jbInit();
	    }
	    catch (Exception e)
	    {
			e.printStackTrace();
	    }
	}

  /**
   *  initialize brivelioRNPanel
   */    
    private void jbInit() throws Exception
    {
	// Inside jbInit the bare name panel1 is this local header JPanel; the field holding the plot
	// is always written this.panel1.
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
	JPanel panel14 = new JPanel();
	JPanel panel15 = new JPanel();
	Panel panel16 = new Panel();
	JLabel label = new JLabel();
	JLabel label1 = new JLabel();
	JLabel label2 = new JLabel();
	JLabel label3 = new JLabel();
	JLabel label4 = new JLabel();
	JLabel label5 = new JLabel();
	setLayout(new BorderLayout());
	panel.setLayout(new BorderLayout());
	label.setFont(new Font("Dialog", Font.BOLD, 16));
	label.setText("Rhomaa-NPHI Imager");
	panel1.setLayout(new BorderLayout());
	panel1.setPreferredSize(new Dimension(470, 65));
	panel2.setBorder(BorderFactory.createEtchedBorder());
	panel2.setPreferredSize(new Dimension(70, 10));
	panel2.setLayout(new BorderLayout());
	label1.setFont(new Font("Dialog", Font.BOLD, 11));
	label1.setHorizontalAlignment(SwingConstants.CENTER);
	label1.setText("Depth (ft)");
	panel14.setLayout(new BorderLayout());
	panel3.setBorder(BorderFactory.createEtchedBorder());
	panel3.setPreferredSize(new Dimension(70, 10));
	panel3.setLayout(new BorderLayout());
	label2.setFont(new Font("Dialog", Font.BOLD, 11));
	label2.setHorizontalAlignment(SwingConstants.CENTER);
	label2.setText("Rma-NPhi");
	panel15.setLayout(new BorderLayout());
	panel4.setPreferredSize(new Dimension(450, 10));
	panel4.setLayout(new GridLayout());
	// All six spinner models share this listener, so a change to any one re-reads all six spinners
	// before updating the plot, the cross plot and the observers.
	ChangeListener changeListener = new ChangeListener() {
	    public void stateChanged(ChangeEvent changeEvent) {

	    	//redraw the Window
	    	String value = spinnerRMin.getValue().toString();
	    	dRhomaaMin = cmnString.stringToDouble(value);
	    	
	    	value = spinnerRMax.getValue().toString();
	    	dRhomaaMax = cmnString.stringToDouble(value);
	    	
	    	value = spinnerNPMin.getValue().toString();
	    	dNPHIMin = cmnString.stringToDouble(value);
	    	
	    	value = spinnerNPMax.getValue().toString();
	    	dNPHIMax = cmnString.stringToDouble(value);
	    	
	    	value = spinnerGRMin.getValue().toString();
	    	dGRMin = cmnString.stringToDouble(value);

	    	value = spinnerGRMax.getValue().toString();
	    	dGRMax = cmnString.stringToDouble(value);

	    	if (plotRN != null)
	    	{
	    		plotRN.setRNMinimum(dRhomaaMin, dNPHIMin, dGRMin);
	    		plotRN.setRNMaximum(dRhomaaMax, dNPHIMax, dGRMax);
	    	}
	    	
	    	// computeXY must run before setData so the frame gets a struct rebuilt with the new
	    	// colour ranges.
	    	computeXY();
	    	if (plotXY != null)
	    	{
	    		plotXY.setData(stPlotXY);
	    		plotXY.setXYMinMax(dNPHIMin, dNPHIMax, dRhomaaMin, dRhomaaMax);
	    	}
	    	notifier.notifyObservers(new String("Rhomaa-NPHI Values Changed."));
	    }
	};
	
	panel5.setLayout(new GridLayout(3,1));
	panel5.setBorder(BorderFactory.createEtchedBorder());
	label3.setFont(new Font("Dialog", Font.BOLD, 11));
	label3.setHorizontalAlignment(SwingConstants.CENTER);
	label3.setText("Rhomaa");
	panel6.setLayout(new GridLayout());
	txtRMin.setForeground(new Color(180, 0, 0));
	// Each text field starts from dLogPlotLimits, while the spinner next to it starts from the
	// default d...Min/Max field.
	txtRMin.setText("" + dLogPlotLimits[_RHOMAA][0]);
	txtRMin.setHorizontalAlignment(SwingConstants.TRAILING);
	txtRMin.addFocusListener(new brivelioRNPanelFocusAdapter(this));
	
	// The starting value must lie within the model's bounds, or SpinnerNumberModel throws
	// IllegalArgumentException; 2.6 lies inside 0.0 to 8.0.
	SpinnerNumberModel model1 =
		new SpinnerNumberModel(dRhomaaMin, 0.0, 8.0, 0.01);
	spinnerRMin = new JSpinner(model1);
	spinnerRMin.setBackground(new Color(221, 47, 135));
	spinnerRMin.setBorder(BorderFactory.createRaisedBevelBorder());
	spinnerRMin.setForeground(new Color(221, 47, 135));
	model1.addChangeListener(changeListener);

	panel7.setLayout(new GridLayout());
	txtRMax.setForeground(new Color(180, 0, 0));
	txtRMax.setText("" + dLogPlotLimits[_RHOMAA][1]);
	txtRMax.setHorizontalAlignment(SwingConstants.TRAILING);
	txtRMax.addFocusListener(new brivelioRNPanelFocusAdapter(this));
	
	SpinnerNumberModel model2 =
		new SpinnerNumberModel(dRhomaaMax, 0.0, 8.0, 0.01);
	spinnerRMax = new JSpinner(model2);
	spinnerRMax.setBackground(Color.cyan);
	spinnerRMax.setBorder(BorderFactory.createRaisedBevelBorder());
	spinnerRMax.setForeground(Color.cyan);
	model2.addChangeListener(changeListener);

	panel11.setLayout(new GridLayout(3,1));
	panel11.setBorder(BorderFactory.createEtchedBorder());
	label4.setFont(new Font("Dialog", Font.BOLD, 11));
	label4.setHorizontalAlignment(SwingConstants.CENTER);
	label4.setText("NPHI");
	panel12.setLayout(new GridLayout());
	txtNPMin.setForeground(new Color(0, 180, 0));
	txtNPMin.setText("" + dLogPlotLimits[_NPHI][0]);
	txtNPMin.setHorizontalAlignment(SwingConstants.TRAILING);
	txtNPMin.addFocusListener(new brivelioRNPanelFocusAdapter(this));

	SpinnerNumberModel model3 =
		new SpinnerNumberModel(dNPHIMin, -0.5, 1.0, 0.01);
	spinnerNPMin = new JSpinner(model3);
	spinnerNPMin.setBackground(new Color(221, 47, 135));
	spinnerNPMin.setBorder(BorderFactory.createRaisedBevelBorder());
	spinnerNPMin.setForeground(new Color(221, 47, 135));
	model3.addChangeListener(changeListener);

	panel13.setLayout(new GridLayout());
	txtNPMax.setForeground(new Color(0, 180, 0));
	txtNPMax.setText("" + dLogPlotLimits[_NPHI][1]);
	txtNPMax.setHorizontalAlignment(SwingConstants.TRAILING);
	txtNPMax.addFocusListener(new brivelioRNPanelFocusAdapter(this));
	
	SpinnerNumberModel model4 =
		new SpinnerNumberModel(dNPHIMax, -0.5, 1.0, 0.01);
	spinnerNPMax = new JSpinner(model4);
	spinnerNPMax.setBackground(Color.cyan);
	spinnerNPMax.setBorder(BorderFactory.createRaisedBevelBorder());
	spinnerNPMax.setForeground(Color.cyan);
	model4.addChangeListener(changeListener);

	panel8.setLayout(new GridLayout(3,1));
	panel8.setBorder(BorderFactory.createEtchedBorder());
	label5.setFont(new Font("Dialog", Font.BOLD, 11));
	label5.setHorizontalAlignment(SwingConstants.CENTER);
	label5.setText("Gamma Ray (API)");
	panel9.setLayout(new GridLayout());
	txtGRMin.setForeground(new Color(0, 0, 180));
	txtGRMin.setText("" + dLogPlotLimits[_GR][0]);
	txtGRMin.setHorizontalAlignment(SwingConstants.TRAILING);
	txtGRMin.addFocusListener(new brivelioRNPanelFocusAdapter(this));
	
	SpinnerNumberModel model5 =
		new SpinnerNumberModel(dGRMin, 0.0, 150.0, 1.0);
	spinnerGRMin = new JSpinner(model5);
	spinnerGRMin.setBackground(new Color(221, 47, 135));
	spinnerGRMin.setBorder(BorderFactory.createRaisedBevelBorder());
	spinnerGRMin.setForeground(new Color(221, 47, 135));
	model5.addChangeListener(changeListener);

	panel10.setLayout(new GridLayout());
	txtGRMax.setForeground(new Color(0, 0, 180));
	txtGRMax.setText("" + dLogPlotLimits[_GR][1]);
	txtGRMax.setHorizontalAlignment(SwingConstants.TRAILING);
	txtGRMax.addFocusListener(new brivelioRNPanelFocusAdapter(this));
	
	SpinnerNumberModel model6 =	new SpinnerNumberModel(dGRMax, 0.0, 600.0, 1.0);
	spinnerGRMax = new JSpinner(model6);
	spinnerGRMax.setBackground(Color.cyan);
	spinnerGRMax.setBorder(BorderFactory.createRaisedBevelBorder());
	spinnerGRMax.setForeground(Color.cyan);
	model6.addChangeListener(changeListener);

	panel16.setLayout(new BorderLayout());
	
	//Create the Rhomaa-NPHI plot
	plotRN = new brivelioPlot(2, iDataType, depthStart, depthEnd, iScale, SELECTED, dLogPlotLimits);
	int iWidth = plotRN.getPlotWidth();
	int iHeight = plotRN.getPlotHeight();
	
	this.panel1.setLayout(new BorderLayout());
	this.panel1.setPreferredSize(new Dimension(iWidth, iHeight));
	
	//Create the X-Y cross plot frame
	this.computeXY();
	plotXY = new brivelioRNPlotXYFrame(stPlotXY);
	plotXY.setXYMinMax(dNPHIMin, dNPHIMax, dRhomaaMin, dRhomaaMax);
	
	// Layout nesting: a title and header row go at NORTH, with the three limit groups (Rhomaa,
	// NPHI, gamma ray) each holding max then min rows, and the scrolled plot at CENTER.
	this.add(panel, BorderLayout.NORTH);
	panel.add(label, BorderLayout.NORTH);
	panel.add(panel1,  BorderLayout.SOUTH);
	panel1.add(panel2, BorderLayout.WEST);
	panel2.add(label1, BorderLayout.NORTH);
	panel1.add(panel14, BorderLayout.CENTER);
	panel3.add(label2, BorderLayout.NORTH);
	panel14.add(panel3, java.awt.BorderLayout.WEST);
	panel14.add(panel15, java.awt.BorderLayout.CENTER);
	panel15.add(panel4, java.awt.BorderLayout.WEST);
	panel4.add(panel5, null);
	panel5.add(label3, null);
	panel5.add(panel7, null);
	panel7.add(txtRMax, null);
	panel7.add(spinnerRMax, null);
	panel5.add(panel6, null);
	panel6.add(txtRMin, null);
	panel6.add(spinnerRMin, null);
	panel4.add(panel11, null);
	panel11.add(label4, null);
	panel11.add(panel13, null);
	panel13.add(txtNPMax, null);
	panel13.add(spinnerNPMax, null);
	panel11.add(panel12, null);
	panel12.add(txtNPMin, null);
	panel12.add(spinnerNPMin, null);
	panel4.add(panel8, null);
	panel8.add(label5, null);
	panel8.add(panel10, null);
	panel10.add(txtGRMax, null);
	panel10.add(spinnerGRMax, null);
	panel8.add(panel9, null);
	panel9.add(txtGRMin, null);
	panel9.add(spinnerGRMin, null);
	this.add(panel16,  BorderLayout.CENTER);
	panel16.add(scrollPane1,  BorderLayout.CENTER);
	scrollPane1.add(this.panel1, null);
	this.panel1.add(plotRN,  BorderLayout.CENTER);
    }

    /**
     * Drops references and closes the plot, the XY struct and the cross-plot frame, in that order;
     * other methods that use these fields can throw NullPointerException afterwards.
     */
    public void close()
    {
		notifier = null;
		stLASFileData = null;
		stTops = null;
		dLogPlotLimits = null;
		sTitle1 = null;
		sTitle2 = null;
		
		txtRMax = null;
		txtNPMax = null;
		txtGRMax = null;
		spinnerRMax = null;
		spinnerNPMax = null;
		spinnerGRMax = null;
		
		txtRMin = null;
		txtNPMin = null;
		txtGRMin = null;
		spinnerRMin = null;
		spinnerNPMin = null;
		spinnerGRMin = null;
		scrollPane1 = null;
		panel1 = null;

		if (plotRN != null) plotRN.close();
		plotRN = null;

		if (stPlotXY != null) stPlotXY.delete();
		stPlotXY = null;
		
		if (plotXY != null) plotXY.close();
		plotXY = null;
    }
    
    /**
     * Records the flag and shows the frame only when visible equals ON; any other value hides it.
     */
    public void showXY(int visible)
    {
    	iVisable = visible;
    	if (plotXY != null)
    	{
    		if (visible == ON) plotXY.setVisible(true);
    		else plotXY.setVisible(false);
    	}
    }
    
    /*
     * 	Set the Title and Subtitle 
     */
    public void setTitles(String s1, String s2)
    {
    	// s1 and s2 must be non-null, because new String(null) throws NullPointerException.
    	sTitle1 = new String(s1);
    	sTitle2 = new String(s2);
    	
    	if (plotRN != null) plotRN.setTitles(s1, s2);
    	
    	if (plotXY != null)
    	{
    		plotXY.setTitle1(s1);
     		// The frame's second title shows the depth range rather than s2.
     		plotXY.setTitle2("Depth Range: " + depthStart + " to " + depthEnd);
    	}
    }

	/*
	 * 	Set the Depth Scaling of the plot, in ft
	 */
	public void setScale(int iScaleIn, double zEnd, double zStart)
	{
		depthStart = zStart;
		depthEnd = zEnd;
		iScale = iScaleIn;
		if (plotRN != null)
		{
			plotRN.setScale(iScaleIn, zEnd, zStart);
			int iWidth = plotRN.getPlotWidth();
			int iHeight = plotRN.getPlotHeight();		
			// The scrolled panel follows the plot's new size, and the doLayout calls below make
			// the scroll pane pick up the change.
			panel1.setPreferredSize(new Dimension(iWidth, iHeight));
		}
		scrollPane1.doLayout();
		panel1.doLayout();
		
		// The depth window has changed, so the cross-plot points are rebuilt for it.
		computeXY();
		if (plotXY != null)
		{
    		plotXY.setData(stPlotXY);
     		plotXY.setXYMinMax(dNPHIMin, dNPHIMax, dRhomaaMin, dRhomaaMax);
     		plotXY.setTitle2("Depth Range: " + depthStart + " to " + depthEnd);
		}
	}

	/*
	 * 	Set the data to use for creating the data plot from the input struct
	 */
	public void setLASFileData(lasFileDataStruct lasfile)
	{
		// Only the depth plot is updated here; the cross-plot points are rebuilt from this data on
		// the next spinner change, setScale call or XY image export.
		stLASFileData = lasfile;
    	if (plotRN != null) plotRN.setLASFileData(lasfile);
	}
	
	/*
	 * 	Reset the log curve limits
	 */
	public void setLogTrackLimits(double[][] dLogTrackLimitsIn)
	{
		//Set the local copy to the input parameter copy
		dLogPlotLimits = dLogTrackLimitsIn;

		//Fill the parameter window panels
		txtRMin.setText("" + dLogPlotLimits[_RHOMAA][0]);
		// The caller's array is kept rather than copied, so focusLost later writes edits straight
		// into it and getLimits returns it.
		txtRMax.setText("" + dLogPlotLimits[_RHOMAA][1]);
		txtNPMin.setText("" + dLogPlotLimits[_NPHI][0]);
		txtNPMax.setText("" + dLogPlotLimits[_NPHI][1]);
		txtGRMin.setText("" + dLogPlotLimits[_GR][0]);
		txtGRMax.setText("" + dLogPlotLimits[_GR][1]);
		
		if (plotRN != null) plotRN.setLogTrackLimits(dLogPlotLimits);
	}

	/*
	 * 	Set the formation top list
	 */
	public void setTops(stratListStruct stFormTops)
	{
		stTops = stFormTops;
	}
	
 
 	/*
 	 * 	Set the R-N Maximum Values
 	 */
 	public void setRNMaximum(double r, double n, double gr)
 	{
 		// Forwards to the plot only; the spinners, the d...Max fields and the getters keep their
 		// previous values.
 		if (plotRN != null) plotRN.setRNMaximum(r, n, gr);
 	}
 	
 	/*
 	 * 	Set the R-N Minimum Values
 	 */
 	public void setRNMinimum(double r, double n, double gr)
 	{
 		// Like setRNMaximum, this leaves the spinners, fields and cross plot unchanged.
 		if (plotRN != null) plotRN.setRNMinimum(r, n, gr);
 	}
 	
 /*
     * 	Set the RN Text Field Object 
     */
    public void setTextfield(JTextField field)
    {
    	if (plotRN != null) plotRN.setTextfield(field);
    }
    
    /*
     * 	Return the current data limits
     */
    public double getRhomaaMax()
    {
    	// These getters return the spinner-driven ranges, not the dLogPlotLimits entries.
    	return dRhomaaMax;
    }
    
    public double getNPHIMax()
    {
    	return dNPHIMax;
    }
    
    public double getGRMax()
    {
    	return dGRMax;
    }
    
    
    public double getRhomaaMin()
    {
    	return dRhomaaMin;
    }
    
    public double getNPHIMin()
    {
    	return dNPHIMin;
    }
    
    public double getGRMin()
    {
    	return dGRMin;
    }
    
    public double[][] getLimits()
    {
    	// Returns the live array, so changes made by the caller show up in this panel.
    	return dLogPlotLimits;
    }
    
    /**
     * Setup the data for the XY plot
     */
    private void computeXY()
    {
    	// Builds a new stPlotXY in two passes over the LAS rows: first count the rows inside the
    	// depth window, then size the arrays and fill them in. Each point is placed at its raw
    	// NPHI (x) and Rhomaa (y), and its symbol colour comes from values clamped to the spinner
    	// ranges.
    	int i, j, iRows=0;
    	int iRed = 255;
    	int iGreen = 255;
    	int iBlue = 255;
    	double dValue = 0.0;
    	
		// The old struct is deleted before it is replaced.
		if (stPlotXY != null) stPlotXY.delete();
		stPlotXY = null;
		stPlotXY = new plotXYStruct();
		
		//Title
		stPlotXY.sTitle1 = new String("Rhomaa-NPHI Cross Plot");
	
		//X-Axis
		stPlotXY.iXLog = 0;
		stPlotXY.iXCycles = 1;
		// Axis extents are fixed at -0.10 to 0.50 on x and 2.0 to 3.20 on y; the spinner ranges
		// reach the frame separately through setXYMinMax.
		stPlotXY.dXMaximum = 0.50;
		stPlotXY.dXMinimum = -0.10;
		stPlotXY.dXIncrement = 0.10;
		stPlotXY.sXAxis = new String("NPHI, Neutron Porosity");
	
		//Y-Axis
		stPlotXY.iYLog = 0;
		stPlotXY.iYCycles = 1;
		stPlotXY.dYMaximum = 3.20;
		stPlotXY.dYMinimum = 2.0;
		stPlotXY.dYIncrement = 0.10;
		stPlotXY.sYAxis = new String("Rhomaa, apparent matrix density (g/cc)");
	
		if (stLASFileData != null)
		{
			for (i = 0; i < stLASFileData.iRows; i++)
			{
		    	if (	(stLASFileData.depths[i] >= depthStart) && 
		    			(stLASFileData.depths[i] <= depthEnd)
		    			)
		    	{
		    		iRows++;
		    	}
			}
			// If no row falls inside the window, the arrays have length zero and the frame gets no
			// points.
			stPlotXY.iRows = iRows;
			stPlotXY.dX = new double[iRows];
			stPlotXY.dY = new double[iRows];
			stPlotXY.stSymbols = new plotSymbolStruct[iRows];
	    	j = 0;
	    	for (i = 0; i < stLASFileData.iRows; i++)
	    	{
		    	if (	(stLASFileData.depths[i] >= depthStart) && 
		    			(stLASFileData.depths[i] <= depthEnd)
		    			)
		    	{
					// The fill pass uses the same depth test as the counting pass, so j never
					// passes iRows; the guard only protects the array writes.
					if (j < stPlotXY.iRows)
					{
						//Current position
						dValue = stLASFileData.dGR[i];
						// Gamma ray is clamped, then divided by dGRMax rather than by the range;
						// with the defaults 0 to 150, a gamma ray of 75 gives blue 127.
						if (dValue < dGRMin) dValue = dGRMin;
						if (dValue > dGRMax) dValue = dGRMax;
						double dR;
						
						//Gr determines the blue color of the diamond
						iBlue = (int) (255.0 * dValue / dGRMax);
						
						//rhomaa determines the red color of the diamond
						double dNew = stLASFileData.dRhomaa[i];
						// The unclamped Rhomaa is stored as the point's y; clamping below changes
						// only the colour.
						stPlotXY.dY[j] = dNew;
						if (dNew > dRhomaaMax) dNew = dRhomaaMax;
						if (dNew < dRhomaaMin) dNew = dRhomaaMin;
						// Red runs opposite to Rhomaa: with 2.6 to 2.87, a Rhomaa of 2.735 gives 1
						// - 0.135/0.27 = 0.5 and red 127. If min equals max, 0/0 gives NaN, and
						// casting NaN to int gives 0.
						dR = 1.0 - ((dNew - dRhomaaMin) / (dRhomaaMax - dRhomaaMin));
						iRed = (int) (255.0 * dR);
						if (iRed > 255) iRed = 255;
						if (iRed < 0) iRed = 0;
						
						//NPHI determines the green color of the diamond
						dNew = stLASFileData.dNPHI[i];
						// The unclamped NPHI is stored as the point's x.
						stPlotXY.dX[j] = dNew;
						if (dNew > dNPHIMax) dNew = dNPHIMax;
						if (dNew < dNPHIMin) dNew = dNPHIMin;
						// Green runs inverse to NPHI; with the defaults 0.0 to 0.30, an NPHI of
						// 0.15 gives 127.
						dR = 1.0 - ((dNew - dNPHIMin) / (dNPHIMax - dNPHIMin));
						iGreen = (int) (255.0 * dR);
						if (iGreen > 255) iGreen = 255;
						if (iGreen < 0) iGreen = 0;
						
						//Combined info
						stPlotXY.stSymbols[j] = plotSymbol.getPlotSymbolStructure(
								1, 0, iRed, iGreen, iBlue, "NONE");
				    	j++;
					}
		    	}
			}
		}
		
    }
    
	/**
	 Create Rhomaa-NPHI Plot, PNG Raster Image Files
	 
	 @param	kstruct		image file settings
	 */
	public void createPNGImage(brivelioStruct kstruct)
	{
		// plotRN must be non-null here; the image file is written first and then the HTML from the
		// same settings.
		brivelioIO_Files.createImage(kstruct, plotRN.getImage());
		brivelioIO_Files.createHTML(kstruct);
	}

	/**
	 Create Rhomaa-NPHI X-Y Plot, PNG Raster Image Files
	 
	 @param	kstruct		image file settings
	 */
	public void createPNGXYImage(brivelioStruct kstruct)
	{
		// This local sTitle2 hides the field; the exported image always uses the depth range as
		// its second title.
		String sTitle2 = "Depth Range: " + depthStart + " to " + depthEnd;
		
		// Rebuilds the points for the image from the current ranges and window; the second
		// computeXY below deletes that struct and gives the frame a new one.
		computeXY();
		brivelioIO_Files.createImage(kstruct, brivelioRNplotXYBufferedImage.makePlotImage(stPlotXY, sTitle1, sTitle2, dNPHIMin, dNPHIMax, dRhomaaMin, dRhomaaMax));
		brivelioIO_Files.createHTML(kstruct);
		
		computeXY();
    	if (plotXY != null)
    	{
    		plotXY.setData(stPlotXY);
     		plotXY.setXYMinMax(dNPHIMin, dNPHIMax, dRhomaaMin, dRhomaaMax);
    	}
	}
	
  	/**   
  	 * 	ActionListener definition, not used       
  	 */    
	public void actionPerformed(ActionEvent e)
	{
	}
	
	/**
	 * 	Validate an edited limit text field and store its value in the log curve limits
	 */
	protected void focusLost(FocusEvent e)
	{
		// bNumber only records that the source is one of the six limit fields; a focus loss from
		// any other component changes nothing.
		boolean bNumber = false;
		
		String sMessage = new String("");
		String sValue = new String("");
		
		if (e.getSource() == txtRMax)
        {	
			// bNumber only marks that the source is one of the limit fields; the actual check is
			// the numeric test below.
			bNumber = true;
        	sValue = txtRMax.getText();
            sMessage = new String("Maximum Rhomaa Limit Value is a Numeric Field");
        }
		
		if (e.getSource() == txtRMin)
        {	
			bNumber = true;
        	sValue = txtRMin.getText();
            sMessage = new String("Minimum Rhomaa Limit Value is a Numeric Field");
        }
		
		if (e.getSource() == txtNPMax)
        {	
			bNumber = true;
        	sValue = txtNPMax.getText();
            sMessage = new String("Maximum Neutron Porosity Limit Value is a Numeric Field");
        }
		
		if (e.getSource() == txtNPMin)
        {	
			bNumber = true;
        	sValue = txtNPMin.getText();
            sMessage = new String("Minimum Neutron Porosity Limit Value is a Numeric Field");
        }
		
		if (e.getSource() == txtGRMax)
        {	
			bNumber = true;
        	sValue = txtGRMax.getText();
            sMessage = new String("Maximum Gamma Ray Limit Value is a Numeric Field");
        }
		
		if (e.getSource() == txtGRMin)
        {	
			bNumber = true;
        	sValue = txtGRMin.getText();
            sMessage = new String("Minimum Gamma Ray Limit Value is a Numeric Field");
        }
		
		if (bNumber)		//String parameter error checking
		{
            if (!cmnString.isNumeric(sValue))
            {
                // A non-numeric entry only raises the error dialog; the limits array keeps its old
                // value and the field keeps the bad text.
                JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        	else
        	{
        		//Capture changes from window to local variables, reset the local brivelioPlots
        		if (e.getSource() == txtRMin)
        		{
        			// Column 0 holds the minimum and column 1 the maximum, matching the way jbInit
        			// and setLogTrackLimits fill the fields.
        			dLogPlotLimits[_RHOMAA][0] = cmnString.stringToDouble(txtRMin.getText());
        		}
        		
        		if (e.getSource() == txtRMax)
        		{
        			dLogPlotLimits[_RHOMAA][1] = cmnString.stringToDouble(txtRMax.getText());
        		}
        		
        		if (e.getSource() == txtNPMin)
        		{
        			dLogPlotLimits[_NPHI][0] = cmnString.stringToDouble(txtNPMin.getText());
        		}
        		
        		if (e.getSource() == txtNPMax)
        		{
        			dLogPlotLimits[_NPHI][1] = cmnString.stringToDouble(txtNPMax.getText());
        		}
        		
        		if (e.getSource() == txtGRMin)
        		{
        			dLogPlotLimits[_GR][0] = cmnString.stringToDouble(txtGRMin.getText());
          		}
        		
        		if (e.getSource() == txtGRMax)
        		{
        			dLogPlotLimits[_GR][1] = cmnString.stringToDouble(txtGRMax.getText());
        		}

    			// Only the depth plot gets the new limits; the cross plot does not use
    			// dLogPlotLimits.
    			if (plotRN != null) plotRN.setLogTrackLimits(dLogPlotLimits);
        		notifier.notifyObservers(new String("RN Log Curve Limits Modified"));
        	}
		}
	}
}
