/*
 * Shows a gamma-ray spectral log plot in a scrolling area under a header where thorium, uranium
 * and potassium values are edited. Each element has a text field holding its row of dLogPlotLimits
 * and a spinner holding a maximum. One shared ChangeListener copies all three spinner values into
 * dTh, dU and dK and sends them to the brivelioPlot. Losing focus on a text field validates it,
 * writes it into the limits array and pushes that array to the plot. Both paths then post a
 * message through the notifier, and most setters forward to the plot only once it exists.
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

import las.lasFileDataStruct;

/**
 * Lays itself out with BorderLayout, with the header in NORTH and the scrolling plot in CENTER.
 */
public class brivelioKUTPanel extends JPanel implements ActionListener {

	/**
	 * Receives the change messages from both editing paths, so it must be non-null before any
	 * spinner or text field is edited; java.util.Observable passes a message on only while its
	 * changed flag is set.
	 */
	private Observable notifier							= null;	
	/**
	 * These are plot settings handed to the brivelioPlot constructor in jbInit; setScale
	 * overwrites the depth range and scale and forwards them to the plot.
	 */
	private int iDataType									= -1;
	private double depthStart								=  0.0;	
	private double depthEnd									=  0.0;	
	private int iScale										= -1;
	/**
	 * Shared by reference with the caller and the plot: focusLost writes column 1 of rows _TH, _U
	 * and _K in place, and getLimits returns this same array.
	 */
	private double[][] dLogPlotLimits				= null;					// [curve][limit]
	/**
	 * These are copies of the last titles given to setTitles; the plot receives the original
	 * arguments.
	 */
	private String sTitle1								= "";
	private String sTitle2								= "";
	/**
	 * Null until jbInit builds it and again after close; every forwarding method checks it for
	 * null except createPNGImage.
	 */
	private brivelioPlot plot							= null;		
	private lasFileDataStruct stLASFileData 	= null;					// structure w/LAS File data
	private stratListStruct stTops						= null;					// structure w/Tops
  		
  /**
   * Row indices into dLogPlotLimits for thorium, uranium and potassium; column 1 of each row is
   * the value shown in and edited through txtTh, txtU and txtK.
   */
  public final static int _TH = 34;
  public final static int _U = 35;
  public final static int _K = 36;
  /**
   * Curve selection passed unchanged to the brivelioPlot constructor.
   */
  private static final int [] SELECTED = {18,2,3,4,19};
  
  /**
   * These are the spinner values sent to plot.setKUTMaximum; the start values seed the spinner
   * models and are overwritten whenever any spinner changes.
   */
  private double dTh = 20.0;
  private double dU = 30.0;
  private double dK = 5.0;
  private JSpinner spinnerTh = null;
  private JSpinner spinnerU = null;
  private JSpinner spinnerK = null;
  /**
   * The text fields edit dLogPlotLimits, not the spinner values, and each gets its own focus
   * adapter in jbInit.
   */
  private JTextField txtU = new JTextField();
  private JTextField txtTh = new JTextField();
  private JTextField txtK = new JTextField();
  /**
   * scrollPane1 holds panel1, which holds the plot; jbInit declares a local JPanel also named
   * panel1, so only this.panel1 refers to this field there.
   */
  private ScrollPane scrollPane1 = new ScrollPane();
  private Panel panel1 = new Panel();

