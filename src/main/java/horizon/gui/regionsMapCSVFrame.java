package horizon.gui;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Arrays;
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

import util.BrowserControl;
import util.utilFileIO;

/**
 * regionsMapCSVFrame is used to manually Map() the columns of a "comma delimited" formation tops
 * file: top name, top depth and base depth.
 */
public class regionsMapCSVFrame extends JFrame
implements ActionListener
{
	private Observable notifier = null;	// parent notification
	private String sReadMethod = null;	// Read Method, "FILE"
	private String sDirectory = null;		// Directory Location of CSV file
	private String sFilename = null;       // Name of CSV file
	private int iRow = 3;                  // Row Number "Beginning" Read Data, counted from 1

	private static final int TOPS = 3;     // Top Name, Top Depth, Base Depth
	private static final String LABELS[] = {"Top Name", "Top Depth", "Base Depth"};
	private int[] iColumn = {-1, -1, -1};  // File Column Number of each, counted from 1
	private double dNull = -999.95;        // Null Value in Map File
	private stratListStruct stData = null; // Tops read

	private JButton btnLoad = new JButton();
	private JButton btnCancel = new JButton();
	private JButton btnHelp = new JButton();
	private JTextField txtStart = new JTextField();
	private JTextField txtNull = new JTextField();
	private JTextField[] txt = null;

	/** Constructor */
	public regionsMapCSVFrame(Observable oNotifier, String sMethod, String sDir, String sFile)
	{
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
		JPanel pnlLeft = new JPanel(); // West Panel
		JPanel pnlTop = new JPanel(); // Column Panel
		JPanel pnlBottom = new JPanel(); // Column Titles Panel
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

		TitledBorder ttlFirstBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)),
			"1st Line of Comma Delimited File:");
		TitledBorder ttlSecondBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)),
			"2nd Line of Comma Delimited File:");
		TitledBorder ttlCenterBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),
			"Formation Tops Columns:");
		ttlFirstBorder.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		ttlSecondBorder.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		ttlCenterBorder.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		/* frame */
		this.setTitle("Map File Column Number to Formation Tops Column");
		this.getContentPane().setLayout(new BorderLayout());

		/* buttons */
		pnlSouth.setBorder(BorderFactory.createEtchedBorder());
		btnLoad.setFont(new Font("Dialog", Font.BOLD, 11));
		btnLoad.setPreferredSize(new Dimension(90, 25));
		btnLoad.setText("Load Data");
		btnLoad.addActionListener(this);
		btnCancel.setFont(new Font("Dialog", Font.BOLD, 11));
		btnCancel.setPreferredSize(new Dimension(90, 25));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(this);
		btnHelp.setFont(new Font("Dialog", Font.BOLD, 11));
		btnHelp.setPreferredSize(new Dimension(90, 25));
		btnHelp.setText("Help");
		btnHelp.addActionListener(this);

		/* header */
		pnlMain.setLayout(new GridLayout(2, 1));
		pnlFirstLine.setBorder(ttlFirstBorder);
		pnlFirstLine.setLayout(new BorderLayout());
		taFirst.setEditable(false);
		taFirst.setRows(2);
		pnlSecondLine.setBorder(ttlSecondBorder);
		pnlSecondLine.setLayout(new BorderLayout());
		taSecond.setEditable(false);
		taSecond.setRows(2);

		/* tops column mapper */
		pnlCenter.setLayout(new BorderLayout());
		pnlCenter.setBorder(ttlCenterBorder);

		pnlNorth.setLayout(new BorderLayout());
		lblTop.setFont(new Font("Dialog", Font.BOLD, 11));
		lblTop.setText("Start Reading Data at Row");
		txtStart.setText("3");
		txtStart.setColumns(4);
		txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
		txtStart.addFocusListener(new regionsMapCSVFrameFocusAdapter(this));
		lblOne.setFont(new Font("Dialog", Font.BOLD, 11));
		lblOne.setText("Assume Row & Column Count is 1,2,3 ...");
		pnlNull.setBorder(BorderFactory.createEtchedBorder());
		txtNull.setText("-999.95");
		txtNull.setColumns(6);
		txtNull.setHorizontalAlignment(SwingConstants.TRAILING);
		txtNull.addFocusListener(new regionsMapCSVFrameFocusAdapter(this));
		lblWest.setFont(new Font("Dialog", Font.BOLD, 11));
		lblWest.setText("Null:");

		pnlTop.setLayout(new GridLayout(TOPS + 1, 1));
		pnlBottom.setLayout(new BorderLayout());
		lblTwo.setFont(new Font("Dialog", Font.BOLD, 11));
		lblTwo.setText("Formation Tops Column Name");
		lblEast.setFont(new Font("Dialog", Font.BOLD, 11));
		lblEast.setText("File Column Number");
		pnlTop.add(pnlBottom, null);
		pnlBottom.add(lblTwo, BorderLayout.WEST);
		pnlBottom.add(lblEast, BorderLayout.EAST);

		txt = new JTextField[TOPS];
		for (int i = 0; i < TOPS; i++)
		{
			JPanel pnl = new JPanel();
			pnl.setLayout(new BorderLayout());
			pnl.setBorder(BorderFactory.createEtchedBorder());
			JLabel lbl = new JLabel(LABELS[i]);
			lbl.setFont(new Font("Dialog", Font.BOLD, 11));

			txt[i] = new JTextField();
			txt[i].setText("-1");
			txt[i].setColumns(4);
			txt[i].setHorizontalAlignment(SwingConstants.TRAILING);
			// Values are validated and stored only on focus loss.
			txt[i].addFocusListener(new regionsMapCSVFrameFocusAdapter(this));
			pnlTop.add(pnl, null);
			pnl.add(lbl, BorderLayout.CENTER);
			pnl.add(txt[i], BorderLayout.EAST);
		}

		// The first two lines of the file
		utilFileIO pFILE = new utilFileIO();
		pFILE.Open(1, utilFileIO.READ, sDirectory, sFilename);
		String sLine = pFILE.Next();
		if (!sLine.equals("EOF")) taFirst.setText(sLine);
		sLine = pFILE.Next();
		if (!sLine.equals("EOF")) taSecond.setText(sLine);
		pFILE.Close();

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

		this.getContentPane().add(pnlCenter, BorderLayout.CENTER);
		pnlCenter.add(pnlNorth, BorderLayout.NORTH);
		pnlNorth.add(pnlLeft, BorderLayout.WEST);
		pnlLeft.add(lblTop, null);
		pnlLeft.add(txtStart, null);
		pnlNorth.add(lblOne, BorderLayout.CENTER);
		pnlNorth.add(pnlNull, BorderLayout.EAST);
		pnlCenter.add(pnlTop, BorderLayout.CENTER);
		pnlNull.add(lblWest, null);
		pnlNull.add(txtNull, null);

		this.setSize(new Dimension(500, 330));
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((screenSize.width - this.getSize().width) / 2, (screenSize.height - this.getSize().height) / 2);
		this.setResizable(true);
		this.setVisible(true);
	}

	/** <code>getTops</code> returns the tops read by Load Data. */
	public stratListStruct getTops()
	{
		return stData;
	}

	/** The text of a file column (counted from 1) of the row, "" when there is none. */
	private static String getField(String sFields[], int iCol)
	{
		if (iCol < 1 || iCol > sFields.length) return "";
		return sFields[iCol - 1].replace("\"", "").trim();
	}

	/** load tops: rows from iRow on whose top depth is a number; a null or missing base is 0. */
	private void load()
	{
		stratListStruct st = new stratListStruct();
		st.stItem = new stratStruct[0];

		utilFileIO pFILE = new utilFileIO();
		pFILE.Open(1, utilFileIO.READ, sDirectory, sFilename);
		String sLine = pFILE.Next();
		for (int iLine = 1; !sLine.equals("EOF"); iLine++, sLine = pFILE.Next())
		{
			String sFields[] = sLine.split(",", -1);
			if (iLine < iRow || !cmnString.isNumeric(getField(sFields, iColumn[1]))) continue;

			stratStruct stTop = new stratStruct();
			stTop.sName = getField(sFields, iColumn[0]);
			stTop.depthStart = cmnString.stringToDouble(getField(sFields, iColumn[1]));
			stTop.depthEnd = cmnString.stringToDouble(getField(sFields, iColumn[2]));
			if (stTop.depthEnd == dNull) stTop.depthEnd = 0.0;

			st.stItem = Arrays.copyOf(st.stItem, st.iCount + 1);
			st.stItem[st.iCount++] = stTop;
		}
		pFILE.Close();

		stData = st;
		// stData is assigned before notifying, so an observer calling getTops sees the new data.
		notifier.notifyObservers(new String("TOPS File Loaded"));
	}

	/** <code>close</code> frame */
	public void close()
	{
		notifier    = null;
		sReadMethod = null;
		sDirectory  = null;
		sFilename   = null;
		stData      = null;
		this.dispose();
	}

	/* action listener */
	public void actionPerformed(ActionEvent e)
	{
		// Load leaves the frame open; brivelioFrame closes it once it has the tops.
		if(e.getSource() == btnLoad) load();
		if(e.getSource() == btnHelp) BrowserControl.displayURL("http://www.geo-help.example/stratigraphic/PROFILE/HELP/PC/tops/");

		// Cancel means don't load/show data
		if(e.getSource() == btnCancel) close();
	}

	/** focus exchange: numbers checked, stored only when numeric */
	protected void focusLost(FocusEvent e)
	{
		JTextField pField = (JTextField) e.getSource();
		String sMsg = "Column Number is a Numeric Field";
		if (pField == txtStart) sMsg = "Starting Row Number is a Numeric Field";
		if (pField == txtNull)  sMsg = "Null Value is a Numeric Field";

		if (!cmnString.isNumeric(pField.getText()))
		{
			// The field keeps the bad text and the stored value stays at its previous setting.
			JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (pField == txtStart) iRow = cmnString.stringToInt(pField.getText());
		if (pField == txtNull)  dNull = cmnString.stringToDouble(pField.getText());
		for (int i = 0; i < TOPS; i++)
			if (pField == txt[i]) iColumn[i] = cmnString.stringToInt(pField.getText());
	}
}
