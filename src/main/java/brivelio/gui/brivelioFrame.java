/*
 * Loads well log data, its well header and formation tops from a PC comma delimited file, a LAS 3
 * file, a database search or a data entry frame, and shows them in one of eight plot panels
 * switched through a CardLayout. Menu items, panel buttons and the Reset and Modify buttons reach
 * actionPerformed, while helper frames and panels, which are all given the shared Observable
 * notifier, have their messages arrive as strings in update. getData fetches each kind of data
 * through the static getHeader, getLAS and getTops, keeps a copy in stHeader, stLASFileData or
 * stStrat, and then setLASFileData or setTops hands it to the panels. plot pushes the current
 * depth range, scale and titles to every panel. Limits and curve choices that a panel reports are
 * stored in fields and forwarded to the main and strat panels, and setButtons enables a panel
 * button only when the data that panel needs is loaded.
 */
package brivelio.gui;

import cmn.cmnString;

import gui.guiSearchDirectoryFrameK;

import horizon.gui.horizonEnterDataFrame;
import horizon.gui.regionsMapCSVFrame;
import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;

import iqstrat.gui.iqstratHeadersFrame;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratHeadersUtility;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import brivelio.io.brivelioIO_Files;
import brivelio.brivelioStruct;

import kgs.gui.kgsSearchKGSFrame;
import kgs.io.kgsIOUser;

import las.gui.lasLimitsFrame;
import las.gui.lasRockMapCSVFrame;
import las.lasFileDataStruct;
import las.lasFileDataUtility;

import las3.io.las3Read;

import util.BrowserControl;

/**
 * The frame is both the ActionListener for its own menus and buttons and the Observer of the
 * notifier it creates, so user actions and messages from child frames and panels all end up in
 * this one object.
 */