	//******************************************************************************
	//******************************************************************************
  public brivelioKUTPanel(Observable notifier,			// observer
  											  int iDataType,
  												double depthStart,			// min depth
  												double depthEnd,				// max depth
  												int iScale,
  												double[][] dLogPlotLimits) {

		// Any exception from jbInit is printed and swallowed, so the panel can come back half
		// built with plot still null, e.g. when dLogPlotLimits is null or has fewer than 37 rows,
		// since rows 34 to 36 are read before the plot is created.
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
	
	//******************************************************************************
	//******************************************************************************
  private void jbInit() throws Exception {
  	
  	// These locals are layout holders only; panel1 here is a JPanel that shadows the AWT Panel
  	// field this.panel1.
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
  	Panel panel15 = new Panel();
  	JLabel label = new JLabel();
  	JLabel label1 = new JLabel();
  	JLabel label2 = new JLabel();
  	JLabel label3 = new JLabel();
  	JLabel label4 = new JLabel();
  	JLabel label5 = new JLabel();
  	JLabel label6 = new JLabel();
  	
  	setLayout(new BorderLayout());
  	panel.setLayout(new BorderLayout());
  	label.setFont(new Font("Dialog", Font.BOLD, 16));
  	label.setText("Gamma Ray Spectral Imager");
  	panel1.setLayout(new BorderLayout());
  	panel1.setPreferredSize(new Dimension(470, 40));
  	panel2.setBorder(BorderFactory.createEtchedBorder());
  	panel2.setPreferredSize(new Dimension(70, 10));
  	panel2.setLayout(new BorderLayout());
  	label1.setFont(new Font("Dialog", Font.BOLD, 11));
  	label1.setHorizontalAlignment(SwingConstants.CENTER);
  	label1.setText("Depth (ft)");
  	panel11.setLayout(new BorderLayout());
  	panel3.setBorder(BorderFactory.createEtchedBorder());
  	panel3.setPreferredSize(new Dimension(70, 10));
  	panel3.setLayout(new BorderLayout());
  	label2.setFont(new Font("Dialog", Font.BOLD, 11));
  	label2.setHorizontalAlignment(SwingConstants.CENTER);
  	label2.setText("K-U-Th");
  	panel12.setLayout(new BorderLayout());
  	panel4.setPreferredSize(new Dimension(450, 10));
  	panel4.setLayout(new GridLayout());
    // One listener serves all three spinner models, so a change to any spinner rereads all three;
    // e.g. moving thorium to 20.1 with the others untouched sends (20.1, 30.0, 5.0) to the plot.
    // Values pass through toString and cmnString.stringToDouble rather than a cast.
    ChangeListener cl = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        String sValue = spinnerTh.getValue().toString();
        dTh = cmnString.stringToDouble(sValue);
        sValue = spinnerU.getValue().toString();
        dU = cmnString.stringToDouble(sValue);
        sValue = spinnerK.getValue().toString();
        dK = cmnString.stringToDouble(sValue);
        if (plot != null) plot.setKUTMaximum(dTh,dU,dK);
        notifier.notifyObservers(new String("Spectral GR Values Changed."));    		
     }
    };
  	panel5.setLayout(new BorderLayout());
  	panel5.setBorder(BorderFactory.createEtchedBorder());
  	panel5.setPreferredSize(new Dimension(150, 43));
  	label3.setFont(new Font("Dialog", Font.BOLD, 11));
  	label3.setHorizontalAlignment(SwingConstants.CENTER);
  	label3.setText("Thorium (ppm)");
  	panel6.setLayout(new GridLayout());
  	txtTh.setForeground(new Color(0, 180, 0));
  	// The field starts from the limits array, not from dTh, so a text field and its spinner can
  	// show different numbers.
  	txtTh.setText("" + dLogPlotLimits[_TH][1]);
  	txtTh.setHorizontalAlignment(SwingConstants.TRAILING);
  	txtTh.addFocusListener(new brivelioKUTPanelFocusAdapter(this));
    // The spinner starts at dTh with step 0.1 and bounds 0 and 60 (uranium 0 and 80, potassium 0
    // and 20); the listener is attached to the model, so it fires on every model value change.
    SpinnerNumberModel spinnerModel = new SpinnerNumberModel(dTh,0,60,0.1);
    spinnerTh = new JSpinner(spinnerModel);
    spinnerTh.setBackground(Color.cyan);
    spinnerTh.setBorder(BorderFactory.createRaisedBevelBorder());
    spinnerTh.setForeground(Color.cyan);
    spinnerModel.addChangeListener(cl) ;
  	panel9.setLayout(new BorderLayout());
  	panel9.setBorder(BorderFactory.createEtchedBorder());
  	panel9.setPreferredSize(new Dimension(150, 43));
  	label4.setFont(new Font("Dialog", Font.BOLD, 11));
  	label4.setHorizontalAlignment(SwingConstants.CENTER);
  	label4.setText("Uranium (ppm)");
  	panel10.setLayout(new GridLayout());
  	txtU.setForeground(new Color(0, 0, 180));
  	txtU.setText("" + dLogPlotLimits[_U][1]);
  	txtU.setHorizontalAlignment(SwingConstants.TRAILING);
  	txtU.addFocusListener(new brivelioKUTPanelFocusAdapter(this));
    SpinnerNumberModel spinnerModel1 = new SpinnerNumberModel(dU,0,80,0.1);
    spinnerU = new JSpinner(spinnerModel1);
    spinnerU.setBackground(Color.cyan);
    spinnerU.setBorder(BorderFactory.createRaisedBevelBorder());
    spinnerU.setForeground(Color.cyan);
    spinnerModel1.addChangeListener(cl) ;
  	panel7.setLayout(new BorderLayout());
  	panel7.setBorder(BorderFactory.createEtchedBorder());
  	panel7.setPreferredSize(new Dimension(150, 43));
  	label5.setFont(new Font("Dialog", Font.BOLD, 11));
  	label5.setHorizontalAlignment(SwingConstants.CENTER);
  	label5.setText("Potassium (%)");
  	panel8.setLayout(new GridLayout());
  	txtK.setForeground(new Color(180, 0, 0));
  	txtK.setText("" + dLogPlotLimits[_K][1]);
  	txtK.setHorizontalAlignment(SwingConstants.TRAILING);
  	txtK.addFocusListener(new brivelioKUTPanelFocusAdapter(this));
    SpinnerNumberModel spinnerModel2 = new SpinnerNumberModel(dK,0,20,0.1);
    spinnerK = new JSpinner(spinnerModel2);
    spinnerK.setBackground(Color.cyan);
    spinnerK.setBorder(BorderFactory.createRaisedBevelBorder());
    spinnerK.setForeground(Color.cyan);
    spinnerModel2.addChangeListener(cl) ;
  	panel13.setLayout(new BorderLayout());
  	panel14.setLayout(new BorderLayout());
  	panel14.setBorder(BorderFactory.createEtchedBorder());
  	label6.setFont(new Font("Dialog", Font.BOLD, 11));
  	label6.setHorizontalAlignment(SwingConstants.CENTER);
  	label6.setText("Th/U-Th/K");
  	panel15.setLayout(new BorderLayout());
  	
