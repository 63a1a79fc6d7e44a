/*
 * Builds the gamma ray imager view: a header with a curve button, max and min spinners and text
 * fields, and below it a brivelioPlot inside an AWT ScrollPane sized to the plot. The curve button
 * opens a separate window holding a lasCurvesTable. There, Select reads the chosen row as the
 * curve index, recomputes the spinner limits from that curve's data and hands data and curve to
 * the plot, while Cancel only closes the window. Spinner changes push imager limits to the plot,
 * and text field edits write into the shared log limits array when focus leaves the field; both
 * paths then announce the change through the Observable notifier. The focus adapter class forwards
 * focus loss from both text fields back to focusLost here.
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
 * Gamma ray imager panel: a header with the curve button and limit controls above a scrolled
 * brivelioPlot. Edits reach the plot and are announced through the notifier.
 */
public class brivelioGRPanel extends JPanel implements ActionListener
{
	/** Application notifier */

	private Observable			notifier										= null;

	/** Brivelio Imager panel data */

	private int					iDataType										= -1;
	/**
	 * Depth range and scale come from the constructor or setScale and are passed unchanged to
	 * brivelioPlot.
	 */
	private double				depthStart										= 0;
	private double				depthEnd										= 0;
	private int					iScale											= -1;
	/**
	 * Kept by reference, not copied, so the caller, this panel and the plot all see the writes
	 * made in focusLost.
	 */
	private double[][]			dLogPlotLimits									= null;
	private String				sTitle1											= "";
	private String				sTitle2											= "";

	/** brivelioPlot panel */

	public static final int		_GRT											= 80;
	/**
	 * Created in jbInit and null after close, which is why most delegating methods check it first.
	 */
	private brivelioPlot		plotGRt											= null;

	/** LAS file data */

	private lasFileDataStruct	stLASFileData									= null;
	private stratListStruct		stTops											= null;

	/** lasCurvesTable panel */

	private lasCurvesTable		pTable											= null;
	/** Selected curve indices for the plot */
	private static final int[]	SELECTED										= { 13, 12, 14 };

	/** GRt Data */

	private int					iGRt											= -1;
	/**
	 * Imager limits driven by the spinners; 0.15 and 0.0 are only the starting spinner values,
	 * replaced by setMinMax once data arrives.
	 */
	private double				dGRtMax											= 0.15d;
	private double				dGRtMin											= 0.0d;

	/** JPanel component declarations */

	private JSpinner			spinnerGRtMax									= null;
	private JSpinner			spinnerGRtMin									= null;

	/**
	 * These fields edit the log track limits in row _GRT (column 0 min, column 1 max), separate
	 * from the spinners' imager limits.
	 */
	private JTextField			txtGRtMax										= new JTextField();
	private JTextField			txtGRtMin										= new JTextField();

	/**
	 * Button label, kept until a curve is found; then it becomes the LAS_TOOLS name of that curve.
	 */
	private String				sGRt											= "GRt";
	private JButton				btnGRt											= new JButton();
	/**
	 * Reused by every picker window, so their listeners must not pile up (see createGRtTable).
	 */
	private JButton				btnSelect										= new JButton();
	private JButton				btnCancel										= new JButton();
	/**
	 * panelPlot is sized to the plot so the ScrollPane shows scroll bars when the plot is larger
	 * than the view.
	 */
	private ScrollPane			scrollPane1										= new ScrollPane();
	private Panel				panelPlot										= new Panel();

	/** JFrame components */

	private JFrame				frame											= null;

	/** Constructor for plot a gamma ray curve from lasFileData */

