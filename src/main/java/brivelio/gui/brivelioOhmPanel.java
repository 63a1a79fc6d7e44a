/*
 * Builds a resistivity image panel: a header of Rt controls sits above a scrolled brivelioPlot
 * that draws the chosen curve. Two separate sets of limits are kept. The spinners set dRtMin and
 * dRtMax and push them to the plot as Rt limits. The text fields edit the _RT row of the
 * dLogPlotLimits array and push it as log track limits, and both paths notify the observer. The Rt
 * button opens a curve picker frame whose Select button sets iRt, recomputes the spinner range
 * from the data and refreshes the plot.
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
 * Resistivity Imager Interface -
 * Resistivity Imager interface displays one column for Resistivity
 * values.
 */

public class brivelioOhmPanel extends JPanel
															implements ActionListener
{
	/**
	 * Observable that is told about limit and curve changes; close drops the reference.
	 */
	private Observable notifier = null;
	private int iDataType = -1;
	private double depthStart = 0.0;
	private double depthEnd = 0.0;
	private int iScale = -1;
	/**
	 * Per-curve plot limits indexed by curve row, with [row][0] the minimum and [row][1] the
	 * maximum. It is held by reference, so edits in focusLost reach the array the constructor
	 * received, and getLimits returns that same array.
	 */
	private double dLogPlotLimits[][] = null;

	private String sTitle1 = "";
	private String sTitle2 = "";

	//Curve Values
	public static final int _RT = 78;
	/**
	 * Does the drawing; most setters here only forward to it when it exists.
	 */
	private brivelioPlot plotRt = null;
	private lasFileDataStruct stLASFileData = null;
	private stratListStruct stTops = null;

	/**
	 * Curve picker table, set while the picker frame is open and nulled when it closes.
	 */
	private lasCurvesTable pTable = null;
	/**
	 * Passed unchanged to the plot's constructor.
	 */
	private static final int[] SELECTED =
	{20, 10, 21};

	/**
	 * Index of the Rt curve, used both for the LAS data and for LAS_TOOLS; -1 means none chosen
	 * yet.
	 */
	private int iRt = -1;
	/**
	 * Spinner limits within the spinner range 0 to 2000, read back from both spinners on every
	 * spinner change.
	 */
	private double dRtMax = 2000.0;
	private double dRtMin = 0.0;
	private JSpinner spinnerRtMax = null;
	private JSpinner spinnerRtMin = null;
	private JTextField txtRtMax = new javax.swing.JTextField();
	private JTextField txtRtMin = new javax.swing.JTextField();
	private String sRt = "Rt";
	private javax.swing.JButton btnRt = new javax.swing.JButton();

	/**
	 * Shared by every picker frame createRtTable builds, which is why their listeners are removed
	 * before being added again.
	 */
	private javax.swing.JButton btnSelect = new javax.swing.JButton();
	private javax.swing.JButton btnCancel = new javax.swing.JButton();

	private ScrollPane scrollPane1 = new ScrollPane();
	private Panel panelPlot = new Panel();

	/**
	 * Picker window; createRtTable disposes the previous one, so only one is open at a time.
	 */
	private JFrame frame = null;

	public brivelioOhmPanel(Observable notifierIn,
													int iDataTypeIn,
													double depthStartIn,
													double depthEndIn,
													int iScaleIn,
													double dLogPlotLimitsIn[][])
	{
		// A failure while building the layout is only printed, which leaves a partly built panel.
		try
		{
			notifier = notifierIn;
			iDataType = iDataTypeIn;
			depthStart = depthStartIn;
			depthEnd = depthEndIn;
			iScale = iScaleIn;
			dLogPlotLimits = dLogPlotLimitsIn;

			// jbInit reads dLogPlotLimits[_RT], so the array must be non-null with at least 79
			// rows.
			jbInit();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		JPanel panelNorth = new JPanel();
		JPanel panelHeaders = new JPanel();
		JPanel panelDepth = new JPanel();
		JPanel panelLinear = new JPanel();
		JPanel panelRt = new JPanel();
		JPanel panelRtButtons = new JPanel();
		JPanel panelRtMax = new JPanel();
		JPanel panelRtMin = new JPanel();
		JPanel panelZone9 = new JPanel();
		JPanel panelNonLinear = new JPanel();
		JPanel panelScale = new JPanel();
		JPanel panelMiddle = new JPanel();
		JPanel panelNonlinearOuter = new JPanel();
		JPanel panelZone9Outer = new JPanel();
		Panel panelCenter = new Panel();

		JLabel labelTitle = new javax.swing.JLabel();
		JLabel labelDepth = new javax.swing.JLabel();
		JLabel labelLinear = new javax.swing.JLabel();
		JLabel labelColor = new javax.swing.JLabel();
		JLabel labelScheme = new javax.swing.JLabel();

		JLabel labelNonLinear = new javax.swing.JLabel();
		JLabel labelNonColor = new javax.swing.JLabel();
		JLabel labelNonScheme = new javax.swing.JLabel();

		JLabel labelZone9 = new javax.swing.JLabel();

		this.setLayout(new BorderLayout());
		panelNorth.setLayout(new BorderLayout());

		labelTitle.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
		labelTitle.setText("Resistivity Imager");
		panelHeaders.setLayout(new BorderLayout());
		panelHeaders.setPreferredSize(new Dimension(470, 65));

		panelDepth.setBorder(BorderFactory.createEtchedBorder());
		panelDepth.setPreferredSize(new Dimension(70, 10));
		panelDepth.setLayout(new BorderLayout());

		labelDepth.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		labelDepth.setHorizontalAlignment(SwingConstants.CENTER);
		labelDepth.setText("Depth (ft)");

		panelScale.setLayout(new BorderLayout());
		panelLinear.setBorder(BorderFactory.createEtchedBorder());
		panelLinear.setPreferredSize(new Dimension(70, 10));
		panelLinear.setLayout(new GridLayout(3, 1));
		labelLinear.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		labelLinear.setHorizontalAlignment(SwingConstants.CENTER);
		labelLinear.setText("linear");
		labelColor.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		labelColor.setHorizontalAlignment(SwingConstants.CENTER);
		labelColor.setText("color");
		labelScheme.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		labelScheme.setHorizontalAlignment(SwingConstants.CENTER);
		labelScheme.setText("scheme");

		panelMiddle.setLayout(new BorderLayout());
		panelRt.setPreferredSize(new Dimension(150, 10));
		panelRt.setLayout(new BorderLayout());

		// Fires on any spinner value change, whether from the user or from code. It reads both
		// spinners rather than only the one that changed, so after each change the two fields hold
		// the two displayed values.
		ChangeListener rtListener = new ChangeListener()
		{
			public void stateChanged(ChangeEvent changeevent)
			{
				String sTemp = spinnerRtMin.getValue().toString();
				dRtMin = cmnString.stringToDouble(sTemp);
				sTemp = spinnerRtMax.getValue().toString();
				dRtMax = cmnString.stringToDouble(sTemp);
				if (plotRt != null)
					plotRt.setRtLimits(dRtMin, dRtMax);
				notifier.notifyObservers(new String("Ohm Values Changed."));
			}
		};

		panelRtButtons.setLayout(new GridLayout(3, 1));
		panelRtButtons.setBorder(BorderFactory.createEtchedBorder());
		panelRtButtons.setPreferredSize(new Dimension(150, 79));

		btnRt.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnRt.setText(sRt);
		btnRt.addActionListener(this);

		panelRtMin.setLayout(new GridLayout());
		txtRtMin.setForeground(new Color(180, 0, 0));
		// The text fields show the log track limits, unlike the spinners below, which start from
		// the dRtMin and dRtMax defaults of 0 and 2000.
		txtRtMin.setText("" + dLogPlotLimits[_RT][0]);
		txtRtMin.setHorizontalAlignment(SwingConstants.TRAILING);
		// Both fields share one handler; focusLost tells them apart by event source.
		txtRtMin.addFocusListener(new brivelioOhmPanelFocusAdapter(this));

		// The range of 0 to 2000 in steps of 0.1 matches the clamps and one-decimal truncation in
		// setMinMax.
		SpinnerNumberModel spinnerNumberModel1 = new SpinnerNumberModel(dRtMin, 0.0,
				2000.00, 0.1);
		spinnerRtMin = new JSpinner(spinnerNumberModel1);
		spinnerRtMin.setBackground(new Color(221, 47, 135));
		spinnerRtMin.setBorder(BorderFactory.createRaisedBevelBorder());
		spinnerRtMin.setForeground(new Color(221, 47, 135));
		spinnerNumberModel1.addChangeListener(rtListener);

		panelRtMax.setLayout(new GridLayout());
		txtRtMax.setForeground(new Color(180, 0, 0));
		txtRtMax.setText("" + dLogPlotLimits[_RT][1]);
		txtRtMax.setHorizontalAlignment(SwingConstants.TRAILING);
		txtRtMax.addFocusListener(new brivelioOhmPanelFocusAdapter(this));

		SpinnerNumberModel spinnernumbermodel = new SpinnerNumberModel(dRtMax, 0.0,
				2000.00, 0.1);
		spinnerRtMax = new JSpinner(spinnernumbermodel);
		spinnerRtMax.setBackground(Color.cyan);
		spinnerRtMax.setBorder(BorderFactory.createRaisedBevelBorder());
		spinnerRtMax.setForeground(Color.cyan);
		spinnernumbermodel.addChangeListener(rtListener);

		panelNonlinearOuter.setLayout(new BorderLayout());
		panelNonLinear.setLayout(new GridLayout(3, 1));
		panelNonLinear.setBorder(BorderFactory.createEtchedBorder());
		panelNonLinear.setPreferredSize(new Dimension(70, 49));
		labelNonLinear.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		labelNonLinear.setHorizontalAlignment(SwingConstants.CENTER);
		labelNonLinear.setText("non-linear");
		labelNonColor.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		labelNonColor.setHorizontalAlignment(SwingConstants.CENTER);
		labelNonColor.setText("color");
		labelNonScheme.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		labelNonScheme.setHorizontalAlignment(SwingConstants.CENTER);
		labelNonScheme.setText("scheme");

		panelZone9Outer.setLayout(new BorderLayout());
		panelZone9.setLayout(new BorderLayout());
		panelZone9.setBorder(BorderFactory.createEtchedBorder());
		panelZone9.setPreferredSize(new Dimension(70, 49));

		labelZone9.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		labelZone9.setHorizontalAlignment(SwingConstants.CENTER);
		labelZone9.setText("Zone9");

		panelCenter.setLayout(new BorderLayout());

		// The plot must exist before its width and height can size panelPlot, which the scroll
		// pane then scrolls.
		plotRt = new brivelioPlot(5,
															iDataType,
															depthStart,
															depthEnd,
															iScale,
															SELECTED,
															dLogPlotLimits);

		int iWidth = plotRt.getPlotWidth();
		int iHeight = plotRt.getPlotHeight();

		panelPlot.setLayout(new BorderLayout());
		panelPlot.setPreferredSize(new Dimension(iWidth, iHeight));



		this.add(panelNorth, BorderLayout.NORTH);
		panelNorth.add(labelTitle, BorderLayout.NORTH);
		panelNorth.add(panelHeaders, BorderLayout.SOUTH);

		panelHeaders.add(panelDepth, BorderLayout.WEST);
		panelDepth.add(labelDepth, BorderLayout.NORTH);
		panelHeaders.add(panelScale, BorderLayout.CENTER);

		panelLinear.add(labelLinear, null);
		panelLinear.add(labelColor, null);
		panelLinear.add(labelScheme, null);

		panelScale.add(panelLinear, BorderLayout.WEST);
		panelScale.add(panelMiddle, BorderLayout.CENTER);

		panelMiddle.add(panelRt, BorderLayout.WEST);
		panelRt.add(panelRtButtons, BorderLayout.WEST);
		panelRtButtons.add(btnRt, null);
		panelRtButtons.add(panelRtMax, null);
		panelRtMax.add(txtRtMax, null);
		panelRtMax.add(spinnerRtMax, null);
		panelRtButtons.add(panelRtMin, null);
		panelRtMin.add(txtRtMin, null);
		panelRtMin.add(spinnerRtMin, null);

		panelMiddle.add(panelNonlinearOuter, BorderLayout.CENTER);
		panelNonlinearOuter.add(panelNonLinear, BorderLayout.WEST);
		panelNonLinear.add(labelNonLinear, null);
		panelNonLinear.add(labelNonColor, null);
		panelNonLinear.add(labelNonScheme, null);

		panelNonlinearOuter.add(panelZone9Outer, BorderLayout.CENTER);

		this.add(panelCenter, BorderLayout.CENTER);
		panelCenter.add(scrollPane1, BorderLayout.CENTER);
		scrollPane1.add(panelPlot, null);
		panelPlot.add(plotRt, BorderLayout.CENTER);
	}


	/**
	 * Opens a centered, fixed-size window listing the LAS curves with Select and Cancel buttons;
	 * actionPerformed handles both buttons and closes the window.
	 */
	private void createRtTable()
	{
		JPanel panelSouth = new JPanel();
		JPanel panelCenter = new JPanel();
		JScrollPane scrollPane = new JScrollPane();

		// A picker still open is closed first; the new one takes over its buttons.
		if (pTable != null) pTable.close();
		if (frame != null) frame.dispose();

		frame = new JFrame();
		frame.setTitle("Select Resistivity Curve");
		frame.getContentPane().setLayout(new BorderLayout());

		panelSouth.setBorder(BorderFactory.createEtchedBorder());

		btnSelect.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnSelect.setPreferredSize(new Dimension(75, 25));
		btnSelect.setText("Select");
		// Removing and then adding keeps exactly one registration of this panel across repeated
		// openings, so one click does not run actionPerformed twice.
		btnSelect.removeActionListener(this);
		btnSelect.addActionListener(this);
		btnCancel.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnCancel.setPreferredSize(new Dimension(75, 25));
		btnCancel.setText("Cancel");
		btnCancel.removeActionListener(this);
		btnCancel.addActionListener(this);

		panelCenter.setLayout(new BorderLayout());

		// Built from whatever stLASFileData holds, which stays null until setLASFileData is
		// called.
		pTable = new lasCurvesTable(0, stLASFileData);
		scrollPane = pTable.getScrollPane();

		frame.getContentPane().add(panelSouth, BorderLayout.SOUTH);
		panelSouth.add(btnSelect, null);
		panelSouth.add(btnCancel, null);

		frame.getContentPane().add(panelCenter, BorderLayout.CENTER);
		panelCenter.add(scrollPane, BorderLayout.CENTER);

		frame.setSize(new Dimension(350, 250));
		// Centers the window: on a 1920 by 1080 screen the 350 by 250 frame is placed at (785,
		// 415).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setLocation((screenSize.width - frame.getSize().width) / 2,
											(screenSize.height - frame.getSize().height) / 2);
		frame.setResizable(false);
		frame.setVisible(true);
	}


	/**
	 * Drops references and closes the picker and the plot. Methods called afterwards reach fields
	 * set to null here, so the panel is not reused after this.
	 */
	public void close()
	{
		notifier = null;
		dLogPlotLimits = null;

		stLASFileData = null;
		stTops = null;
		sTitle1 = null;
		sTitle2 = null;
		spinnerRtMax = null;
		spinnerRtMin = null;
		txtRtMax = null;
		txtRtMin = null;

		scrollPane1 = null;
		panelPlot = null;

		if (pTable != null)
			pTable.close();
		pTable = null;

		if (frame != null)
			frame.dispose();
		frame = null;

		if (plotRt != null)
			plotRt.close();
		plotRt = null;
	}

	/**
	 * Both titles must be non-null, because new String throws on null; the plot receives the same
	 * strings.
	 */
	public void setTitles(String sTitle1In, String sTitle2In)
	{
		sTitle1 = new String(sTitle1In);
		sTitle2 = new String(sTitle2In);
		if (plotRt != null)
			plotRt.setTitles(sTitle1In, sTitle2In);
	}

	/**
	 * The argument order is end depth before start depth, and it is passed to the plot in that
	 * same order.
	 */
	public void setScale(int iScaleIn, double depthEndIn, double depthStartIn)
	{
		depthStart = depthStartIn;
		depthEnd = depthEndIn;
		iScale = iScaleIn;
		if (plotRt != null)
		{
			plotRt.setScale(iScaleIn, depthEndIn, depthStartIn);
			int iWidth = plotRt.getPlotWidth();
			int iHeight = plotRt.getPlotHeight();
			// The plot's size depends on the scale and depth range, so panelPlot is resized and
			// laid out again for the scroll pane to show the new extent.
			panelPlot.setPreferredSize(new Dimension(iWidth, iHeight));
		}

		scrollPane1.doLayout();
		panelPlot.doLayout();
	}

	public void setTextfield(JTextField textfieldIn)
	{
		if (plotRt != null)
			plotRt.setTextfield(textfieldIn);
	}

	/**
	 * Picks the Rt curve with findUniqueCurve, derives the spinner limits from it, labels the
	 * button with that curve's LAS_TOOLS name, and hands the data and curve index to the plot. iRt
	 * must be set before setMinMax reads it.
	 */
	public void setLASFileData(lasFileDataStruct stLASFileDataIn)
	{
		stLASFileData = stLASFileDataIn;

		iRt = lasFileDataUtility.findUniqueCurve(0, stLASFileData);

		setMinMax();

		// When no curve is found, the button keeps its previous label.
		if (iRt > -1)
		{
			sRt = new String(lasStandardTools.LAS_TOOLS[iRt][1]);
			btnRt.setText(sRt);
		}

		// The data goes to the plot before setRt selects the curve within it.
		if (plotRt != null)
			plotRt.setLASFileData(stLASFileData);

		setRt(iRt);
	}


	/**
	 * set the minimum and maximum scaler values
	 */
	private void setMinMax()
	{
		double[] dPick = null;
		double dRt = 0.0;
		double dRtMinTemp = 0.0;
		double dRtMaxTemp = 0.0;
		int i = 0;
		boolean bFlag = false;

		// Without data, the spinners keep their current values.
		if (stLASFileData == null)
			return;

		dPick = stLASFileData.getData(iRt);

		// Only samples above the null value count. Each becomes 1000 divided by the sample, and
		// the first such value seeds both extremes. For example, samples of 4 and 0.5 give 250 and
		// 2000.
		for (i = 0; i < stLASFileData.iRows; i++)
		{
			if (dPick[i] > stLASFileData.dNull)
			{
				dRt = 1000.0 / dPick[i];
				if (bFlag == false)
				{
					bFlag = true;
					dRtMinTemp = dRt;
					dRtMaxTemp = dRt;
				}
				if (dRtMinTemp > dRt)
					dRtMinTemp = dRt;
				if (dRtMaxTemp < dRt)
					dRtMaxTemp = dRt;
			}
		}
		// Truncates to one decimal and clamps to the spinner range: 1234.56 becomes 1234.5 and
		// 2500 becomes 2000. A negative result lifts the minimum to 0, and with no valid samples
		// both limits end at 0.0.
		dRtMax = (int) (dRtMaxTemp * 10.0) / 10.0;
		if (dRtMax > 2000.0)
			dRtMax = 2000.0;
		dRtMin = (int) (dRtMinTemp * 10.0) / 10.0;
		if (dRtMin < 0.0)
			dRtMin = 0.0;

		// Each setValue that changes a spinner fires rtListener. That reads both spinners back,
		// passes the limits to the plot and notifies observers, so the minimum is kept aside.
		dRtMinTemp = dRtMin;
		spinnerRtMax.setValue(new Double(dRtMax));
		spinnerRtMin.setValue(new Double(dRtMinTemp));
	}

	/**
	 * Forwards the whole limits array to the plot; this panel's own copy of the reference is not
	 * replaced.
	 */
	public void setLogTrackLimits(double dLogPlotLimitsIn[][])
	{
		if (plotRt != null)
			plotRt.setLogTrackLimits(dLogPlotLimitsIn);
	}

	public void setTops(stratListStruct stTopsIn)
	{
		stTops = stTopsIn;
	}

	/**
	 * Only forwards to the plot; iRt and the button label are left unchanged.
	 */
	public void setRt(int iRtIn)
	{
		if (plotRt != null)
			plotRt.setRt(iRtIn);
	}

	public void setRtLimits(double dRtMinIn, double dRtMaxIn)
	{
		if (plotRt != null)
			plotRt.setRtLimits(dRtMinIn, dRtMaxIn);
	}

	public void setRtData()
	{
		if (plotRt != null)
			plotRt.setRtData();
	}

	public int getRt()
	{
		return iRt;
	}

	public double getRtMax()
	{
		return dRtMax;
	}

	public double getRtMin()
	{
		return dRtMin;
	}

	/**
	 * Returns the array that focusLost updates in place.
	 */
	public double[][] getLimits()
	{
		return dLogPlotLimits;
	}

	/**
	 * Implement action listeners for button presses.
	 */
	public void actionPerformed(ActionEvent actionevent)
	{
		// The sources are tested one after another; at most one matches per event.
		if (actionevent.getSource() == btnRt)
		{
			createRtTable();
		}

		if (actionevent.getSource() == btnSelect)
		{
			// The selected table row becomes the curve index used for the data and LAS_TOOLS
			// lookups; if it is -1, the label is left as is.
			if (pTable != null)
				iRt = pTable.getSelectedRow();

			setMinMax();

			if (iRt > -1)
			{
				sRt = new String(lasStandardTools.LAS_TOOLS[iRt][1]);
				btnRt.setText(sRt);
			}

			// Reloads the data into the plot before the new curve is set and its data rebuilt by
			// setRtData.
			if (plotRt != null)
				plotRt.setLASFileData(stLASFileData);

			setRt(iRt);
			setRtData();

			// The picker is closed only after the selection has been read from it.
			if (pTable != null)
				pTable.close();
			pTable = null;
			if (frame != null)
				frame.dispose();
			frame = null;

			notifier.notifyObservers(new String("Ohm Values Changed."));
		}

		// Cancel closes the picker and leaves iRt and all limits as they were.
		if (actionevent.getSource() == btnCancel)
		{
			if (pTable != null)
				pTable.close();
			pTable = null;
			if (frame != null)
				frame.dispose();
			frame = null;
		}
	}

	/**
	 * Writes the plot's current image and then the HTML page for the given data; it needs the
	 * plot, so it cannot run after close.
	 */
	public void createPNGImage(brivelioStruct stBRIVELIODataIn)
	{
		brivelioIO_Files.createImage(stBRIVELIODataIn, plotRt.getImage());
		brivelioIO_Files.createHTML(stBRIVELIODataIn);
	}

	/**
	 * Called through brivelioOhmPanelFocusAdapter when either limit text field loses focus. A
	 * non-numeric entry shows an error dialog and changes nothing. A numeric entry is written into
	 * the _RT row of dLogPlotLimits (minimum at [0], maximum at [1]), then sent to the plot and
	 * announced to observers.
	 */
	protected void focusLost(FocusEvent event)
	{
		boolean bFlag = false;
		String sMessage = new String("");
		String sTemp = new String("");

		if (event.getSource() == txtRtMax)
		{
			bFlag = true;
			sTemp = txtRtMax.getText();
			sMessage = new String("Maximum Conductivity Limit Value is a Numeric Field");
		}
		if (event.getSource() == txtRtMin)
		{
			bFlag = true;
			sTemp = txtRtMin.getText();
			sMessage = new String("Minimum Conductivity Limit Value is a Numeric Field");
		}

		// Events from other components leave bFlag false and are ignored.
		if (bFlag == true)
		{
			if (!cmnString.isNumeric(sTemp))
			{
				JOptionPane.showMessageDialog(null, sMessage, "ERROR",
																			JOptionPane.ERROR_MESSAGE);
				// The invalid text stays in the field, and the next loss of focus validates it
				// again.
				return;
			}

			if (event.getSource() == txtRtMax)
				dLogPlotLimits[_RT][1] = cmnString.stringToDouble(txtRtMax.getText());
			if (event.getSource() == txtRtMin)
				dLogPlotLimits[_RT][0] = cmnString.stringToDouble(txtRtMin.getText());

			setLogTrackLimits(dLogPlotLimits);
			notifier.notifyObservers(new String("Rt Log Curve Limits Modified"));
		}

	}
}