    // Define Plot Window Display Attributes
    plot = new brivelioPlot(1, iDataType, depthStart, depthEnd, iScale, SELECTED, dLogPlotLimits);
    int width = plot.getPlotWidth();
    int height = plot.getPlotHeight();
    // Sizing this.panel1 to the plot's own width and height lets scrollPane1 scroll over the whole
    // plot; setScale repeats this when the scale changes.
    this.panel1.setLayout(new BorderLayout());
    this.panel1.setPreferredSize(new Dimension(width, height));
  	
    // The header puts the title above a row holding the depth label column, the K-U-Th label
    // column, a three-cell grid with a label, text field and spinner per element, and the
    // Th/U-Th/K label filling the rest.
    this.add(panel, java.awt.BorderLayout.NORTH);
  	panel.add(label, java.awt.BorderLayout.NORTH);
  	panel.add(panel1, java.awt.BorderLayout.SOUTH);
  	panel1.add(panel2, java.awt.BorderLayout.WEST);
  	panel2.add(label1, java.awt.BorderLayout.NORTH);
  	panel1.add(panel11, java.awt.BorderLayout.CENTER);
  	panel3.add(label2, java.awt.BorderLayout.NORTH);
  	panel11.add(panel3, java.awt.BorderLayout.WEST);
  	panel11.add(panel12, java.awt.BorderLayout.CENTER);
  	panel12.add(panel4, java.awt.BorderLayout.WEST);
  	panel4.add(panel5, null);
  	panel5.add(label3, java.awt.BorderLayout.NORTH);
  	panel5.add(panel6, java.awt.BorderLayout.CENTER);
  	panel6.add(txtTh, null);
  	panel6.add(spinnerTh, null);
  	panel4.add(panel9, null);
  	panel9.add(label4, java.awt.BorderLayout.NORTH);
  	panel9.add(panel10, java.awt.BorderLayout.CENTER);
  	panel10.add(txtU, null);
  	panel10.add(spinnerU, null);
  	panel4.add(panel7, null);
  	panel7.add(label5, java.awt.BorderLayout.NORTH);
  	panel7.add(panel8, java.awt.BorderLayout.CENTER);
  	panel8.add(txtK, null);
  	panel8.add(spinnerK, null);
  	panel12.add(panel13, java.awt.BorderLayout.CENTER);
  	panel13.add(panel14, java.awt.BorderLayout.CENTER);
  	panel14.add(label6, java.awt.BorderLayout.NORTH);
  	// The plot sits in this.panel1, inside scrollPane1, inside an AWT Panel in the CENTER region.
  	this.add(panel15, java.awt.BorderLayout.CENTER);
  	panel15.add(scrollPane1, java.awt.BorderLayout.CENTER);
  	scrollPane1.add(this.panel1, null);
  	this.panel1.add(plot, java.awt.BorderLayout.CENTER);

  }  
      
 	//******************************************************************************
	//******************************************************************************
	public void close() {
		
		// Drops references and closes the plot, but dTh, dU and dK are kept, so the getters still
		// return the last spinner values; setScale and the listeners dereference the cleared
		// fields, so the panel must not be reused afterwards.
		scrollPane1					= null;
		panel1							= null;
		stLASFileData 			= null;					// structure w/LAS File data
		stTops							= null;					// structure w/Tops
		dLogPlotLimits			= null;
		sTitle1							= null;
		sTitle2							= null;
		spinnerTh						= null;
		spinnerU						= null;
		spinnerK						= null;
		txtU 								= null;
		txtTh								= null;
		txtK								= null;
		
		if (plot != null) plot.close();
		plot									= null;		
	}

	//******************************************************************************
	//******************************************************************************
	public double getTh() {
		// Returns the last thorium spinner value, not the text field limit; setKUTMaximum does not
		// change it, and the same holds for getU and getK.
		return dTh;
	}

	//******************************************************************************
	//******************************************************************************
	public double getU() {
		return dU;
	}

	//******************************************************************************
	//******************************************************************************
	public double getK() {
		return dK;
	}

	//******************************************************************************
	//******************************************************************************
	public double[][] getLimits() {
		// Returns the array passed to the constructor, including edits made through the text
		// fields; setLogTrackLimits does not replace it.
		return dLogPlotLimits;
	}

	//******************************************************************************
	//******************************************************************************
	public void setTitles(String sTitle1, String sTitle2) {
		// new String copies each title, so a null title throws NullPointerException before the
		// plot is updated.
		this.sTitle1 = new String(sTitle1);
		this.sTitle2 = new String(sTitle2);
		if (plot != null) plot.setTitles(sTitle1, sTitle2);
	}
	
	//******************************************************************************
	//******************************************************************************
	public void setScale(int iScale, double depthEnd, double depthStart) {

		// Arguments arrive end before start, and that order is kept when passing them to
		// plot.setScale.
		this.depthStart 	= depthStart;
		this.depthEnd 		= depthEnd;
		this.iScale 			= iScale;
		
		if (plot != null) {
	  	plot.setScale(iScale, depthEnd, depthStart);
	    // A new scale can change the plot's size, so panel1 is resized and both containers are
	    // laid out again to update the scroll range.
	    int width = plot.getPlotWidth();
	    int height = plot.getPlotHeight();
	    panel1.setPreferredSize(new Dimension(width, height));
	  }
	  scrollPane1.doLayout();
  	panel1.doLayout();
	}
	
	//******************************************************************************
	//******************************************************************************
  public void setTextfield(JTextField textField) {
  	// The text field is handed straight to the plot and the panel keeps no reference to it.
  	if (plot != null) plot.setTextfield(textField);
  }
 
	//******************************************************************************
	//******************************************************************************
  public void setLASFileData(lasFileDataStruct stLASFileData) {
  	this.stLASFileData = stLASFileData;
  	// Kept on the panel as well as given to the plot.
  	if (plot != null) plot.setLASFileData(stLASFileData);
  }  

	//******************************************************************************
	//******************************************************************************
  public void setLogTrackLimits(double[][] dLogPlotLimits) {
  	// Only the plot gets the new array; this.dLogPlotLimits, the text fields and getLimits keep
  	// the old one.
  	if (plot != null) plot.setLogTrackLimits(dLogPlotLimits);
  }  

	//******************************************************************************
	//******************************************************************************
  public void setTops(stratListStruct stTops) {
  	// Stored only; not forwarded to the plot.
  	this.stTops = stTops;
  }  

	//******************************************************************************
	//******************************************************************************
  public void setKUTMaximum(double dThTmp, double dUTmp, double dKTmp) {
  	// Sets the plot's maxima directly without moving the spinners or changing dTh, dU and dK.
  	if (plot != null) plot.setKUTMaximum(dThTmp, dUTmp, dKTmp);
  }  

	//******************************************************************************
	//******************************************************************************
	public void createPNGImage (brivelioStruct stKamel) {
		
		//--- generate the graphics image from the plot
		brivelioIO_Files.createImage(stKamel, plot.getImage());
			
		// Writes the HTML after the image taken from plot.getImage(); unlike the other methods,
		// this one does not check plot for null.
		brivelioIO_Files.createHTML (stKamel);
		
	}	

	//*************************************************************************************
	//*************************************************************************************
	public void actionPerformed(ActionEvent e) {
		
		
	}
	
	//*************************************************************************************
	//*************************************************************************************
	protected void focusLost(FocusEvent e) {
		// determine which textfield is involved
		
		int iValid = 0;
		// These stay empty unless the focus event came from one of the three limit fields.
		String sMessage = new String("");
		String sTextfieldValue = new String("");
		
		// Only the three limit text fields set iValid to 1; focus events from any other source are
		// ignored.
		if (e.getSource() == txtTh) {
			iValid = 1;
			sTextfieldValue = txtTh.getText();
			sMessage = new String("Thorium Limit Value is a Numeric Field");
		}
		if (e.getSource() == txtU) {
			iValid = 1;
			sTextfieldValue = txtU.getText();
			sMessage = new String("Uranium Limit Value is a Numeric Field");
		}
		if (e.getSource() == txtK) {
			iValid = 1;
			sTextfieldValue = txtK.getText();
			sMessage = new String("Potassium Limit Value is a Numeric Field");
		}
		
		if (iValid == 1) {
			
			// validate the value
			if(! cmnString.isNumeric(sTextfieldValue)) {
				// Non-numeric text only shows an error dialog; the limit and the typed text stay
				// as they are and nothing is sent to the plot.
				JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
		  }
			else {
				// determine what to do with the value
				if (e.getSource() == txtTh) {
					// For example, typing 12.5 in the thorium field stores 12.5 in
					// dLogPlotLimits[34][1].
					dLogPlotLimits[_TH][1] = cmnString.stringToDouble(txtTh.getText());
				}
				if (e.getSource() == txtU) {
					dLogPlotLimits[_U][1] = cmnString.stringToDouble(txtU.getText());
				}
				if (e.getSource() == txtK) {
					dLogPlotLimits[_K][1] = cmnString.stringToDouble(txtK.getText());
				}
				
				// The same array object goes back to the plot so it redraws with the new limit,
				// then observers are told.
				setLogTrackLimits(dLogPlotLimits);
		  	notifier.notifyObservers(new String("UKTh Log Curve Limits Modified"));    		
			}
		}
		
	}

	
}
