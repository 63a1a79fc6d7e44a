/*
 * Shows the first two lines of a comma-delimited rock file and lets the user type which file
 * column holds depth and each of five rock tools, plus the starting row and the null value. The
 * constructor reads the whole file once to count its lines and fill the preview areas. Each text
 * field reports focus loss to focusLost, which parses the text into iRow, dNull, iDepth or
 * iColumn. The Load button reopens the file and passes those stored values to
 * lasRockCSVFile.getData. It then keeps the resulting lasFileDataStruct for getRock and notifies
 * the Observable.
 */
package las.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import las.io.lasRockCSVFile;
import las.lasFileDataStruct;
import las.lasStandardTools;

import util.BrowserControl;

/**
 * lasRockMapCSVFrame is used to manually Map() the "comma delimited"
 * information into auto parse values.
 */
public class lasRockMapCSVFrame extends JFrame
implements ActionListener
{
	private Observable notifier = null;	// parent notification
	private String sReadMethod = null;	// Read Rock Method
	private String sDirectory = null;		// Directory Location of CSV file
	private String sFilename = null;       // Name of CSV file
	/**
	 * Counted from 1: getData keeps file lines whose 1-based index is at least this value, so the
	 * default 3 skips two header lines.
	 */
	private int iRow = 3;                  // Row Number "Beginning" Read Data
	/**
	 * A value of -1 matches no column, because parseRow numbers columns from 1, so depth stays
	 * unread until the user sets it.
	 */
	private int iDepth = -1;               // Column Number "Depth Column" Read Data
	
	private static final int ROCKS = 6;    // Depth plus the Rock Data Columns
	/**
	 * Indexed by tool number; only entries 34 to 38 are ever set by focusLost, and the rest stay
	 * -1 so they never match a column in parseRow.
	 */
	private int[] iColumn = {
			-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
			-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
			-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
			-1,-1,-1,-1,-1,-1,-1,-1,-1}; // Column Number in Map File to Sample Array Index
	private lasRockCSVFile pFILE = new lasRockCSVFile();
	/**
	 * Count of every line in the file, header lines included, as returned by get2Rows; getData
	 * sizes its arrays from it and iRow.
	 */
	private int iRows = 0;                 // Number of Rows Read Data
	/**
	 * Kept equal to the default text of txtNull so that loading without editing that field uses
	 * the same null.
	 */
	private double dNull = -999.95;        // Null Value in Map File
	/**
	 * Stays null until Load succeeds, so getRock returns null before then.
	 */
	private lasFileDataStruct stData = null; // lasFileDataStruct
	
	private JButton btnLoad = new JButton();
	private JButton btnCancel = new JButton();
	private JButton btnHelp = new JButton();
	private JTextField txtStart = new JTextField();
	private JTextField txtNull = new JTextField();
	private JPanel[] pnl = null;
	private JLabel[] lbl = null;
	private JTextField[] txt = null;

	/** Constructor */
	public lasRockMapCSVFrame(Observable oNotifier, String sMethod, String sDir, String sFile)
	{
		// Any exception while building the frame or reading the file is printed, and the frame may
		// then be left partly built or hidden.
		try
		{
			notifier = oNotifier;
			sReadMethod = sMethod;
			sDirectory = sDir;
			sFilename = sFile;
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** jbInit */
	private void jbInit() throws Exception
	{
		JPanel pnlMain = new JPanel(); // Main Panel
		JPanel pnlSouth = new JPanel(); // South Panel
		JPanel pnlCenter = new JPanel(); // Center Panel
		JPanel pnlFirstLine = new JPanel(); // Comma Delimited First Line
		JPanel pnlSecondLine = new JPanel(); // Comma Delimited Second Line
		JPanel pnlNorth = new JPanel(); // North Panel
		JPanel pnlCenterMain = new JPanel(); // Main Panel
		JPanel pnlLeft = new JPanel(); // West Panel
		JPanel pnlTop = new JPanel(); // Top Panel
		JPanel pnlBottom = new JPanel(); // Bottom Panel
		JPanel pnlNull = new JPanel(); // Null Value Panel

		JLabel lblTop = new JLabel(); // Brief Text
		JLabel lblEast = new JLabel(); // East Text
		JLabel lblWest = new JLabel(); // Null Text
		JLabel lblOne = new JLabel(); // One Text
		JLabel lblTwo = new JLabel(); // Two Text

		JTextArea taFirst = new JTextArea(); // 1st line of file
		JTextArea taSecond = new JTextArea(); // 2nd line of file
		JScrollPane scrollFirst = new JScrollPane(); // scrolling
		JScrollPane scrollSecond = new JScrollPane(); // scrolling
		JScrollPane scrollCenter = new JScrollPane(); // scrolling

		TitledBorder ttlFirstBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)),
			"1st Line of Comma Delimited File:");
		TitledBorder ttlSecondBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)),
			"2nd Line of Comma Delimited File:");
		TitledBorder ttlCenterBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),
			"Rock Data Columns:");
		ttlFirstBorder.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		ttlSecondBorder.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		ttlCenterBorder.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		/* frame */
		this.setTitle("Map File Column Number to Rock Data Column");
		this.getContentPane().setLayout(new BorderLayout());

		/* buttons */
		pnlSouth.setBorder(BorderFactory.createEtchedBorder());
		btnLoad.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnLoad.setPreferredSize(new Dimension(90, 25));
		btnLoad.setText("Load Data");
		btnLoad.addActionListener(this);
		btnCancel.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnCancel.setPreferredSize(new Dimension(90, 25));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(this);
		btnHelp.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnHelp.setPreferredSize(new Dimension(90, 25));
		btnHelp.setText("Help");
		btnHelp.addActionListener(this);

		/* header */
		pnlMain.setLayout(new GridLayout(2, 1));

		pnlFirstLine.setBorder(ttlFirstBorder);
		pnlFirstLine.setLayout(new BorderLayout());
		taFirst.setEditable(false);
		taFirst.setCaretPosition(0);
		taFirst.setText("");
		taFirst.setRows(2);

		pnlSecondLine.setBorder(ttlSecondBorder);
		pnlSecondLine.setLayout(new BorderLayout());
		taSecond.setEditable(false);
		taSecond.setCaretPosition(0);
		taSecond.setText("");
		taSecond.setRows(2);

		/* rock data column mapper */
		pnlCenter.setLayout(new BorderLayout());
		pnlCenter.setBorder(ttlCenterBorder);

		pnlNorth.setLayout(new BorderLayout());
		lblTop.setFont(new Font("Dialog", Font.BOLD, 11));
		lblTop.setText("Start Reading Data at Row");
		txtStart.setText("3");
		txtStart.setColumns(4);
		txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
		// Each field gets its own adapter, and all of them forward to the same focusLost, which
		// tells them apart by event source.
		txtStart.addFocusListener(new lasRockMapCSVFrameFocusAdapter(this));
		lblOne.setFont(new Font("Dialog", Font.BOLD, 11));
		lblOne.setText("Assume Row & Column Count is 1,2,3 ...");
		pnlNull.setBorder(BorderFactory.createEtchedBorder());
		txtNull.setText("-999.95");
		txtNull.setColumns(6);
		txtNull.setHorizontalAlignment(SwingConstants.TRAILING);
		txtNull.addFocusListener(new lasRockMapCSVFrameFocusAdapter(this));
		lblWest.setFont(new Font("Dialog", Font.BOLD, 11));
		lblWest.setText("Null:");

		pnlCenterMain.setLayout(new BorderLayout());
		pnlTop.setLayout(new GridLayout(7, 1));
		pnlBottom.setLayout(new BorderLayout());
		lblTwo.setFont(new Font("Dialog", Font.BOLD, 11));
		lblTwo.setText("Rock Data Column Name");
		lblEast.setFont(new Font("Dialog", Font.BOLD, 11));
		lblEast.setText("File Column Number");

		pnlTop.add(pnlBottom, null);
		pnlBottom.add(lblTwo, BorderLayout.WEST);
		pnlBottom.add(lblEast, BorderLayout.EAST);

		// Slot 0 is depth and slots 1 to 5 are the rock tools, matching the i==0 test in
		// focusLost.
		pnl = new JPanel[ROCKS];
		lbl = new JLabel[ROCKS];
		txt = new JTextField[ROCKS];
		for(int i=0; i<ROCKS; i++)
		{
		  pnl[i] = new JPanel();
		  pnl[i].setLayout(new BorderLayout());
			pnl[i].setBorder(BorderFactory.createEtchedBorder());
		  
		  lbl[i] = new JLabel();
		  lbl[i].setFont(new Font("Dialog", Font.BOLD, 11));
		  if(i==0) 
		  {
		    lbl[i].setText("Depth");
		  }
		  else
		  {
		    // Labels use tool rows 34 to 38 (33+i for i=1..5), the same rows that mapData in
		    // lasRockCSVFile recognises.
		    lbl[i].setText("  "+lasStandardTools.LAS_TOOLS[33+i][2]);
		  }			
			
		  txt[i] = new JTextField();
		  txt[i].setText("-1");
		  txt[i].setColumns(4);
		  txt[i].setHorizontalAlignment(SwingConstants.TRAILING);
		  txt[i].addFocusListener(new lasRockMapCSVFrameFocusAdapter(this));
		  pnlTop.add(pnl[i], null);
		  pnl[i].add(lbl[i],BorderLayout.CENTER);
		  pnl[i].add(txt[i],BorderLayout.EAST);
		}

		// Map File
	  pFILE.Open(1,sDirectory,sFilename);

	  // Get Starting Row Data
		iRows = pFILE.get2Rows();
		// Closed before display so the file is not held open while the user edits the mapping.
		pFILE.Close();
	  taFirst.setText(pFILE.getLine1());
	  taSecond.setText(pFILE.getLine2());

		/* frame */
		this.getContentPane().add(pnlMain, BorderLayout.NORTH);

		pnlMain.add(pnlFirstLine, null);
		pnlFirstLine.add(scrollFirst, BorderLayout.CENTER);
		scrollFirst.getViewport().add(taFirst, null);

		pnlMain.add(pnlSecondLine, null);
		pnlSecondLine.add(scrollSecond, BorderLayout.CENTER);
		scrollSecond.getViewport().add(taSecond, null);

		this.getContentPane().add(pnlSouth, BorderLayout.SOUTH);
		pnlSouth.add(btnLoad, null);
		pnlSouth.add(btnCancel, null);
		pnlSouth.add(btnHelp, null);

		// column mapper
		this.getContentPane().add(pnlCenter, BorderLayout.CENTER);
		pnlCenter.add(pnlNorth, BorderLayout.NORTH);
		pnlNorth.add(pnlLeft, BorderLayout.WEST);
		pnlLeft.add(lblTop, null);
		pnlLeft.add(txtStart, null);
		pnlNorth.add(lblOne, BorderLayout.CENTER);
		pnlNorth.add(pnlNull, BorderLayout.EAST);
		pnlCenter.add(pnlCenterMain, BorderLayout.CENTER);
		pnlCenterMain.add(scrollCenter, BorderLayout.CENTER);
		scrollCenter.getViewport().add(pnlTop, null);
		
		pnlNull.add(lblWest, null);
		pnlNull.add(txtNull, null);

		this.setSize(new Dimension(500, 450));
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame; for example, a 1920x1080 screen gives the location (710, 315).
		this.setLocation((screenSize.width - this.getSize().width) / 2, (screenSize.height - this.getSize().height) / 2);
		this.setResizable(true);
		this.setVisible(true);
	}

	/** <code>getRock</code> returns Rock lasFileDataStruct. */
	public lasFileDataStruct getRock()
	{
		return stData;
	}

	/** load rock data */
	private void load()
	{
			// Reopening resets the reader to the first line, and getData counts lines from 1 to
			// find iRow.
			pFILE.Open(1,sDirectory,sFilename);
			// read and convert rock information
			pFILE.getData(iRow, iColumn, iDepth, iRows, dNull);
			pFILE.Close();

			// The struct is kept here so that getRock can hand it to the caller that receives the
			// notification.
			stData = pFILE.getRock(); // Get lasFileDataStruct
			notifier.notifyObservers(new String("Rock CSV File Loaded")); // update gui action
	}

	/** <code>close</code> frame */
	public void close()
	{
		// Releases references and calls delete on the reader before disposing the window. Load and
		// getRock are not usable after this.
		notifier   = null;
		sReadMethod = null;
		sDirectory = null;
		sFilename  = null;
		iColumn    = null;
		if(pFILE != null) pFILE.delete();
		pFILE      = null;
		stData     = null;

		btnLoad   = null;
		btnCancel  = null;
		btnHelp       = null;
		txtStart     = null;
		
		for(int i=0; i<ROCKS; i++)
		{
		  pnl[i] = null;
		  lbl[i] = null;
		  txt[i] = null;
		}
		this.dispose();
	}

	/* action listener */
	public void actionPerformed(ActionEvent e)
	{
		// Load leaves the frame open, so pressing it again rereads the file with the current
		// mapping.
		if(e.getSource() == btnLoad) load();
		if(e.getSource() == btnHelp) BrowserControl.displayURL("http://www.geo-help.example/stratigraphic/PROFILE/HELP/PC/core/");

		// Cancel means don't load/show data
		if(e.getSource() == btnCancel) close();
	}

	/** focus exchange */
	protected void focusLost(FocusEvent e)
	{
		// holder of message
		int i = 0;
		// j is the tool index in iColumn that the rock field txt[i] updates.
		int j = 0;
		// Set to 1 only when the event came from one of the frame's own fields, so focus loss
		// elsewhere is ignored.
		int iNumeric = 0;
		String sMsg = new String("");
		String sText = new String("");

		// check start row field
		if(e.getSource() == txtStart)
		{
			iNumeric = 1;
			sText = txtStart.getText();
			sMsg = new String("Starting Row Number is a Numeric Field");
		}
		// check null value field
		if(e.getSource() == txtNull)
		{
			iNumeric = 1;
			sText = txtNull.getText();
			sMsg = new String("Null Value is a Numeric Field");
		}
		// check column number fields
		for(i=0; i<ROCKS; i++)
		{
		  if(e.getSource() == txt[i])
		  {
			  iNumeric = 1;
			  sText = txt[i].getText();
			  sMsg = new String("Column Number is a Numeric Field");
		  }
		}
		// Non-numeric text shows an error dialog and leaves the stored value unchanged. The field
		// keeps the bad text until the user edits it.
		if(iNumeric == 1)
		{
			if(!cmnString.isNumeric(sText))
				JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
			else
			{
			  // correct starting row
			  if (e.getSource() == txtStart)
				  iRow = cmnString.stringToInt(txtStart.getText());
			  if (e.getSource() == txtNull)
				  dNull = cmnString.stringToDouble(txtNull.getText());
				  
				j=0; 
				for(i=0; i<ROCKS; i++)
				{
				  // For example, txt[1] gives j = 34, so its column number lands in iColumn[34],
				  // and parseRow maps that column to tool 34.
				  j=34+i-1; // txt[0] is Depth, so txt[i] maps to tool 33+i
			    if (e.getSource() == txt[i])
			    {
			      if(i==0)
			      {
				      // Depth is kept apart from iColumn; parseRow checks it only when no tool
				      // claims the same column, so a tool mapped to the depth column takes
				      // precedence.
				      iDepth = cmnString.stringToInt(txt[i].getText());
			      }
			      else
			      {
				      // Typing 0 or -1 leaves the tool unmapped, because parseRow compares against
				      // column numbers starting at 1.
				      iColumn[j] = cmnString.stringToInt(txt[i].getText());
			      }
			    }
				}
			}
		}
	}
}