	public brivelioGRPanel( Observable pNotifier, int iDataType, double depthStart, double depthEnd, int iScale, double[][] dLimits )
	{
		// Any exception from setup, such as a limits array without row _GRT, is printed and
		// swallowed, so the panel can come back partly built.
		try {
			this.notifier = pNotifier;
			this.iDataType = iDataType;
			this.depthStart = depthStart;
			this.depthEnd = depthEnd;
			this.iScale = iScale;
			this.dLogPlotLimits = dLimits;

			// Runs after the fields are set because jbInit reads dLogPlotLimits and builds the
			// plot from the depth, scale and data type.
			jbInit();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	/** Component initialization. */

	private void jbInit() throws Exception
	{
		// Nesting: the title sits above a bottom row with the depth label on the west and a scale
		// area holding the linear labels, the GRt button with max and min rows, and the non-linear
		// labels.
		JPanel headerPanel = new JPanel();
		JPanel headerBottomPanel = new JPanel();
		JPanel depthPanel = new JPanel();
		JPanel linearPanel = new JPanel();
		JPanel minMaxArea = new JPanel();
		JPanel grtPanel = new JPanel();
		JPanel maxPanel = new JPanel();
		JPanel minPanel = new JPanel();
		JPanel zone9Panel = new JPanel();
		JPanel nonLinearPanel = new JPanel();
		JPanel scalePanel = new JPanel();
		JPanel linearArea = new JPanel();
		JPanel nonLinearArea = new JPanel();
		JPanel nonLinearFill = new JPanel();
		Panel plotContainer = new Panel();

		JLabel titleLabel = new JLabel();
		JLabel depthLabel = new JLabel();
		JLabel linearLabel = new JLabel();
		JLabel colorLabel = new JLabel();
		JLabel schemeLabel = new JLabel();
		JLabel nonLinearLabel = new JLabel();
		JLabel nonLinearColorLabel = new JLabel();
		JLabel nonLinearSchemeLabel = new JLabel();
		JLabel zone9Label = new JLabel();

		this.setLayout( new BorderLayout() );

		headerPanel.setLayout( new BorderLayout() );

		titleLabel.setFont( new Font( "Dialog", Font.BOLD, 16 ) );
		titleLabel.setText( "Gamma Ray Imager" );

		headerBottomPanel.setLayout( new BorderLayout() );
		headerBottomPanel.setPreferredSize( new Dimension( 470, 65 ) );

		depthPanel.setBorder( BorderFactory.createEtchedBorder() );
		depthPanel.setPreferredSize( new Dimension( 70, 10 ) );
		depthPanel.setLayout( new BorderLayout() );
		depthLabel.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		depthLabel.setHorizontalAlignment( SwingConstants.CENTER );
		depthLabel.setText( "Depth (ft)" );

		scalePanel.setLayout( new BorderLayout() );

		linearPanel.setBorder( BorderFactory.createEtchedBorder() );
		linearPanel.setPreferredSize( new Dimension( 70, 10 ) );
		linearPanel.setLayout( new GridLayout( 3, 1 ) );
		linearLabel.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		linearLabel.setHorizontalAlignment( SwingConstants.CENTER );
		linearLabel.setText( "linear" );
		colorLabel.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		colorLabel.setHorizontalAlignment( SwingConstants.CENTER );
		colorLabel.setText( "color" );
		schemeLabel.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		schemeLabel.setHorizontalAlignment( SwingConstants.CENTER );
		schemeLabel.setText( "scheme" );

		linearArea.setLayout( new BorderLayout() );

		minMaxArea.setPreferredSize( new Dimension( 150, 10 ) );
		minMaxArea.setLayout( new BorderLayout() );

		// Shared by both spinner models, so a change to either one re-reads both values and
		// overwrites both dGRtMin and dGRtMax.
		ChangeListener limitListener = new ChangeListener() {
			public void stateChanged( ChangeEvent event )
			{

				String sGRtMin = spinnerGRtMin.getValue().toString();
				dGRtMin = cmnString.stringToDouble( sGRtMin );

				String sGRtMax = spinnerGRtMax.getValue().toString();
				dGRtMax = cmnString.stringToDouble( sGRtMax );

				// plotGRt is null after close.
				if ( plotGRt != null )
					plotGRt.setGRtLimits( dGRtMin, dGRtMax );

				// Notify Observers

				brivelioGRPanel.this.notifier.notifyObservers( new String( "Gamma Ray Values Changed." ) );
			}
		};

		grtPanel.setLayout( new GridLayout( 3, 1 ) );
		grtPanel.setBorder( BorderFactory.createEtchedBorder() );
		grtPanel.setPreferredSize( new Dimension( 150, 79 ) );
		btnGRt.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		btnGRt.setText( sGRt );
		btnGRt.addActionListener( this );

		minPanel.setLayout( new GridLayout() );
		txtGRtMin.setForeground( new Color( 180, 0, 0 ) );
		// Needs dLogPlotLimits to have at least 81 rows, with two entries in row 80; otherwise the
		// exception is thrown here and caught by the constructor.
		txtGRtMin.setText( "" + dLogPlotLimits[_GRT][0] );
		txtGRtMin.setHorizontalAlignment( SwingConstants.TRAILING );
		txtGRtMin.addFocusListener( new brivelioGRPanelFocusAdapter( this ) );

		// Range 0 to 900 in steps of 1, starting at the field default (0.0 for min, 0.15 for max).
		SpinnerNumberModel model = new SpinnerNumberModel( dGRtMin, 0, 900, 1 );
		spinnerGRtMin = new JSpinner( model );
		spinnerGRtMin.setBackground( new Color( 221, 47, 135 ) );
		spinnerGRtMin.setBorder( BorderFactory.createRaisedBevelBorder() );
		spinnerGRtMin.setForeground( new Color( 221, 47, 135 ) );
		// Attached to the model, not the JSpinner, so programmatic setValue calls in setMinMax
		// also trigger it.
		model.addChangeListener( limitListener );

		maxPanel.setLayout( new GridLayout() );
		txtGRtMax.setForeground( new Color( 180, 0, 0 ) );
		txtGRtMax.setText( "" + dLogPlotLimits[_GRT][1] );
		txtGRtMax.setHorizontalAlignment( SwingConstants.TRAILING );
		txtGRtMax.addFocusListener( new brivelioGRPanelFocusAdapter( this ) );

		SpinnerNumberModel model1 = new SpinnerNumberModel( dGRtMax, 0, 900, 1 );
		spinnerGRtMax = new JSpinner( model1 );
		spinnerGRtMax.setBackground( Color.cyan );
		spinnerGRtMax.setBorder( BorderFactory.createRaisedBevelBorder() );
		spinnerGRtMax.setForeground( Color.cyan );
		model1.addChangeListener( limitListener );

		nonLinearArea.setLayout( new BorderLayout() );

		nonLinearPanel.setLayout( new GridLayout( 3, 1 ) );
		nonLinearPanel.setBorder( BorderFactory.createEtchedBorder() );
		nonLinearPanel.setPreferredSize( new Dimension( 70, 49 ) );
		nonLinearLabel.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		nonLinearLabel.setHorizontalAlignment( SwingConstants.CENTER );
		nonLinearLabel.setText( "non-linear" );
		nonLinearColorLabel.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		nonLinearColorLabel.setHorizontalAlignment( SwingConstants.CENTER );
		nonLinearColorLabel.setText( "color" );
		nonLinearSchemeLabel.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		nonLinearSchemeLabel.setHorizontalAlignment( SwingConstants.CENTER );
		nonLinearSchemeLabel.setText( "scheme" );

		nonLinearFill.setLayout( new BorderLayout() );

		zone9Panel.setLayout( new BorderLayout() );
		zone9Panel.setBorder( BorderFactory.createEtchedBorder() );
		zone9Panel.setPreferredSize( new Dimension( 70, 49 ) );
		zone9Label.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		zone9Label.setHorizontalAlignment( SwingConstants.CENTER );
		zone9Label.setText( "Zone9" );

		plotContainer.setLayout( new BorderLayout() );

		// Create Plots

		plotGRt = new brivelioPlot( 6, iDataType, depthStart, depthEnd, iScale, SELECTED, dLogPlotLimits );

		// PlotGRt

		int iWidth = plotGRt.getPlotWidth();
		int iHeight = plotGRt.getPlotHeight();

		panelPlot.setLayout( new BorderLayout() );

		// Without a preferred size matching the plot, the ScrollPane would not know the plot's
		// full extent to scroll over.
		panelPlot.setPreferredSize( new Dimension( iWidth, iHeight ) );

		// add header panel to panel

		this.add( headerPanel, BorderLayout.NORTH );
		headerPanel.add( titleLabel, BorderLayout.NORTH );

		headerPanel.add( headerBottomPanel, BorderLayout.SOUTH );
		headerBottomPanel.add( depthPanel, BorderLayout.WEST );
		depthPanel.add( depthLabel, BorderLayout.NORTH );

		headerBottomPanel.add( scalePanel, BorderLayout.CENTER );

		linearPanel.add( linearLabel, null );
		linearPanel.add( colorLabel, null );
		linearPanel.add( schemeLabel, null );

		scalePanel.add( linearPanel, BorderLayout.WEST );
		scalePanel.add( linearArea, BorderLayout.CENTER );

		linearArea.add( minMaxArea, BorderLayout.WEST );
		minMaxArea.add( grtPanel, BorderLayout.WEST );
		grtPanel.add( btnGRt, null );

		grtPanel.add( maxPanel, null );
		maxPanel.add( txtGRtMax, null );
		maxPanel.add( spinnerGRtMax, null );

		grtPanel.add( minPanel, null );
		minPanel.add( txtGRtMin, null );
		minPanel.add( spinnerGRtMin, null );

		linearArea.add( nonLinearArea, BorderLayout.CENTER );

		nonLinearArea.add( nonLinearPanel, BorderLayout.WEST );
		nonLinearPanel.add( nonLinearLabel, null );
		nonLinearPanel.add( nonLinearColorLabel, null );
		nonLinearPanel.add( nonLinearSchemeLabel, null );

		nonLinearArea.add( nonLinearFill, BorderLayout.CENTER );

		// add plot panel to panel

		this.add( plotContainer, BorderLayout.CENTER );
		// The plot lives inside scrollPane1, which fills the centre of this panel below the
		// header.
		plotContainer.add( scrollPane1, BorderLayout.CENTER );

		scrollPane1.add( panelPlot, null );
		panelPlot.add( plotGRt, BorderLayout.CENTER );
	}

	/** Create the lasCurvesTable */

	private void createGRtTable()
	{
		// Opens the curve picker window; btnSelect and btnCancel route back to actionPerformed.
		JPanel buttonPanel = new JPanel();
		JPanel tablePanel = new JPanel();
		JScrollPane scrollPane = new JScrollPane();

		// A picker still open is closed first; the new one takes over its buttons.
		if ( pTable != null )
			pTable.close();
		// Only one picker exists at a time, because a table and window still open are released
		// before new ones are made.
		if ( frame != null )
			frame.dispose();

		frame = new JFrame();
		frame.setTitle( "Select Gamma Ray Curve" );

		frame.getContentPane().setLayout( new BorderLayout() );

		buttonPanel.setBorder( BorderFactory.createEtchedBorder() );
		btnSelect.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		btnSelect.setPreferredSize( new Dimension( 75, 25 ) );
		btnSelect.setText( "Select" );
		// Removing first keeps exactly one registration, even though this method adds the listener
		// on every call; a second registration would run Select twice per click.
		btnSelect.removeActionListener( this );
		btnSelect.addActionListener( this );

		btnCancel.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
		btnCancel.setPreferredSize( new Dimension( 75, 25 ) );
		btnCancel.setText( "Cancel" );
		btnCancel.removeActionListener( this );
		btnCancel.addActionListener( this );

		tablePanel.setLayout( new BorderLayout() );

		// Create the lasCurvesTable panel

		pTable = new lasCurvesTable( 2, stLASFileData );

		// The placeholder scroll pane is replaced by the table's own scroll pane.
		if ( pTable != null )
			scrollPane = pTable.getScrollPane();

		frame.getContentPane().add( buttonPanel, BorderLayout.SOUTH );
		buttonPanel.add( btnSelect, null );
		buttonPanel.add( btnCancel, null );

		frame.getContentPane().add( tablePanel, BorderLayout.CENTER );
		tablePanel.add( scrollPane, BorderLayout.CENTER );

		// Display Table

		frame.setSize( new Dimension( 350, 250 ) );
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window; on a 1920x1080 screen it lands at (785, 415).
		frame.setLocation( ( screenSize.width - frame.getSize().width ) / 2, ( screenSize.height - frame.getSize().height ) / 2 );
		frame.setResizable( false );
		frame.setVisible( true );
	}

	/** Close (free memory). */

	public void close()
	{
		// Drops every held reference and disposes the picker and the plot; afterwards setScale and
		// setMinMax would dereference the nulled scroll pane and spinners.
		notifier = null;

		dLogPlotLimits = null;
		stLASFileData = null;
		stTops = null;
		sTitle1 = null;
		sTitle2 = null;

		spinnerGRtMax = null;
		spinnerGRtMin = null;
		txtGRtMax = null;
		txtGRtMin = null;
		scrollPane1 = null;
		panelPlot = null;

		if ( pTable != null )
			pTable.close();
		pTable = null;

		if ( frame != null )
			frame.dispose();
		frame = null;

		if ( this.plotGRt != null )
			this.plotGRt.close();
		this.plotGRt = null;
	}

	/** Set Titles */

	public void setTitles( String title1, String title2 )
	{
		// Stores copies; a null title throws NullPointerException from the String constructor.
		sTitle1 = new String( title1 );
		sTitle2 = new String( title2 );

		if ( plotGRt != null )
			plotGRt.setTitles( title1, title2 );
	}

	/**
	 * setScale
	 * 
	 * @param iScale
	 *            int
	 * @param depthEnd
	 *            double
	 * @param depthStart
	 *            double
	 */
	public void setScale( int iScale, double depthEnd, double depthStart )
	{
		// The arguments come as end before start, and the plot receives them in the same order.
		this.depthStart = depthStart;
		this.depthEnd = depthEnd;
		this.iScale = iScale;

		if ( plotGRt != null ) {
			plotGRt.setScale( iScale, depthEnd, depthStart );

			// Resize the internal panel

			int iWidth = plotGRt.getPlotWidth();
			int iHeight = plotGRt.getPlotHeight();

			// The plot's size changes with scale and depth range, so the inner panel is resized to
			// match.
			panelPlot.setPreferredSize( new Dimension( iWidth, iHeight ) );
		}

		// Relays out the scroll pane and inner panel so the new preferred size takes effect.
		scrollPane1.doLayout();
		panelPlot.doLayout();
	}

	/** Set Depth Message Textfield */

	public void setTextfield( JTextField txtWarning )
	{
		if ( plotGRt != null )
			plotGRt.setTextfield( txtWarning );
	}

	/** Set the lasFileData */

	public void setLASFileData( lasFileDataStruct stLASFileData )
	{
		// Order matters: setMinMax reads iGRt, so the curve must be found before the limits are
		// computed.
		this.stLASFileData = stLASFileData;
		this.iGRt = lasFileDataUtility.findUniqueCurve( 2, stLASFileData );

		setMinMax();

		// With no curve found (-1), the button keeps its previous label.
		if ( iGRt > -1 ) {
			this.sGRt = new String( lasStandardTools.LAS_TOOLS[iGRt][1] );
			btnGRt.setText( sGRt );
		}

		if ( plotGRt != null )
			plotGRt.setLASFileData( stLASFileData );

		// The plot receives the data before the curve index.
		setGRt( iGRt );
	}

	/** Set the Min and Max for the lasFileData */

	private void setMinMax()
	{
		// Scans the current curve for its smallest and largest valid values and loads them into
		// the spinners.
		double dMaximum = 0;
		double dMinimum = 0;
		double dValue = 0;
		int iMax = 0;

		if ( stLASFileData != null ) {
			double[] dData = stLASFileData.getData( iGRt );

			for ( int iCtr = 0; iCtr < stLASFileData.iRows; iCtr++ ) {
				// Only values above the file's null marker count; rows at or below it are skipped.
				if ( dData[iCtr] > stLASFileData.dNull ) {
					dValue = dData[iCtr];

					// The first valid value seeds both extremes; with no valid rows both stay 0.
					if ( iMax == 0 ) {
						dMaximum = dValue;
						dMinimum = dValue;
						iMax = 1;
					}

					if ( dMinimum > dValue )
						dMinimum = dValue;

					if ( dMaximum < dValue )
						dMaximum = dValue;
				}
			}

			// Truncates toward zero to one decimal and caps at 150; for example, 123.47 becomes
			// 1234.7, then 1234, then 123.4, and 187.9 becomes 150.0.
			dGRtMax = (int) ( dMaximum * 10 ) / 10.0d;
			if ( dGRtMax > 150 )
				dGRtMax = 150.0;
			// A negative minimum such as -3.2 truncates to -3.2 and is then raised to 0.
			dGRtMin = (int) ( dMinimum * 10 ) / 10.0d;
			if ( dGRtMin < 0 )
				dGRtMin = 0;

			// Each setValue that changes a value fires limitListener, which reads both spinners
			// back, pushes the limits to the plot and notifies observers, so the minimum is kept
			// aside.
			dMinimum = dGRtMin;
			// Example: with spinners at 0 and 0.15 and a computed min of 12.3, setting max to
			// 123.4 fires the listener, which reads the min spinner (still 0) into dGRtMin; the
			// saved 12.3 is then applied and fires it again.
			spinnerGRtMax.setValue( new Double( dGRtMax ) );
			spinnerGRtMin.setValue( new Double( dMinimum ) );
		}
	}

	/** Set the Log Track Limits */

	public void setLogTrackLimits( double[][] dLimits )
	{
		// Passes the array reference itself to the plot.
		if ( plotGRt != null )
			plotGRt.setLogTrackLimits( dLimits );
	}

	/** Set the tops */

	public void setTops( stratListStruct stTops )
	{
		this.stTops = stTops;
	}

	/**
	 * Set the Gamma Ray Curve
	 * 
	 * @param iCurve
	 *            int
	 */

	public void setGRt( int iCurve )
	{
		// Only forwards to the plot; iGRt and the button label are left unchanged.
		if ( plotGRt != null )
			plotGRt.setGRt( iCurve );
	}

	/** Set the Gamma Ray Log limits */

	public void setGRtLimits( double dGRtMin, double dGRtMax )
	{
		// The parameters shadow the fields, so getGRtMin and getGRtMax and the spinners keep their
		// old values.
		if ( plotGRt != null )
			plotGRt.setGRtLimits( dGRtMin, dGRtMax );
	}

	/** Set the Gamma Ray data. */

	public void setGRtData()
	{
		// Called after setGRt on Select so the plot rebuilds its data for the new curve.
		if ( plotGRt != null )
			plotGRt.setGRtData();
	}

	/** Get the Gamma Ray curve number. */

	public int getGRt()
	{
		// -1 when no curve has been found or selected.
		return iGRt;
	}

	/** Get the Gamma Ray Maximum Limit */

	public double getGRtMax()
	{
		// The last value set by the spinner listener or setMinMax.
		return this.dGRtMax;
	}

	/** Get the Gamma Ray Minimum Limit */

	public double getGRtMin()
	{
		return this.dGRtMin;
	}

	/** Get the log curve limits */

	public double[][] getLimits()
	{
		// Returns the shared array, not a copy.
		return this.dLogPlotLimits;
	}

	/** Intercept Button messages. */

	public void actionPerformed( ActionEvent evt )
	{
		// GR Button was pressed

		if ( evt.getSource() == btnGRt ) {
			// Each press closes any open picker and opens a fresh one.
			createGRtTable();
		}

		// Select Button was pressed

		if ( evt.getSource() == btnSelect ) {

			// Get the Gamma ray curve

			if ( pTable != null )
				this.iGRt = pTable.getSelectedRow();

			// Same sequence as setLASFileData, but it uses the table row as the curve index; the
			// row goes directly into LAS_TOOLS and getData.
			setMinMax();

			// A row of -1 (nothing selected) leaves the label unchanged.
			if ( iGRt > -1 ) {
				this.sGRt = new String( lasStandardTools.LAS_TOOLS[iGRt][1] );
				btnGRt.setText( sGRt );
			}

			if ( plotGRt != null )
				plotGRt.setLASFileData( stLASFileData );

			setGRt( iGRt );

			// The plot gets data and curve first, then rebuilds its gamma ray data.
			setGRtData();

			// REMOVE TABLE.

			if ( pTable != null )
				pTable.close();
			// The table and window are released so the next button press starts clean.
			pTable = null;

			if ( frame != null )
				frame.dispose();
			frame = null;

			// Notify Observers

			notifier.notifyObservers( new String( "Gamma Ray Values Changed." ) );

		}

		// Cancel Button was pressed.

		if ( evt.getSource() == btnCancel ) {

			// REMOVE TABLE.

			if ( pTable != null )
				pTable.close();
			// Cancel discards the picker without touching iGRt, the limits or the plot.
			pTable = null;

			if ( frame != null )
				frame.dispose();
			frame = null;
		}
	}

	/**
	 * Create PNG image.
	 * 
	 * @param guiStruct
	 *            the GUI structure
	 */

	public void createPNGImage( brivelioStruct guiStruct )
	{
		// Writes the image from the plot first, then the HTML page; plotGRt is null after close.
		brivelioIO_Files.createImage( guiStruct, plotGRt.getImage() );
		brivelioIO_Files.createHTML( guiStruct );
	}

	/**
	 * Process losing focus events
	 * 
	 * @param e
	 *            FocusEvent
	 */
	protected void focusLost( FocusEvent e )
	{
		// Called through brivelioGRPanelFocusAdapter when either limit text field loses focus;
		// other sources do nothing.
		boolean isNumeric = false;
		String sMessage = new String( "" );
		String sValue = new String( "" );

		// Gamma Ray Maximum

		if ( e.getSource() == txtGRtMax ) {
			isNumeric = true;
			sValue = txtGRtMax.getText();
			sMessage = new String( "Maximum Gamma Ray Limit Value is a Numeric Field" );
		}

		// Gamma Ray Minimum

		if ( e.getSource() == txtGRtMin ) {
			isNumeric = true;
			sValue = txtGRtMin.getText();
			sMessage = new String( "Minimum Gamma Ray Limit Value is a Numeric Field" );
		}

		if ( isNumeric == true ) {

			// Non-numeric text only shows an error dialog; the limits array keeps its previous
			// value and the text stays in the field.
			if ( !cmnString.isNumeric( sValue ) ) {
				JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
			} else {
				// Typing 150 in the max field sets dLogPlotLimits[80][1] to 150.0, then the whole
				// array is sent to the plot and observers are told.
				if ( e.getSource() == txtGRtMax )
					this.dLogPlotLimits[_GRT][1] = cmnString.stringToDouble( this.txtGRtMax.getText() );

				if ( e.getSource() == txtGRtMin )
					this.dLogPlotLimits[_GRT][0] = cmnString.stringToDouble( this.txtGRtMin.getText() );

				// Update the log track limits

				setLogTrackLimits( dLogPlotLimits );

				// Send Gamma Ray Limits Modified

				notifier.notifyObservers( new String( "GRt Log Curve Limits Modified" ) );
			}
		}
	}
}