public class brivelioFrame extends JFrame implements ActionListener, Observer
{
	//
	private brivelioStruct stStruct = null;
	/**
	 * This structure shares stCMN, stICS and stKGS with the caller's brivelioStruct by assignment.
	 * It is the structure handed to the LAS 3 reader, the database search frame and the tops entry
	 * frame.
	 */
	private iqstratStruct stIQ = null;
	//
	private Observable notifier = null;
	//
	private double dStart = 0.;
	/**
	 * dStart and dEnd hold the current view range, which the start and end text fields mirror.
	 * plot passes it to every panel in the order (dEnd, dStart), end first.
	 */
	private double dEnd = 2000.;
	/**
	 * Index of the depth scale, from 0 to 7, matching the menu items 1 to 200 ft/in in order. The
	 * value 6 matches the 100 ft/in item that is selected at start.
	 */
	private int iScale = 6;
	/**
	 * dStartOrig and dEndOrig hold the range that Reset returns to. setLASFileData copies the
	 * current range into them, and clear puts back 0 to 2000.
	 */
	private double dStartOrig = 0.;
	private double dEndOrig = 2000.;
	private int iColorlith = 0;
	//
	// Plot Name.
	public static final int BRIVELIO = 0;
	/**
	 * Panel numbers serve as indexes into btn and URLS and as the cases of changePanel.
	 */
	public static final int KUT = 1;
	public static final int RU = 2;
	public static final int RN = 3;
	public static final int PHI = 4;
	public static final int OHM = 5;
	public static final int GR = 6;
	public static final int STRAT = 7;
	public static final int PD = 8;
	/**
	 * TOTAL equals PD, so btn and the button loop cover indexes 0 to 7 and PD gets no button of
	 * its own.
	 */
	public static final int TOTAL = 8;
	//
	private int iPanel = BRIVELIO;
	//
	private static final String[] URLS = {"/images/brivelio/brivelio.png",
	                                      "/images/brivelio/KUTh.png",
	                                      "/images/brivelio/RU.png",
	                                      "/images/brivelio/RN.png",
	                                      "/images/brivelio/phi.png",
	                                      "/images/brivelio/ohm.png",
	                                      "/images/brivelio/GR.png",
	                                      "/images/brivelio/horizon.png"};
	//
	private String sTitle1 = "";
	private String sTitle2 = "";
	//
	private double dTh = 20.;
	/**
	 * dTh, dU and dK are read from pKUT when its values change and are passed to the main and
	 * strat panels as their maxima.
	 */
	private double dU = 30.;
	private double dK = 5.;
	//
	private double dGRMax = 150.;
	/**
	 * The GR and Rhomaa limits are shared by the RU and RN change messages. Whichever panel
	 * reported last sets them, and both the RU and RN limit sets are then sent on together.
	 */
	private double dGRMin = 0.;
	//
	private double dRhomaaMax = 2.87; // From RU Log Track
	private double dRhomaaMin = 2.60; // From RU Log Track
	private double dUmaaMax = 13.6; // From RU Log Track
	private double dUmaaMin = 4.3; // From RU Log Track
	//
	private double dPHIDiffMax = .08; // From RN Log Track
	private double dPHIDiffMin = -.08; // From RN Log Track
	/**
	 * The NPHI limits change only on the Rhomaa-NPHI message, and the Umaa limits only on the
	 * Rhomaa-Umaa message. Each message resends the other's stored values unchanged.
	 */
	private double dNPHIMax = .30; // From RN Log Track
	private double dNPHIMin = .0; // From RN Log Track
	//
	// Values for modifying limits of the logs.
	private int iRt = -1;
	/**
	 * iRt, iPhit and iGRt hold a curve index, or -1 when there is none. findUniqueCurve sets them
	 * on each load and the panel change messages set them later; setButtons enables the OHM, PHI
	 * and GR buttons only when the matching index is above -1.
	 */
	private double dRtMax = 2000.;
	private double dRtMin = 0.;
	private int iPhit = -1;
	private double dPhitMax = .30;
	private double dPhitMin = .0;
	private int iGRt = -1;
	private double dGRtMax = .15;
	private double dGRtMin = .0;
	//
	private double[][] dLogPlotLimits = {{  0.,150.}, {  0.,150.}, { -1.,  1.}, {  6., 12.}, {  0., 20.},
	                                     {  2.,  3.}, {-0.1,0.30}, {-1.5, .5}, {-0.1,0.30}, {-0.1,0.30},
	                                     { 40.,140.}, {  0.,2000.},{0.,2000.}, {0., 2000.}, {0.1,1000.},
	                                     {0.1,1000.}, {0.1,1000.}, {0.1,1000.},{0.1,1000.}, {0.1,1000.},
	                                     {0.1,1000.}, {0.1,1000.}, {0.1,1000.},{0.1,1000.}, {0.1,1000.},
	                                     {0.1,1000.}, {0.1,1000.}, {0.1,1000.},{0.1,1000.}, {0.1,1000.},
	                                     {0.1,1000.}, {0.1,1000.}, {0.1,1000.},{0.1,1000.},
	                                     {  0.,  30}, {  0., 40.}, {  0., 5.}, {-0.1,0.30}, {  2.,  3.},
	                                     {  0.,  10}, {  0.,  1.}, {  0.,1000.}, {  0., 1.}, {  0., 1.},
	                                     {  0.,  1.}, {  0.,  1.}, {  0.,  1.}, {  0.,1000.}, {  0.,1000.},
	                                     {  0.,1000.},{  0.,1000.},{0.01,1000.},{0.01,1000.},{0.01,1000.},
	                                     {  0.,  1.}, {  0.,  1.}, {  0.,  .5}, {  0.,  .5}, {  0.,  1.},
	                                     {  0.,  .5}, {  0.,  1.}, {  0., 10.}, {  0., 100.}, {  0.,  1.},
	                                     {0.1,1000.}, {0.1,1000.}, {  0.,  1.}, {  0.,  1.}, {  0.,  1.},
	                                     {  0.,  1.}, {  0.,  1.}, {  2.,  3.}, {  0., 20.}, {  0., 60.},
	                                     {-0.3,0.30}, {0.1, 100.}, {0.1, 100.}, {  0.,  1.}, {  0.,2000.},
	                                     {0., 0.30},  {  0.,150.}};
	//
	private iqstratHeadersStruct stHeader = null;
	/**
	 * getData replaces each of these with a copy, and closeData releases them through delete.
	 * setButtons and the plot code test them for null to tell whether that kind of data is loaded.
	 */
	private lasFileDataStruct stLASFileData = null;
	private stratListStruct stStrat = null;
	//
	private boolean bRemember = false;
	/**
	 * Holds the directory the user asked the search frame to remember, so the next image export
	 * starts there instead of in the home directory.
	 */
	private String sRemember = "";
	//
	private guiSearchDirectoryFrameK pSearch = null;
	/**
	 * Opened by displayTopsDataEntry; update reads its tops when the units-modified message
	 * arrives.
	 */
	private horizonEnterDataFrame pTopsEntry = null;
	//
	private brivelioPanel pMain = null;
	/**
	 * There is one panel per card. Each panel gets the same notifier, so changes made inside a
	 * panel come back through update.
	 */
	private brivelioStratUnitPanel pStrat = null;
	private brivelioKUTPanel pKUT = null;
	private brivelioRUPanel pRU = null;
	private brivelioRNPanel pRN = null;
	private brivelioOhmPanel pOhm = null;
	private brivelioPhitPanel pPhit = null;
	private brivelioGRPanel pGR = null;
	//
	// Load Data, 2 - LAS, 5 - tops.
	public static final int _HEADERS = 0; // Curve header information.
	public static final int _LAS3 = 1; // LAS 3 File load.
	public static final int _LAS = 2;
	public static final int _TOPS = 5;
	//
	// Source of Data - File or database.
	public static final int _PC = 0;
	/**
	 * _PC serves both the rock data file and the tops file; the data type given to getData tells
	 * them apart.
	 */
	public static final int _KGS = 1;
	public static final int _LAS_3_FILE = 4;
	public static final int _TOPS_ENTRY = 6;
	//
	private iqstratHeadersFrame pHeaders= null;
	/**
	 * The LAS 3 reader lives from search_LAS until the curves-selected message has read the
	 * header, log data and tops from it.
	 */
	private las3Read pLAS3 = null;
	private regionsMapCSVFrame pMapRegions = null;
	private lasRockMapCSVFrame pMapRockData = null;
	//
	private kgsSearchKGSFrame pKGS = null;
	private lasLimitsFrame pLAS = null;
	//
	// PNG image type.
	private static final int _KAMELEONPNG = 0;
	/**
	 * These image kinds are used both as iPDF values in createPDF and as indexes into PDF, whose
	 * last, empty entry pairs with _IGNORE.
	 */
	private static final int _STRATPNG = 1;
	private static final int _KUTPNG = 2;
	private static final int _RUPNG = 3;
	private static final int _RUXYPNG = 4;
	private static final int _PDPNG = 5;
	private static final int _PDXYPNG = 6;
	private static final int _PHIPNG = 7;
	private static final int _OHMPNG = 8;
	private static final int _GRPNG = 9;
	private static final int _IGNORE = 10;
	//
	private static final String[] PDF = {"KAM","KAMS","KUTh","RU","RUxy","RN","RNxy","PHI","OHM","GR",""};
	/**
	 * The image kind that createPDF writes. changePanel sets it to match the card on show, and
	 * PDFPath(int) sets it directly.
	 */
	private int iPDF = _KAMELEONPNG;
	//
	// Menu
	private JMenuItem mLAS3 = null;
	private JMenuItem mPCTops = null;
	private JMenuItem mPCRock = null;
	private JMenuItem mKGSData = null;
	private JMenuItem mClear = null;
	private JMenuItem mExit = null;
	private JMenuItem mHelp = null;
	private JMenuItem mHeader = null;
	private JMenuItem mHorizon = null;
	//
	private JRadioButtonMenuItem m1 = null;
	private JRadioButtonMenuItem m2 = null;
	private JRadioButtonMenuItem m5 = null;
	private JRadioButtonMenuItem m10 = null;
	private JRadioButtonMenuItem m20 = null;
	private JRadioButtonMenuItem m50 = null;
	private JRadioButtonMenuItem m100 = null;
	private JRadioButtonMenuItem m200 = null;
	//
	private JMenuItem mDisplayPNG = null;
	//
	private JButton btn[] = null;
	//
	private CardLayout cardLayout = new CardLayout();
	/**
	 * Card container holding one plain panel per plot, each shown by the name given when it is
	 * added.
	 */
	private JPanel pnlControl = new JPanel();
	private JPanel pnlBrivelio = new JPanel();
	private JPanel pnlStrat = new JPanel();
	private JPanel pnlKUT = new JPanel();
	private JPanel pnlDepth = new JPanel();
	private JPanel pnlRU = new JPanel();
	private JPanel pnlPD = new JPanel();
	private JPanel pnlRN = new JPanel();
	private JPanel pnlOhm = new JPanel();
	private JPanel pnlPHI = new JPanel();
	private JPanel pnlGR = new JPanel();
	//
	private JButton btnReset = new JButton();
	private JButton btnModify = new JButton();
	/**
	 * Read-only field that the panels write the cursor depth into; setTextDepth gives it to each
	 * of them.
	 */
	private JTextField txtCursor = new JTextField();
	private JTextField txtStart = new JTextField();
	private JTextField txtEnd = new JTextField();
	//  
	//----------------------------------------------------------------------------------------------
	//
	// Constructor.
	public brivelioFrame(brivelioStruct stData)
	{
		//
		try
		{
			// The frame keeps the caller's structure itself. PDFPath, createPDF and the directory
			// reply in update all write its sDirectory and sName.
			stStruct = stData;
			//
			stIQ = new iqstratStruct();
			// stIQ takes the same stCMN, stICS and stKGS objects by assignment, so state changed
			// through either structure is seen through both.
			stIQ.stCMN = stData.stCMN; // Common structure variable. 
			stIQ.bLAS = stData.bLAS;
			stIQ.stICS = stData.stICS; // ICS STRUCT
			stIQ.stKGS = stData.stKGS; // KGS STRUCT
			//
            jbInit();
            //
        }
        catch(Exception e)
        {
            // Any exception thrown while building the window is printed and not rethrown.
            e.printStackTrace();
        }
        //
    }
	//
	//----------------------------------------------------------------------------------------------
	//
	// Builds the menus, the depth controls, the panel buttons and the plot panels.
    private void jbInit() throws Exception
    {
		//
		// Main Menu.
		JMenuBar Menu = new JMenuBar();
		//
		// Sub-Menu.
		JMenu jFile = new JMenu("File");
		JMenu jLoadPCMenu = new JMenu("PC-Load Data");
		JMenu jScale = new JMenu("Depth Scale");
		JMenu jDataEntry = new JMenu("Data Entry");
		JMenu jCreatePNG = new JMenu("Create PNG Image");
		JMenu jHelp = new JMenu("Help");
		//
		// Panels.
		JPanel panel = new JPanel();
		JPanel northPanel = new JPanel();
		JPanel titlePanel = new JPanel();
		JPanel btnPanel = new JPanel();
		JPanel startPanel = new JPanel();
		JPanel endPanel = new JPanel();
		JPanel cursorPanel = new JPanel();
		JPanel resetPanel = new JPanel();
		JPanel modifyPanel = new JPanel();
		//
		// Label.
		JLabel lblTitle = new JLabel();
		JLabel lblSubTitle = new JLabel();
		//
		ButtonGroup bg = new ButtonGroup();
		//
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		//
		notifier = new brivelioFrameObservable();
		// The notifier is created before any panel or helper frame because every one of them is
		// given it, and update on this frame receives all of its messages.
		notifier.addObserver(this);
		//
		// Text Borders.
		TitledBorder border3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Cursor Depth:");
		TitledBorder border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Start Depth:");
		TitledBorder border4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "End Depth:");
		//
		border2.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		border3.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		border4.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		//
		mLAS3 = new JMenuItem("PC - Load Log ASCII Standard (LAS) File"); 
		mLAS3.addActionListener(this);
		//
		mPCTops = new JMenuItem("PC - Load Tops Comma Delimted File"); 
		mPCTops.addActionListener(this);
		//
		mPCRock = new JMenuItem("PC - Load Rock Data Comma Delimted File"); 
		mPCRock.addActionListener(this);
		//
		mKGSData = new JMenuItem("PEI - Load Well Data"); 
		mKGSData.addActionListener(this);
		//
		mClear = new JMenuItem("Clear Data"); 
		mClear.addActionListener(this);
		//
		mExit = new JMenuItem("Exit"); 
		mExit.addActionListener(this);
		//
		jFile.add(mLAS3);
		jFile.add(mPCTops);
		jFile.add(mPCRock);
		jFile.add(mKGSData);
		jFile.addSeparator();
		jFile.add(mClear);
		jFile.add(mExit);
		//
		m1 = new JRadioButtonMenuItem("1 ft / in");
		m1.setFont(new Font("Dialog", Font.BOLD, 10));
		m1.setHorizontalTextPosition(SwingConstants.RIGHT);
		m1.addActionListener(this);
		bg.add(m1);
		//
		m2 = new JRadioButtonMenuItem("2 ft / in");
		m2.setFont(new Font("Dialog", Font.BOLD, 10));
		m2.setHorizontalTextPosition(SwingConstants.RIGHT);
		m2.addActionListener(this);
		bg.add(m2);
		//
		m5 = new JRadioButtonMenuItem("5 ft / in");
		m5.setFont(new Font("Dialog", Font.BOLD, 10));
		m5.setHorizontalTextPosition(SwingConstants.RIGHT);
		m5.addActionListener(this);
		bg.add(m5);
		//
		m10 = new JRadioButtonMenuItem("10 ft / in");
		m10.setFont(new Font("Dialog", Font.BOLD, 10));
		m10.setHorizontalTextPosition(SwingConstants.RIGHT);
		m10.addActionListener(this);
		bg.add(m10);
		//
		m20 = new JRadioButtonMenuItem("20 ft / in");
		m20.setFont(new Font("Dialog", Font.BOLD, 10));
		m20.setHorizontalTextPosition(SwingConstants.RIGHT);
		m20.addActionListener(this);
		bg.add(m20);
		//
		m50 = new JRadioButtonMenuItem("50 ft / in");
		m50.setFont(new Font("Dialog", Font.BOLD, 10));
		m50.setHorizontalTextPosition(SwingConstants.RIGHT);
		m50.addActionListener(this);
		bg.add(m50);
		//
		m100 = new JRadioButtonMenuItem("100 ft / in");
		m100.setFont(new Font("Dialog", Font.BOLD, 10));
		// 100 ft/in is selected because it matches the starting iScale of 6.
		m100.setSelected(true);
		m100.setHorizontalTextPosition(SwingConstants.RIGHT);
		m100.addActionListener(this);
		bg.add(m100);
		//
		m200 = new JRadioButtonMenuItem("200 ft / in");
		m200.setFont(new Font("Dialog", Font.BOLD, 10));
		m200.setHorizontalTextPosition(SwingConstants.RIGHT);
		m200.addActionListener(this);
		bg.add(m200);
		//
		jScale.add(m1);
		jScale.add(m2);
		jScale.add(m5);
		jScale.add(m10);
		jScale.add(m20);
		jScale.add(m50);
		jScale.add(m100);
		jScale.add(m200);
		//
		mHeader = new JMenuItem("Data Entry - Well Information");
		mHeader.addActionListener(this);
		//
		mHorizon = new JMenuItem("Data Entry - Formation Tops");
		mHorizon.addActionListener(this);
		//
		jDataEntry.add(mHeader);
		jDataEntry.addSeparator();
		jDataEntry.add(mHorizon);
		//
		mDisplayPNG = new JMenuItem("Create PDF Document of Plot");
		mDisplayPNG.setFont(new Font("Dialog", Font.BOLD, 11));
		mDisplayPNG.addActionListener(this);
		jCreatePNG.add(mDisplayPNG);
		//
		mHelp = new JMenuItem("Help"); // This opens up a Browser.
		mHelp.addActionListener(this);
		jHelp.add(mHelp);
		//
		Menu.add(jFile);
		Menu.add(jScale);
		Menu.add(jDataEntry);
		Menu.add(jCreatePNG);
		Menu.add(jHelp);
		//
		setJMenuBar(Menu);
		//
		setTitle("KIMELEON");
		getContentPane().setLayout(new BorderLayout());
		northPanel.setLayout(new BorderLayout());
		//
		titlePanel.setLayout(new BorderLayout());
		lblTitle.setFont(new Font("Dialog", Font.BOLD, 20));
		lblTitle.setHorizontalAlignment(SwingConstants.LEFT);
		lblTitle.setText("KIMELEON");
		lblSubTitle.setFont(new Font("Dialog", Font.BOLD, 11));
		lblSubTitle.setText("Prairie Earth Institute (PEI)");
		//
		pnlDepth.setBorder(BorderFactory.createEtchedBorder());
		pnlDepth.setLayout(new GridLayout());
		//
		btnReset.setFont(new Font("Dialog", Font.BOLD, 11));
		btnReset.setText("Reset");
		btnReset.addActionListener(this);
		//
		btnModify.setFont(new Font("Dialog", Font.BOLD, 11));
		btnModify.setText("Modify");
		btnModify.addActionListener(this);
		//
		cursorPanel.setBorder(border3);
		cursorPanel.setLayout(new BorderLayout());
		txtCursor.setEditable(false);
		txtCursor.setText("0.0");
		txtCursor.setHorizontalAlignment(SwingConstants.TRAILING);
		//
		// Do not place Focus lister on this field.
		//
		startPanel.setBorder(border2);
		startPanel.setLayout(new BorderLayout());
		// The start and end fields show the default 0 to 2000 range until data is loaded.
		txtStart.setText("" + dStart);
		txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
		// focusLost below acts only when the event source is txtStart or txtEnd, checking that the
		// text is numeric before storing it.
		txtStart.addFocusListener(new brivelioFrameFocusAdapter(this));
		//
		endPanel.setBorder(border4);
		endPanel.setLayout(new BorderLayout());
		txtEnd.setText("" + dEnd);
		txtEnd.setHorizontalAlignment(SwingConstants.TRAILING);
		txtEnd.addFocusListener(new brivelioFrameFocusAdapter(this));
		//
		btnPanel.setBorder(BorderFactory.createEtchedBorder());
		//
		btn = new JButton[TOTAL];
		//
		for (int i = 0; i < TOTAL; i++)
		{
			//
			btn[i] = new JButton(createImageIcon(URLS[i]));
			// Each icon comes from URLS at the same index, so the order of URLS must follow
			// BRIVELIO through STRAT. A missing image leaves a button with a null icon.
			btn[i].setPreferredSize(new Dimension(48, 48));
			btn[i].addActionListener(this);
			//
			btnPanel.add(btn[i], null);
		}
		//
		pnlControl.setLayout(cardLayout);
		//
		pnlBrivelio.setLayout(new BorderLayout());
		// Every panel starts with the default range, the default scale and the shared
		// dLogPlotLimits array. The strat panel also receives the ICS structure.
		pMain = new brivelioPanel(notifier, 0, dStart, dEnd, iScale, dLogPlotLimits);
		//
		pnlStrat.setLayout(new BorderLayout());
		pStrat = new brivelioStratUnitPanel(notifier, 0, dStart, dEnd, iScale, dLogPlotLimits, stStruct.stICS);
		//
		pnlKUT.setLayout(new BorderLayout());
		pKUT = new brivelioKUTPanel(notifier, 0, dStart, dEnd, iScale, dLogPlotLimits);
		//
		pnlRU.setLayout(new BorderLayout());
		pRU = new brivelioRUPanel(notifier, 0, dStart, dEnd, iScale, dLogPlotLimits);
		//
		pnlRN.setLayout(new BorderLayout());
		pRN = new brivelioRNPanel(notifier, 0, dStart, dEnd, iScale, dLogPlotLimits);
		//
		pnlOhm.setLayout(new BorderLayout());
		pOhm = new brivelioOhmPanel(notifier, 0, dStart, dEnd, iScale, dLogPlotLimits);
		//
		pnlPHI.setLayout(new BorderLayout());
		pPhit = new brivelioPhitPanel(notifier, 0, dStart, dEnd, iScale, dLogPlotLimits);
		//
		pnlGR.setLayout(new BorderLayout());
		pGR = new brivelioGRPanel(notifier, 0, dStart, dEnd, iScale, dLogPlotLimits);
		//
		setButtons();
		//
		setTextDepth(); // Set the text depth.
		//
		addWindowListener(new WindowAdapter() 
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				close();
				// close() clears stStruct when not running standalone.
				if (stStruct != null && stStruct.stCMN.bStandalone) System.exit(0);
			}
		});
		//
		// Panels.
		getContentPane().add(northPanel, BorderLayout.NORTH);
		northPanel.add(titlePanel, BorderLayout.NORTH);
		titlePanel.add(lblTitle, BorderLayout.WEST);
		titlePanel.add(lblSubTitle, BorderLayout.EAST);
		//
		northPanel.add(pnlDepth, BorderLayout.CENTER);
		pnlDepth.add(cursorPanel, null);
		cursorPanel.add(txtCursor, BorderLayout.NORTH);
		pnlDepth.add(resetPanel, null);
		resetPanel.add(btnReset, null);
		pnlDepth.add(startPanel, null);
		startPanel.add(txtStart, BorderLayout.CENTER);
		pnlDepth.add(endPanel, null);
		endPanel.add(txtEnd, BorderLayout.CENTER);
		pnlDepth.add(modifyPanel, null);
		modifyPanel.add(btnModify, null);
		//
		northPanel.add(btnPanel, BorderLayout.SOUTH);
		//
		getContentPane().add(pnlControl, BorderLayout.CENTER);
		//
		pnlControl.add(pnlBrivelio, "BRIVELIO");
		// Card names here must match the strings changePanel passes to cardLayout.show. RN and PD
		// both show the PHIDIFF card.
		pnlBrivelio.add(pMain, BorderLayout.CENTER);
		//
		pnlControl.add(pnlKUT, "KUT");
		pnlKUT.add(pKUT, BorderLayout.CENTER);
		//
		pnlControl.add(pnlRU, "RUMA");
		pnlRU.add(pRU, BorderLayout.CENTER);
		//
		pnlControl.add(pnlRN, "PHIDIFF");
		pnlRN.add(pRN, BorderLayout.CENTER);
		//
		pnlControl.add(pnlOhm, "OHM");
		pnlOhm.add(pOhm, BorderLayout.CENTER);
		//
		pnlControl.add(pnlPHI, "PHIT");
		pnlPHI.add(pPhit, BorderLayout.CENTER);
		//
		pnlControl.add(pnlGR, "GRT");
		pnlGR.add(pGR, BorderLayout.CENTER);
		//
		pnlControl.add(pnlStrat, "STRAT");
		pnlStrat.add(pStrat, BorderLayout.CENTER);
		//
		setSize(750, d.height - 50);
		// The height is the screen height less 50 and the frame is centred vertically, so y is
		// always 25: on a 1080-pixel screen the height is 1030 and y is (1080 - 1030) / 2 = 25.
		setLocation(25, (d.height - getSize().height) / 2);
		setResizable(true);
		setVisible(true);
        //
    }
	//
	//----------------------------------------------------------------------------------------------
	//
	// Loads an icon from the class path; returns null if the resource is missing.
	protected ImageIcon createImageIcon(String path)
	{
		//
		URL imgURL = getClass().getResource(path);
		//
		ImageIcon ii = null;
		//
		if (imgURL != null)
		{
			ii = new ImageIcon(imgURL);
			//
		}
		else
		{
			// A missing resource is only reported on standard error, and the caller gets null
			// back.
			System.err.println("Couldn't find file: " + path);
			//
		}
		//
		return ii;
		//
	}
	//
	//----------------------------------------------------------------------------------------------
	//
	// Direct call.
	private void plot()
	{
		//
		if (pMain != null)
		{
			// Each panel receives end before start in setScale, and any panel not yet built is
			// skipped. updateUI on the card panel refreshes it after the new scale and titles are
			// set.
			pMain.setScale(iScale, dEnd, dStart);
			pMain.setTitles(sTitle1, sTitle2);
			pnlBrivelio.updateUI();
		}
		if (pStrat != null)
		{
			pStrat.setScale(iScale, dEnd, dStart);
			pStrat.setTitles(sTitle1, sTitle2);
			pnlStrat.updateUI();
		}
		//
		if (pKUT != null)
		{
			pKUT.setScale(iScale, dEnd, dStart);
			pKUT.setTitles(sTitle1, sTitle2);
			pnlKUT.updateUI();
		}
		if (pRU != null)
		{
			pRU.setScale(iScale, dEnd, dStart);
			pRU.setTitles(sTitle1, sTitle2);
			pnlRU.updateUI();
		}
		if (pRN != null)
		{
			pRN.setScale(iScale, dEnd, dStart);
			pRN.setTitles(sTitle1, sTitle2);
			pnlRN.updateUI();
		}
		if (pOhm != null)
		{
			pOhm.setScale(iScale, dEnd, dStart);
			pOhm.setTitles(sTitle1, sTitle2);
			pnlOhm.updateUI();
		}
		if (pPhit != null)
		{
			pPhit.setScale(iScale, dEnd, dStart);
			pPhit.setTitles(sTitle1, sTitle2);
			pnlPHI.updateUI();
		}
		if (pGR != null)
		{
			pGR.setScale(iScale, dEnd, dStart);
			pGR.setTitles(sTitle1, sTitle2);
			pnlGR.updateUI();
		}
		//
	}
	//
	//----------------------------------------------------------------------------------------------
	//
	// Loads the data of the given type (headers, LAS or tops) from the given source.
    private void getData(int iSource, int iDataType)
    {
		//
		if (iDataType == _HEADERS)
		{
			//
			if (stHeader != null) stHeader.delete();
			// The old header is released before the copy replaces it. getHeader returns null for
			// any source other than _KGS or _LAS_3_FILE.
			stHeader = null;
			//
			stHeader = iqstratHeadersUtility.copy(getHeader(iSource, pKGS, pLAS3));
			//
		}
		//
		//------------------------------------------------------------------------------------
		//
		if (iDataType == _LAS)
		{
			//
			if (stLASFileData != null) stLASFileData.delete();
			// The old log data is released first, so a failed read leaves stLASFileData as
			// whatever the copy of the reader's result gives.
			stLASFileData = null;
			//
			stLASFileData = lasFileDataUtility.copy(getLAS(iSource, pMapRockData, pKGS, pLAS3));
			//
			// Set the depths, so it automatically updated the display.
			if (stLASFileData != null)
			{
				//
				dStart = stLASFileData.depthStart;
				// A successful load makes the data's own depth range both the view range and the
				// Reset range.
				dEnd = stLASFileData.depthEnd;
				//
				iColorlith = stLASFileData.iColorlithDefault;
				//
				dStartOrig = dStart;
				dEndOrig = dEnd;
				//
				txtStart.setText(""+dStart);
				txtEnd.setText(""+dEnd);
				//
				double dTemp = dEnd - dStart;
				//
				// _1     0
				// _2     1
				// _5     2
				// _10    3
				// _20    4
				// _50    5
				// _100   6
				// _200   7
				//
				// Pick a depth scale that fits the depth range.
				if (dTemp < 10)
				{
					changeScale(0);
				}
				else if (dTemp < 20)
				{
					changeScale(1);
				}
				else if (dTemp < 50)
				{
					changeScale(2);
				}
				else if (dTemp < 100)
				{
					changeScale(3);
				}
				else if (dTemp < 200)
				{
					changeScale(4);
				}
				else if (dTemp < 500)
				{
					// For data from 1000 to 1350, dTemp is 350, so index 5 (50 ft/in) is chosen.
					// Any range of 500 or more gets 100 ft/in, and 200 ft/in is reached only from
					// its menu item.
					changeScale(5);
				}
				else
				{
					changeScale(6);
				}
				//
			}
			//
			setLASFileData();
			//
		}
		//
		//------------------------------------------------------------------------------------
		//
		if (iDataType == _TOPS)
		{
			//
			stStrat = stratUtility.copyList(getTops(iSource, stStruct, pMapRegions, pKGS, pTopsEntry, pLAS3));
			//
			setTops(); // Send the tops to the panel.
			//
		}
		//
		plot();
		//
    }
	//
	//----------------------------------------------------------------------------------------------
	//
	// Returns the well header from the database search or the LAS 3 file.
	public static iqstratHeadersStruct getHeader(int iSource, kgsSearchKGSFrame pKGS, las3Read pLAS3)
	{
		//
		iqstratHeadersStruct stHeader = null;
		//
		if (iSource == _KGS)
		{
			//
			stHeader = pKGS.getWellHeader();
			//
		}
		else if (iSource == _LAS_3_FILE)
		{
			//
			stHeader = pLAS3.getWellData();
			//
		}
		//
		return stHeader;
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Returns the log data from the rock data file, the database search or the LAS 3 file.
	public static lasFileDataStruct getLAS(int iSource, lasRockMapCSVFrame p, kgsSearchKGSFrame pKGS, las3Read pLAS3)
	{
		//
		lasFileDataStruct stLASFileData = null;
		//
		if (iSource == _PC)
		{
			//
			stLASFileData = lasFileDataUtility.copy(p.getRock());
			// The rock data frame is closed as soon as its rows are copied. Setting p to null
			// clears only this parameter, so the caller's pMapRockData still refers to the closed
			// frame.
			p.close();
			p = null;
			//
			if (stLASFileData != null && stLASFileData.iRows > 0)
			{
				//
				// Find the depth range of the data.
				for (int i = 0; i < stLASFileData.iRows; i++)
				{
					// Set the depth sizes.
					if (i == 0)
					{
						//
						stLASFileData.depthStart = stLASFileData.depths[i];
						// The first row seeds both ends, whatever its value, before the
						// comparisons below widen them.
						stLASFileData.depthEnd = stLASFileData.depths[i];
						//
					}
					//
					if (stLASFileData.depthStart > stLASFileData.depths[i] && stLASFileData.depths[i] != stLASFileData.dNull) stLASFileData.depthStart = stLASFileData.depths[i];
					// Rows equal to dNull never lower the start. The end keeps the largest depth
					// seen, with no dNull test.
					if (stLASFileData.depthEnd < stLASFileData.depths[i]) stLASFileData.depthEnd = stLASFileData.depths[i];
					//
				}
				//
			}
			//
		}
		else if (iSource == _KGS)
		{
			//
			stLASFileData = lasFileDataUtility.copy(pKGS.getLASData());
			// The search frame's LAS file is closed after its data is copied. The LAS 3 branch
			// below returns the reader's data without a copy, and getData then copies it.
			pKGS.closeLASFile();
			//
		}
		else if (iSource == _LAS_3_FILE)
		{
			//
			stLASFileData = pLAS3.getLASData();
			//
		}
		//
		return stLASFileData;
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Returns the formation tops from the selected source.
	public static stratListStruct getTops(int iSource, brivelioStruct stStruct, regionsMapCSVFrame p,
	                                      kgsSearchKGSFrame pKGS, horizonEnterDataFrame pHorizonEnter, las3Read pLAS3)
	{
		//
		stratListStruct stStrat = null;
		//
		if (iSource != _TOPS_ENTRY)
		{
			if (stStrat != null) stStrat.delete();
			stStrat = null;
		}
		//
		if (iSource == _PC)
		{
			//
			stratListStruct stHorizon = stratUtility.copyList(p.getTops());
			//
			p.close();
			p = null;
			//
			// Add the Ages to the structure. Tops only.
			stStrat = stratUtility.addAges(stratUtility.addICSArray(stHorizon, stStruct.stICS),  stStruct.stICS);
			// Tops from the comma delimited file are matched to the ICS array and given ages, then
			// labelled with their source and depth reference.
			stStrat.sTOPS = new String("Comma Delimited File");
			stStrat.sTOPDR = new String("Log Depth");
			//
		}
		else if (iSource == _KGS)
		{
			//
			stStrat = stratUtility.copyList(pKGS.getTops());
			// Source labels are set only when the search returned tops, but closeTops runs either
			// way.
			if (stStrat != null)
			{
				//
				stStrat.sTOPS = new String("Prairie Earth Institute Database");
				stStrat.sTOPDR = new String("Log Depth");
				stStrat.iSource = 3; // Database source.
				//
			}
			//
			pKGS.closeTops();
			//
		}
		else if (iSource == _TOPS_ENTRY)
		{
			//
			stStrat = pHorizonEnter.getTopsData();
			//
		}
		//
		if (iSource == _LAS_3_FILE)
		{
			//
			stStrat = pLAS3.getTops();
			//
		}
		//
		return stStrat;
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Reads the start and end depths from the text fields and replots.
	private void setDepth()
	{
		//
		double dTemp = 0;
		
		// Setup the start and end depth members.
		dStart = cmnString.stringToDouble(txtStart.getText());
		// Both fields are reread here, so the range plotted is whatever the fields hold when
		// Modify is pressed.
		dEnd = cmnString.stringToDouble(txtEnd.getText());
		
		// A reversed pair is swapped: a start of 3000 and an end of 2500 become 2500 to 3000, and
		// the fields are rewritten to show this.
		if (dEnd < dStart)
		{
			dTemp = dEnd;
			dEnd = dStart;
			dStart = dTemp;
		}
		
		txtStart.setText(""+dStart);
		txtEnd.setText(""+dEnd);
		
		// dStartOrig and dEndOrig are not touched, so Reset still returns to the loaded range.
		plot();
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Restores the original depth range and replots.
	private void setDefaultDepth()
	{
		//
		txtStart.setText(""+dStartOrig);
		txtEnd.setText(""+dEndOrig);
		
		dStart = dStartOrig;
		dEnd = dEndOrig;
		
		plot();
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Desc:
	// 1. KUTh 
	// 2. RU 
	// 3. RN 
	// 4. PHI 
	// 5. OHM 
	// 6. GR
	// 7. STRAT 
	// 8. PD 
	//
	private void setButtons()
	{
		//
		int i = 0;
		
		// Turn off the buttons at the top of the plot.
		for (i = 1; i < TOTAL; i++)
		{
			//
			btn[i].setEnabled(false);
			//
		}
		
		// Index 0 is left out of the loop above, so the main plot button stays enabled. STRAT
		// needs only tops, not log data.
		if (stStrat != null)
		{
			//
			btn[STRAT].setEnabled(true);
			//
		}
		
		// If the log file loaded, then turn these on, otherwise keep them off.
		if (stLASFileData != null)
		{
			//
			// KUTh
			if (stLASFileData.iTh > -1 && stLASFileData.iU  > -1 && stLASFileData.iK > -1) btn[KUT].setEnabled(true);
			
			// RU
			if (stLASFileData.iNPHI > -1 && stLASFileData.iPE > -1 && (stLASFileData.iRHOB > -1 || stLASFileData.iDPHI > -1))
			{
				// RU needs NPHI and PE plus either RHOB or DPHI; RN below needs the same curves
				// without PE.
				btn[RU].setEnabled(true);
				
			}
			
			// RN
			if (stLASFileData.iNPHI > -1  && (stLASFileData.iRHOB > -1 || stLASFileData.iDPHI > -1)) btn[RN].setEnabled(true);
			
			// PHI, OHM and GR depend on the curve indexes that setLASFileData found or that a
			// panel reported later, not on the fixed curve fields of the data.
			if (iPhit > -1) btn[PHI].setEnabled(true);
			if (iRt > -1) btn[OHM].setEnabled(true);
			if (iGRt > -1) btn[GR].setEnabled(true);
			
		}
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Updates the plot titles and passes the log data to the panels.
	public void setLASFileData()
	{
		//
		dStartOrig = dStart;
		// Whatever range is current becomes the Reset range, so when update calls this after a
		// header change, a depth range typed in earlier becomes the new default.
		dEndOrig = dEnd;
		txtStart.setText(""+dStart);
		txtEnd.setText(""+dEnd);
		
		
		// Titles are rebuilt only when a header exists; otherwise the previous titles stay.
		if (stHeader != null)
		{
			//
			stHeader.iType = stStruct.iDataType;
			
			// 0 - well data, otherwise outcrop data.
			if (stStruct.iDataType == 0)
			{
				if (stHeader.sAPI.length() > 0)
				{
					// The sAPI value is added in parentheses only when it is non-empty: a name of
					// A and an sAPI of 123 give Well Data: A (123).
					sTitle1 = new String("Well Data: " + stHeader.sName + " (" + stHeader.sAPI + ")");
				}
				else
				{
					sTitle1 = new String("Well Data: " + stHeader.sName);
				}
				//
			}
			else
			{
				sTitle1 = new String("Outcrop Data: " + stHeader.sName);
			}
			//
			if (stHeader.iTownship > 0 && stHeader.iRange > 0 && stHeader.iSection > 0)
			{
				// The location is added only when township, range and section are all positive:
				// 12, S, 5, W and 3 give T: 12S R: 5W S: 3.
				sTitle1 = new String(sTitle1 + " T: " + stHeader.iTownship + stHeader.sTownship + " R: " + stHeader.iRange + stHeader.sRange + " S: " + stHeader.iSection); 
			}
			//
			sTitle2 = new String("    ");
			//
			if (stHeader.dLatitude != 0)
			{
				// sTitle2 starts as four spaces, and each item adds a label, its value and a
				// trailing space. Latitude and longitude are shown when non-zero, elevation and
				// depth only when positive.
				sTitle2 = new String(sTitle2 + "Latitude: " + stHeader.dLatitude + " ");
			}
			if (stHeader.dLongitude != 0)
			{
				sTitle2 = new String(sTitle2 + "Longitude: " + stHeader.dLongitude + " ");
			}
			if (stHeader.dGL > 0)
			{
				sTitle2 = new String(sTitle2 + "Elevation: " + stHeader.dGL + " ");
			}
			if (stHeader.depth > 0)
			{
				// The same depth value is labelled Depth for well data and Height for outcrop
				// data.
				if (stStruct.iDataType == 0)
				{
					sTitle2 = new String(sTitle2 + "Depth: " + stHeader.depth + " ");
				}
				else
				{
					sTitle2 = new String(sTitle2 + "Height: " + stHeader.depth + " ");
				}
			}
			//
		}
		//
		if (stLASFileData != null)
		{
			//
			// Find the Rt, Phit and GRt curves.
			iRt = lasFileDataUtility.findUniqueCurve(0, stLASFileData);
			// Curve kinds 0, 1 and 2 of findUniqueCurve fill iRt, iPhit and iGRt, replacing any
			// curve chosen earlier in a panel.
			iPhit = lasFileDataUtility.findUniqueCurve(1, stLASFileData);
			iGRt = lasFileDataUtility.findUniqueCurve(2, stLASFileData);
			
			// The main and strat panels get the three curve indexes before the data, and the
			// titles last.
			if (pMain != null)
			{
				//
				pMain.setRt(iRt);
				pMain.setPhit(iPhit);
				pMain.setGRt(iGRt);
				pMain.setLASFileData(stLASFileData);
				pMain.setTitles(sTitle1, sTitle2);
			}
			if (pStrat != null)
			{
				//
				pStrat.setRt(iRt);
				pStrat.setPhit(iPhit);
				pStrat.setGRt(iGRt);
				pStrat.setLASFileData(stLASFileData);
				pStrat.setTitles(sTitle1, sTitle2);
			}
			if (pKUT != null)
			{
				// Pass the log data to the panel.
				pKUT.setLASFileData(stLASFileData);
				pKUT.setTitles(sTitle1, sTitle2);
			}
			if (pRU != null)
			{
				// Pass the log data to the panel.
				pRU.setLASFileData(stLASFileData);
				pRU.setTitles(sTitle1, sTitle2);
			
			}
			if (pRN != null)
			{
				// Pass the log data to the panel.
				pRN.setLASFileData(stLASFileData);
				pRN.setTitles(sTitle1, sTitle2);
			
			}				
			if (pOhm != null)
			{
				// Set the Rt curve in the panel.
				pOhm.setRt(iRt);
				pOhm.setLASFileData(stLASFileData);
				pOhm.setTitles(sTitle1, sTitle2);
				// setRtData runs after the panel has both the curve index and the data, and the
				// Phit and GRt panels below follow the same order.
				pOhm.setRtData();
			}
			//
			if (pPhit != null)
			{
				// Set the Phit curve in the panel.
				pPhit.setPhit(iPhit);
				pPhit.setLASFileData(stLASFileData);
				pPhit.setTitles(sTitle1, sTitle2);
				pPhit.setPhitData();
			}
			//
			if (pGR != null)
			{
				// Set the GRt curve in the panel.
				pGR.setGRt(iGRt);
				pGR.setLASFileData(stLASFileData);
				pGR.setTitles(sTitle1, sTitle2);
				pGR.setGRtData();
			}
			//
			plot();
			//
		}
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Passes the formation tops to the stratigraphic unit panel.
	public void setTops()
	{
		//
		if (stStrat != null)
			{
				//
				if (pStrat != null)
				{
					//
					pStrat.setTops(stStrat);
					//
				}
				//
				plot();
				//
			}
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Gives every panel the cursor depth text field.
	public void setTextDepth()
	{
		//
		if (txtCursor != null)
		{
			//
			if (pMain != null) pMain.setTextfield(txtCursor);
			// All panels share the one txtCursor field. This method is called from jbInit once the
			// panels exist and ends with a plot.
			if (pStrat != null) pStrat.setTextfield(txtCursor);
			if (pKUT != null) pKUT.setTextfield(txtCursor);
			if (pRU != null) pRU.setTextfield(txtCursor);
			if (pRN != null) pRN.setTextfield(txtCursor);
			if (pOhm != null) pOhm.setTextfield(txtCursor);
			if (pPhit != null) pPhit.setTextfield(txtCursor);
			if (pGR != null) pGR.setTextfield(txtCursor);
			plot();
			//
		}
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Opens the directory search for the given image type.
	private void PDFPath(int iT)
	{
		//
		iPDF = iT;
		//
		String sHomeDir = kgsIOUser.getHomeDir();
		//
		// Checks to see if the flag is set to true.
		if (bRemember)
		{
			//
			stStruct.sDirectory = new String(sRemember);
		}
		else
		{
			//
			stStruct.sDirectory = new String(sHomeDir);

		}

		// The name and the home or remembered directory are stored first. The directory reply in
		// update replaces them with what the user picks.
		stStruct.sName = new String(PDF[iT]);
		// 
		pSearch = new guiSearchDirectoryFrameK(notifier, bRemember, sHomeDir, sRemember, PDF[iT], ".png");
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Opens the directory search for the current image type.
	private void PDFPath()
	{
		//
		String sHomeDir = kgsIOUser.getHomeDir();
		//
		// Checks to see if the flag is set to true.
		if (bRemember)
		{
			//
			stStruct.sDirectory = new String(sRemember);
		}
		else
		{
			//
			stStruct.sDirectory = new String(sHomeDir);

		}

		// Works the same as PDFPath(int) but keeps the image kind that changePanel last set.
		stStruct.sName = new String(PDF[iPDF]);
		// 
		pSearch = new guiSearchDirectoryFrameK(notifier, bRemember, sHomeDir, sRemember, PDF[iPDF], ".png");
		//
	}

		
	//------------------------------------------------------------------------------
	//
	// Creates the image(s) of the current plot.
	private void createPDF()
	{
		//
		String s = "";
		// iPDF picks which panel's image is written, and a null panel is skipped without a
		// message.
		switch (iPDF)
		{
				// BRIVELIO
				case _KAMELEONPNG:
				createPNGImage();
				break;
				
				// STRAT
				case _STRATPNG:
				if (pStrat != null) pStrat.createPNGImage(stStruct);
				break;
				
				// KUTh
				case _KUTPNG:
				if (pKUT != null) pKUT.createPNGImage(stStruct);
				break;
				
				// RU
				case _RUPNG:
				// Save the original name, so it can be returned after the image(s) are created
				// and saved.
				s = new String(stStruct.sName);
				// There is no break here, so the RU case falls into the RUXY case: the plot is
				// written under sName and then the cross plot under sName plus xy, for example RU
				// and then RUxy.
				if (pRU != null) pRU.createPNGImage(stStruct);
				
				// Switch the names and print out the plot again.
				case _RUXYPNG:
				stStruct.sName = new String(stStruct.sName + "xy");
				if (pRU != null) pRU.createPNGXYImage(stStruct);
				// When entered directly at _RUXYPNG, s is still empty, so sName is restored to the
				// empty string.
				stStruct.sName = new String(s);
				break;
				
				// PD
				case _PDPNG:
				// Save the original name, so it can be returned after the image(s) are created
				// and saved.
				s = new String(stStruct.sName);
				// The RN case falls through in the same way: the plot first, then the cross plot
				// named with xy.
				if (pRN != null) pRN.createPNGImage(stStruct);
				
				// Switch the names and print out the plot again.
				case _PDXYPNG:
				stStruct.sName = new String(stStruct.sName + "xy");
				if (pRN != null) pRN.createPNGXYImage(stStruct);
				stStruct.sName = new String(s);
				break;
				
				// PHIT
				case _PHIPNG:
				if (pPhit != null) pPhit.createPNGImage(stStruct);
				break;
				
				// OHM
				case _OHMPNG:
				if (pOhm != null) pOhm.createPNGImage(stStruct);
				break;
				
				// GR
				case _GRPNG:
				if (pGR != null) pGR.createPNGImage(stStruct);
				break;
				
				// _IGNORE and any other value write nothing, but the directory and name are still
				// cleared below.
				default:
				break;
		}
		//
		stStruct.sDirectory = new String("");
		// Because both are cleared after every export, each export must go through the directory
		// search again to set them.
		stStruct.sName = new String("");
		//
	}
	
	
	//
	//------------------------------------------------------------------------------
	//
	/**
	 * Saves the plot as a PNG image.
	 */
  public void createPNGImage() 
  {
		//
		brivelioIO_Files.createImage(stStruct, pMain.getImage());
		// The main panel's image is written first, then an HTML file for the same stStruct
		// directory and name. pMain must not be null here.
		brivelioIO_Files.createHTML(stStruct);
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Opens a LAS file from the PC.
	private void search_LAS()
	{
		//
		if (pLAS3 != null) pLAS3.delete();
		// Any earlier reader is released before a new one is built with the notifier and stIQ.
		pLAS3 = null;
		
		pLAS3 = new las3Read(notifier, stIQ);
		// No data is read here. update reads it when the curves-selected message arrives while
		// pLAS3 is set.
		pLAS3.getPath();
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Opens a formation tops comma delimited file from the PC.
	private void search_TOPS()
	{
		//
		Frame frame = new Frame();
		String s1 = null;
		String s2 = null;
		String s3 = "Select Formation Tops Comma Delimited File from your PC.";
		// An AWT FileDialog is modal, so setVisible blocks until the user picks a file or cancels.
		FileDialog fd = new FileDialog(frame, s3);
		fd.setVisible(true);
		frame.setVisible(true);
		
		// On cancel, the directory or file is null and nothing is opened. Otherwise the previous
		// regions frame is closed and replaced; update reads its tops when the tops-loaded message
		// arrives.
		if (fd.getDirectory() != null && fd.getFile() != null)
		{
			//
			s1=new String("FILE");
			s2 = new String(fd.getDirectory());
			s3 = new String(fd.getFile());
			//
			if (pMapRegions != null) pMapRegions.close();
			pMapRegions = null;
			//
			pMapRegions = new regionsMapCSVFrame(notifier, s1, s2, s3);
			//
		}
		
		// The helper frame and the dialog are disposed on both paths.
		frame.dispose();
		frame = null;
		
		fd.dispose();
		fd = null;
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Opens a rock data comma delimited file from the PC.
	private void search_ROCK_DATA()
	{
		//
		Frame frame = new Frame();
		String s1 = null;
		String s2 = null;
		String s3 = "Select Rock Data Comma Delimited File from your PC.";
		FileDialog fd = new FileDialog(frame, s3);
		fd.setVisible(true);
		frame.setVisible(true);
		
		//
		if (fd.getDirectory() != null && fd.getFile() != null)
		{
			//
			s1=new String("FILE");
			// This follows the same flow as search_TOPS. update answers the rock-file-loaded
			// message by reading pMapRockData through getLAS.
			s2 = new String(fd.getDirectory());
			s3 = new String(fd.getFile());
			//
			if (pMapRockData != null) pMapRockData.close();
			pMapRockData = null;
			//
			pMapRockData = new lasRockMapCSVFrame(notifier, s1, s2, s3);
			//
		}
		
		frame.dispose();
		frame = null;
		
		fd.dispose();
		fd = null;
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Opens the database well search.
	private void searchKGS()
	{
		//
		if (pKGS != null) pKGS.close();
		// Only one database search frame is kept: the old one is closed before a new one is built
		// with stIQ and the notifier.
		pKGS = null;
		
		pKGS = new kgsSearchKGSFrame(stIQ, notifier);
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Shows the selected plot panel and sets the matching image type.
	//
	private void changePanel(int iPanel)
	{
		//
		this.iPanel = iPanel;
		//
		switch (iPanel)
		{
				// BRIVELIO
				case BRIVELIO:
				// iPDF follows the panel so the export menu writes the plot on show. Only the RU
				// or RN panel being shown gets showXY(ON); every other case resets both to OFF. pRU
				// and pRN must exist.
				iPDF = _KAMELEONPNG;
				pRU.showXY(brivelioRUPanel.OFF);
				pRN.showXY(brivelioRNPanel.OFF);
				cardLayout.show(pnlControl, "BRIVELIO");
				break;
				
				// KUTh
				case KUT:
				iPDF = _KUTPNG;
				pRU.showXY(brivelioRUPanel.OFF);
				pRN.showXY(brivelioRNPanel.OFF);
				cardLayout.show(pnlControl, "KUT");
				break;
				
				// RU
				case RU:
				iPDF = _RUPNG;
				pRU.showXY(brivelioRUPanel.ON);
				pRN.showXY(brivelioRNPanel.OFF);
				cardLayout.show(pnlControl, "RUMA");
				break;
				
				// RN
				case RN:
				iPDF = _PDPNG;
				pRU.showXY(brivelioRUPanel.OFF);
				pRN.showXY(brivelioRNPanel.ON);
				cardLayout.show(pnlControl, "PHIDIFF");
				break;
				
				// PHIT
				case PHI:
				iPDF = _PHIPNG;
				pRU.showXY(brivelioRUPanel.OFF);
				pRN.showXY(brivelioRNPanel.OFF);
				cardLayout.show(pnlControl, "PHIT");
				break;
				
				// OHM
				case OHM:
				iPDF = _OHMPNG;
				pRU.showXY(brivelioRUPanel.OFF);
				pRN.showXY(brivelioRNPanel.OFF);
				cardLayout.show(pnlControl, "OHM");
				break;
				
				// GR
				case GR:
				iPDF = _GRPNG;
				pRU.showXY(brivelioRUPanel.OFF);
				pRN.showXY(brivelioRNPanel.OFF);
				cardLayout.show(pnlControl, "GRT");
				break;
				
				// STRAT
				case STRAT:
				iPDF = _STRATPNG;
				pRU.showXY(brivelioRUPanel.OFF);
				pRN.showXY(brivelioRNPanel.OFF);
				cardLayout.show(pnlControl, "STRAT");
				break;
				
				// PD
				case PD:
				// PD shows the same card as RN but leaves iPDF unchanged, so an export from it
				// writes whatever image kind the previous panel set.
				pRU.showXY(brivelioRUPanel.OFF);
				pRN.showXY(brivelioRNPanel.OFF);
				cardLayout.show(pnlControl, "PHIDIFF");
				break;
				
				default:
				break;
		}
		//
	}
	
	//------------------------------------------------------------------------------
	//
	// Sets the depth scale and replots.
	private void changeScale(int iT)
	{
		//
		iScale = iT;
		// Replots at once, so the scale chosen in getData is drawn before setLASFileData gives the
		// panels the new data.
		plot();
		//
	}
	
	//
	//------------------------------------------------------------------------------
	//
	// Opens the formation tops data entry frame.
	private void displayTopsDataEntry()
	{
		//
		closeTopsDataEntry();
		
		// Any open entry frame is closed first. The new one starts with the current header, the
		// current tops and data type 0.
		pTopsEntry = new horizonEnterDataFrame(notifier,stIQ);
		
		pTopsEntry.setData(stHeader);
		pTopsEntry.setTopsData(stStrat);
		pTopsEntry.setDataType(0);
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// 
	public void closeTopsDataEntry()
	{
		//
		if (pTopsEntry != null) pTopsEntry.close();
		pTopsEntry = null;
		//
	}
	
	//
	//------------------------------------------------------------------------------
	//
	public void clear()
	{
		//
		closeData();
		closeTopsDataEntry();
		
		// Returning to the main card also sets iPDF back to the main image and turns off both
		// cross plots.
		changePanel(BRIVELIO);
		
		sTitle1 = "";
		sTitle2 = "";
		
		dStartOrig = 0;
		dEndOrig = 2000;
		// iScale is set without a replot because setDefaultDepth below plots once with the 0 to
		// 2000 range at 100 ft/in.
		iScale = 6;
		setDefaultDepth();
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// 
	public void closeData()
	{
		//
		if (stHeader != null) stHeader.delete();
		// Each structure is released with delete before its field is nulled. setButtons then sees
		// the nulls and disables the buttons that depend on data.
		stHeader = null;
		
		if (stLASFileData != null) stLASFileData.delete();
		stLASFileData = null;
		
		if (stStrat != null) stStrat.delete();
		stStrat = null;
		//
	}
	
	
	//
	//------------------------------------------------------------------------------
	//
	// 
	public void close()
	{
		//
		notifier = null;
		
		// Temporary Strings.
		sRemember = null;
		
		// Main Objects.
		closeData();
		
		sTitle1 = null;
		sTitle2 = null;
		//
		// Menu.
		mLAS3 = null;
		mPCTops = null;
		mPCRock = null;
		mKGSData = null;
		mClear = null;
		mExit = null;
		mHelp = null;
		
		m1 = null;
		m2 = null;
		m5 = null;
		m10 = null;
		m20 = null;
		m50 = null;
		m100 = null;
		m200 = null;

		mHeader = null;
		mHorizon = null;
		
		mDisplayPNG = null;
		
		//
		// Button: Reset, modify.
		btnReset = null;
		btnModify = null;
		txtCursor = null;
		txtStart = null;
		txtEnd = null;
		
		// Buttons.
		btn = null;
		
		//
		// Static Panel Classes.			
		cardLayout = null;
		pnlControl = null;
		pnlBrivelio = null;
		pnlStrat = null;
		pnlKUT = null;
		pnlRU = null;
		pnlPD = null;
		pnlRN = null;
		pnlOhm = null;
		pnlPHI = null;
		pnlGR = null;
		pnlDepth = null;
		//
		if (pHeaders != null) pHeaders.close();
		pHeaders = null;
		
		// These controls could be accessed in an
		// unitialized/null state.
		if (pMain != null) pMain.close();
		// Each panel and helper frame is closed before its field is nulled. closeTopsDataEntry and
		// the map and search frames below follow the same rule.
		pMain = null;
		
		if (pStrat != null) pStrat.close();
		pStrat = null;
		
		if (pKUT != null) pKUT.close();
		pKUT = null;
		
		if (pRU != null) pRU.close();
		pRU = null;
		
		if (pRN != null) pRN.close();
		pRN = null;
		
		if (pOhm != null) pOhm.close();
		pOhm = null;
		
		if (pPhit != null) pPhit.close();
		pPhit = null;
		
		if (pGR != null) pGR.close();
		pGR = null;
		
		if (pKGS != null) pKGS.close();
		pKGS = null;
		
		if (pLAS != null) pLAS.close();
		pLAS = null;
		
		closeTopsDataEntry();
	
		if (pMapRegions != null) pMapRegions.close();
		pMapRegions = null;
		
		if (pMapRockData != null) pMapRockData.close();
		pMapRockData = null;
		
		if (pSearch != null) pSearch.close();
		pSearch = null;
		
		//
		if (stStruct.stCMN.bStandalone)
		{
			// Standalone mode ends the JVM here. Otherwise the caller's structure is dropped and
			// only this window is disposed.
			System.exit(0);
		}
		else
		{
			stStruct = null;
			this.dispose();
		}
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		//
		//
		if (actionevent.getSource() == mHelp)
		{
			//
			BrowserControl.displayURL("http://www.prairie-earth.example/stratigraphic/PROFILE/HELP/");
			//
		}
		
		// Each source is tested in turn rather than with else-if. Every source object is distinct,
		// so one event matches at most one branch.
		if (actionevent.getSource() == mHeader)
		{
			//
			if (pHeaders != null) pHeaders.close();
			pHeaders = null;
			
			// Any open header frame is replaced by one built on the current stHeader. update
			// passes on its data and status requests while pHeaders is set.
			pHeaders = new iqstratHeadersFrame(stStruct.stCMN, notifier, stHeader);
		}
		
		if (actionevent.getSource() == mLAS3)
		{
			search_LAS();
		}
		
		if (actionevent.getSource() == mPCTops)
		{
			search_TOPS();
		}
		
		if (actionevent.getSource() == mPCRock)
		{
			search_ROCK_DATA();
		}
		
		if (actionevent.getSource() == mKGSData)
		{
			searchKGS();
		}
		
		if (actionevent.getSource() == mHorizon)
		{
			displayTopsDataEntry();
		}
		
		// Menu items m1 through m200 map to scale indexes 0 through 7 in that order.
		if (actionevent.getSource() == m1)
		{
			changeScale(0);
		}
		if (actionevent.getSource() == m2)
		{
			changeScale(1);
		}
		if (actionevent.getSource() == m5)
		{
			changeScale(2);
		}
		if (actionevent.getSource() == m10)
		{
			changeScale(3);
		}
		if (actionevent.getSource() == m20)
		{
			changeScale(4);
		}
		if (actionevent.getSource() == m50)
		{
			changeScale(5);
		}
		if (actionevent.getSource() == m100)
		{
			changeScale(6);
		}
		if (actionevent.getSource() == m200)
		{
			changeScale(7);
		}
		
		if (actionevent.getSource() == mDisplayPNG)
		{
			PDFPath();
		}
		
		if (actionevent.getSource() == btnReset)
		{
			setDefaultDepth();
		}
		
		
		if (actionevent.getSource() == btnModify)
		{
			setDepth();
		}
		
		// Select a Panel.
		for (int i = 0; i < TOTAL; i++)
		{
			//
			if (actionevent.getSource() == btn[i])
			{
				// The button index is the panel number, so button i shows panel i.
				changePanel(i);
			}
			//
		}
		
		
		if (actionevent.getSource() == mClear)
		{
			clear();
		}
		
		// setButtons runs before the Exit test because close nulls btn. It also runs after clear,
		// so the buttons reflect the emptied data.
		setButtons();
		
		if (actionevent.getSource() == mExit)
		{
			close();
		}
		
	}
	//
	//------------------------------------------------------------------------------
	//
	// Checks that the depth fields are numeric and stores their values.
	protected void focusLost(FocusEvent focusevent)
	{
		//
		boolean bNumber = false;
		// Only txtStart and txtEnd set bNumber, so focus events from other components have no
		// effect.
		String sMsg = "";
		String sText = "";
		//
		// Error Checking.
		if (focusevent.getSource() == txtStart)
		{
			//
			bNumber = true;
			sText = txtStart.getText();
			sMsg = "Start Depth Value is a Numeric Field";
			//
		}
		//
		if (focusevent.getSource() == txtEnd)
		{
			//
			bNumber = true;
			sText = txtEnd.getText();
			sMsg = "End Depth Value is a Numeric Field";
			//
		}
		//
		if (bNumber)
		{
			//
			if (!cmnString.isNumeric(sText))
			{
				// A non-numeric entry only shows an error. The field keeps its text, dStart or
				// dEnd keeps its old value, and nothing is replotted until Modify.
				JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
				//
			}
			else // Number.
			{
				//
				if (focusevent.getSource() == txtStart)
				{
					//
					dStart = cmnString.stringToDouble(txtStart.getText());
					//
				}
				//
				if (focusevent.getSource() == txtEnd)
				{
					//
					dEnd = cmnString.stringToDouble(txtEnd.getText());
					//
				}
				//
			}
			//
		}
		//
	}
	//
	//------------------------------------------------------------------------------
	//
	// Observer
	/**
	 * Listens for frame updates and data that needs to be passed between the main profile frame and other methods.
	 * @param observable Defines an observable object.
	 * @param obj Defines an object to pass the information.
	 */
	@Override
	public void update(Observable observable, Object obj)
	{
		//
		String s = new String((String)obj);
		//
		if (s.equals("Well Header Information Data Selected"))
		{
			// The message text alone picks the action, and obj must be a String. Header frame
			// requests are passed on only while pHeaders is open.
			if (pHeaders != null) pHeaders.getData();
		}
		if (s.equals("Status Selected"))
		{
			if (pHeaders != null) pHeaders.getStatus();
		}
		if (s.equals("Change Header Information"))
		{
			//
			iqstratHeadersStruct stTemp = pHeaders.getWellHeader();
			// pHeaders must still be open here. Its header is copied, setLASFileData rebuilds the
			// titles from it, and the frame is then closed.
			stHeader = iqstratHeadersUtility.copy(stTemp);
			//
			setLASFileData();
			//
			pHeaders.close();
			pHeaders = null;
			//
		}
		
		//
		// Recreate the outlined log curve.
		if (s.equals("UKTh Log Curve Limits Modified") ||
		    s.equals("RU Log Curve Limits Modified") ||
		    s.equals("RN Log Curve Limits Modified") ||
		    s.equals("Phit Log Curve Limits Modified") ||
		    s.equals("Rt Log Curve Limits Modified") ||
		    s.equals("GRt Log Curve Limits Modified")
		   )
		{
			//
			if (s.equals("UKTh Log Curve Limits Modified")) dLogPlotLimits = pKUT.getLimits();
			//
			if (s.equals("RU Log Curve Limits Modified"))
			{
				// RU and RN share one limits array: a change in either is copied to the other
				// before the main and strat panels get it.
				dLogPlotLimits = pRU.getLimits();
				if (pRN != null) pRN.setLogTrackLimits(dLogPlotLimits);
			}
			if (s.equals("RN Log Curve Limits Modified"))
			{
				dLogPlotLimits = pRN.getLimits();
				if (pRU != null) pRU.setLogTrackLimits(dLogPlotLimits);
			}
			//
			if (s.equals("Phit Log Curve Limits Modified")) dLogPlotLimits = pPhit.getLimits();
			if (s.equals("Rt Log Curve Limits Modified")) dLogPlotLimits = pOhm.getLimits();
			if (s.equals("GRt Log Curve Limits Modified")) dLogPlotLimits = pGR.getLimits();
			//
			if (pMain != null) pMain.setLogTrackLimits(dLogPlotLimits);
			if (pStrat != null) pStrat.setLogTrackLimits(dLogPlotLimits);
			//
		}
		
		//
		if (s.equals("KGS LAS File Loaded"))
		{
			//
			// Close the data before updating the screen.
			
			closeData();
			// closeData drops the old header, log data and tops first, so a load that returns
			// nothing leaves these fields null rather than holding the previous well.
			plot();
			changePanel(BRIVELIO);
			
			// The header is read before the log data because setLASFileData builds the plot titles
			// from stHeader.
			getData(_KGS, _HEADERS);
			getData(_KGS, _LAS);
		}
		
		if (s.equals("Rock CSV File Loaded"))
		{
			// getLAS reads from pMapRockData and then closes it.
			getData(_PC, _LAS);
		}
		
		//
		if (s.equals("TOPS File Loaded"))
		{
			// The tops are read from pMapRegions, which getTops then closes.
			getData(_PC, _TOPS);
		}
		
		//
		if (s.equals("KGS Source Selected"))
		{
			// The database tops arrive on their own message, separate from the database log data.
			getData(_KGS, _TOPS);
		}
		
		//
		if (s.equals("Stratigraphic Units modified"))
		{
			// The tops come from pTopsEntry.
			getData(_TOPS_ENTRY, _TOPS);
		}
		
		// Load a LAS 3 File.
		if (s.equals("LAS 3 - Curves Selected") && pLAS3 != null)
		{
			closeData();
			plot();
			
			// The header comes first so the titles are ready when the log data arrives. The reader is
			// deleted only after all three reads.
			getData(_LAS_3_FILE, _HEADERS);
			// Each getData call ends in a plot, so this sequence redraws several times.
			getData(_LAS_3_FILE, _LAS);
			getData(_LAS_3_FILE, _TOPS);
			
			pLAS3.delete();
			pLAS3 = null;
			
		}

		//
		if (s.equals("Spectral GR Values Changed."))
		{
			
			// pKUT is read only when present. The main and strat panels always get the stored
			// values, which stay at their defaults if pKUT is null.
			if (pKUT != null)
			{
				//
				dTh = pKUT.getTh();
				dU = pKUT.getU();
				dK = pKUT.getK();
				//
			}
			//
			if (pMain != null)
			{
				//
				pMain.setKUTMaximum(dTh, dU, dK);
				//
			}
			//
			if (pStrat != null)
			{
				//
				pStrat.setKUTMaximum(dTh, dU, dK);
			}
			//
		}
		
		// The stored NPHI limits are resent unchanged with the new values, so the main and strat
		// panels get the RN and RU limits together.
		if (s.equals("Rhomaa-Umaa Values Changed."))
		{
			//
			dGRMax = pRU.getGRMax();
			dGRMin = pRU.getGRMin();
			dRhomaaMax = pRU.getRhomaaMax();
			dRhomaaMin = pRU.getRhomaaMin();
			//
			// Umaa.
			dUmaaMax = pRU.getUmaaMax();
			dUmaaMin = pRU.getUmaaMin();
			//
			if (pMain != null)
			{
				//
				pMain.setRNMinimum(dRhomaaMin, dNPHIMin, dGRMin);
				pMain.setRNMaximum(dRhomaaMax, dNPHIMax, dGRMax);
				pMain.setRUMinimum(dRhomaaMin, dUmaaMin, dGRMin);
				pMain.setRUMaximum(dRhomaaMax, dUmaaMax, dGRMax);
				//
			}
			//
			if (pStrat != null)
			{
				//
				pStrat.setRNMinimum(dRhomaaMin, dNPHIMin, dGRMin);
				pStrat.setRNMaximum(dRhomaaMax, dNPHIMax, dGRMax);
				pStrat.setRUMinimum(dRhomaaMin, dUmaaMin, dGRMin);
				pStrat.setRUMaximum(dRhomaaMax, dUmaaMax, dGRMax);
				//
			}
			//
		}
		
		// This mirrors the Rhomaa-Umaa case, with the Umaa limits keeping their stored values.
		if (s.equals("Rhomaa-NPHI Values Changed."))
		{
			//
			dGRMax = pRN.getGRMax();
			dGRMin = pRN.getGRMin();
			dRhomaaMax = pRN.getRhomaaMax();
			dRhomaaMin = pRN.getRhomaaMin();
			//
			// Nphi.
			dNPHIMax = pRN.getNPHIMax();
			dNPHIMin = pRN.getNPHIMin();
			//
			if (pMain != null)
			{
				//
				pMain.setRNMinimum(dRhomaaMin, dNPHIMin, dGRMin);
				pMain.setRNMaximum(dRhomaaMax, dNPHIMax, dGRMax);

				pMain.setRUMinimum(dRhomaaMin, dUmaaMin, dGRMin);
				pMain.setRUMaximum(dRhomaaMax, dUmaaMax, dGRMax);
				//
			}
			//
			if (pStrat != null)
			{
				//
				pStrat.setRNMinimum(dRhomaaMin, dNPHIMin, dGRMin);
				pStrat.setRNMaximum(dRhomaaMax, dNPHIMax, dGRMax);

				pStrat.setRUMinimum(dRhomaaMin, dUmaaMin, dGRMin);
				pStrat.setRUMaximum(dRhomaaMax, dUmaaMax, dGRMax);
				//
			}
			//
		}

		// The curve index the panel reports becomes iRt, which setButtons uses for the OHM button.
		// The limits go with it to the main and strat panels.
		if (s.equals("Ohm Values Changed."))
		{
			//
			// If a curve was selected.
			iRt = pOhm.getRt();
			dRtMax = pOhm.getRtMax();
			dRtMin = pOhm.getRtMin();
			//
			if (pMain != null)
			{
				//
				pMain.setRt(iRt);
				pMain.setRtLimits(dRtMin, dRtMax);
				//
			}
			//
			if (pStrat != null)
			{
				//
				pStrat.setRt(iRt);
				pStrat.setRtLimits(dRtMin, dRtMax);
				//
			}
			//
		}
		
		// iPhit follows the panel's choice and controls the PHI button, just as iRt does for OHM.
		if (s.equals("PHIT Values Changed."))
		{
			//
			// If a curve was selected.
			iPhit = pPhit.getPhit();
			dPhitMax = pPhit.getPhitMax();
			dPhitMin = pPhit.getPhitMin();
			//
			if (pMain != null)
			{
				//
				pMain.setPhit(iPhit);
				pMain.setPhitLimits(dPhitMin, dPhitMax);
				//
			}
			//
			if (pStrat != null)
			{
				//
				pStrat.setPhit(iPhit);
				pStrat.setPhitLimits(dPhitMin, dPhitMax);
				//
			}
			//
		}
		
		// iGRt follows the panel's choice and controls the GR button.
		if (s.equals("Gamma Ray Values Changed."))
		{
			//
			// If a curve was selected.
			iGRt = pGR.getGRt();
			dGRtMax = pGR.getGRtMax();
			dGRtMin = pGR.getGRtMin();
			//
			if (pMain != null)
			{
				//
				pMain.setGRt(iGRt);
				pMain.setGRtLimits(dGRtMin, dGRtMax);
				//
			}
			//
			if (pStrat != null)
			{
				//
				pStrat.setGRt(iGRt);
				pStrat.setGRtLimits(dGRtMin, dGRtMax);
				//
			}
			//
		}
		
	  // The remember flag and path are read before the export. With remember off, sRemember is
	  // emptied, so the next PDFPath starts from the home directory.
	  if (s.equals("Directory Path Selected"))
		{
			//
			if (pSearch != null)
			{
				//
				bRemember = pSearch.getRememberFlag();
				sRemember = new String("");
				//
				if (bRemember)
				{
					sRemember = new String(pSearch.getPath());
				}
				//
				stStruct.sDirectory = new String(pSearch.getPath());
				// The chosen directory and file override the defaults PDFPath stored. createPDF
				// then writes the image kind in iPDF and clears them.
				stStruct.sName = new String(pSearch.getFile());
				//
			}
			//
			createPDF();
			//
			if (pSearch != null) pSearch.close();
			pSearch = null;
			//
		}
		
		
		// Cancelling closes the search frame without writing any image.
		if (s.equals("Directory Path Cancel") && pSearch != null)
		{
			pSearch.close();
			pSearch = null;
		}
		
		setButtons(); // Select/Enabled the displayPNG plot items.
		//
	}
	
	
	//
}
