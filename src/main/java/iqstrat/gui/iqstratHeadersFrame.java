package iqstrat.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import cmn.cmnStruct;
import cmn.cmnString;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratHeadersUtility;
import kgs.gui.kgsSearchKGSFrame;

/**
 * iqstratHeadersFrame is the well header form: name, API number, location, elevation, depth and
 * status. Its button posts "Change Header Information"; a well picked from the PEI database
 * ("Well Header Information Data Selected") or a status picked from the list ("Status Selected")
 * fills its fields.
 */
public class iqstratHeadersFrame extends JFrame
implements ActionListener
{
	/** The well statuses of the status picker. */
	private static final String STATUS[] = {"OIL", "GAS", "OIL&GAS", "DRY", "INJ", "SWD", "OTHER"};

	// The numeric fields: township, range, section, latitude, longitude, elevation, depth.
	private static final String NUMERIC[] = {"Township", "Range", "Section", "Latitude", "Longitude",
	                                         "Ground Elevation", "Total Depth"};
	private static final int _TOWNSHIP  = 0;
	private static final int _RANGE     = 1;
	private static final int _SECTION   = 2;
	private static final int _LATITUDE  = 3;
	private static final int _LONGITUDE = 4;
	private static final int _GL        = 5;
	private static final int _DEPTH     = 6;

	private cmnStruct stCMN = null;               // common data
	private Observable notifier = null;           // parent notification
	private iqstratHeadersStruct stHeader = null; // header being edited
	private kgsSearchKGSFrame pSearch = null;     // PEI well picker
	private String sStatus = "";                  // status picked

	private JTextField txtName = new JTextField();
	private JTextField txtAPI = new JTextField();
	private JTextField txtStatus = new JTextField();
	private JTextField txt[] = new JTextField[NUMERIC.length];
	private JComboBox<String> cmbTownship = new JComboBox<String>(new String[] {"N", "S"});
	private JComboBox<String> cmbRange = new JComboBox<String>(new String[] {"E", "W"});
	private JPopupMenu popStatus = new JPopupMenu();
	private JMenuItem mStatus[] = new JMenuItem[STATUS.length];

	private JButton btnChange = new JButton("Change Header");
	private JButton btnSearch = new JButton("Search PEI");
	private JButton btnStatus = new JButton("Status");
	private JButton btnCancel = new JButton("Cancel");

	/** Constructor: the form filled from the header st (empty when null). */
	public iqstratHeadersFrame(cmnStruct stCMN, Observable notifier, iqstratHeadersStruct st)
	{
		this.stCMN = stCMN;
		this.notifier = notifier;
		stHeader = (st != null) ? iqstratHeadersUtility.copy(st) : new iqstratHeadersStruct();
		jbInit(st != null);
	}

	/** jbInit */
	private void jbInit(boolean bFill)
	{
		JPanel pnlCenter = new JPanel(new GridLayout(NUMERIC.length, 1));
		JPanel pnlNorth = new JPanel(new GridLayout(3, 1));
		JPanel pnlSouth = new JPanel();

		this.setTitle("Data Entry - Well Information");
		if (stCMN != null && stCMN.pIcon != null) this.setIconImage(stCMN.pIcon);
		this.getContentPane().setLayout(new BorderLayout());

		for (int i = 0; i < NUMERIC.length; i++)
		{
			txt[i] = new JTextField();
			txt[i].setColumns(10);
			txt[i].setHorizontalAlignment(JTextField.TRAILING);
			txt[i].addFocusListener(new iqstratHeadersFrameFocusAdapter(this));
		}
		for (int i = 0; i < STATUS.length; i++)
		{
			mStatus[i] = new JMenuItem(STATUS[i]);
			mStatus[i].addActionListener(this);
			popStatus.add(mStatus[i]);
		}
		txtName.setColumns(16);
		txtAPI.setColumns(16);
		txtStatus.setColumns(10);

		pnlNorth.add(row("Well Name:", new JComponent[] {txtName, btnSearch}));
		pnlNorth.add(row("API Number:", new JComponent[] {txtAPI}));
		pnlNorth.add(row("Status:", new JComponent[] {txtStatus, btnStatus}));

		pnlCenter.setBorder(BorderFactory.createTitledBorder("Location:"));
		pnlCenter.add(row("Township:", new JComponent[] {txt[_TOWNSHIP], cmbTownship}));
		pnlCenter.add(row("Range:", new JComponent[] {txt[_RANGE], cmbRange}));
		pnlCenter.add(row("Section:", new JComponent[] {txt[_SECTION]}));
		pnlCenter.add(row("Latitude:", new JComponent[] {txt[_LATITUDE]}));
		pnlCenter.add(row("Longitude:", new JComponent[] {txt[_LONGITUDE]}));
		pnlCenter.add(row("Ground Elevation:", new JComponent[] {txt[_GL]}));
		pnlCenter.add(row("Total Depth:", new JComponent[] {txt[_DEPTH]}));

		pnlSouth.setBorder(BorderFactory.createEtchedBorder());
		pnlSouth.add(btnChange);
		pnlSouth.add(btnCancel);

		JButton btns[] = {btnChange, btnSearch, btnStatus, btnCancel};
		for (int i = 0; i < btns.length; i++)
		{
			btns[i].setFont(new Font("Dialog", Font.BOLD, 11));
			btns[i].addActionListener(this);
		}

		if (bFill) fill(stHeader);

		this.getContentPane().add(pnlNorth, BorderLayout.NORTH);
		this.getContentPane().add(pnlCenter, BorderLayout.CENTER);
		this.getContentPane().add(pnlSouth, BorderLayout.SOUTH);

		this.setSize(new Dimension(500, 440));
		Dimension pScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((pScreenSize.width - getSize().width) / 2, (pScreenSize.height - getSize().height) / 2);
		this.setVisible(true);
	}

	// A row of the form: a label and its fields.
	private JPanel row(String sLabel, JComponent pComponent[])
	{
		int i = 0;
		JPanel pnl = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JLabel lbl = new JLabel(sLabel);
		lbl.setFont(new Font("Dialog", Font.BOLD, 11));
		lbl.setPreferredSize(new Dimension(120, 20));
		pnl.add(lbl);
		for (i = 0; i < pComponent.length; i++)
			pnl.add(pComponent[i]);
		return pnl;
	}

	// Fills the fields from the header; its status only when it has one.
	private void fill(iqstratHeadersStruct st)
	{
		txtName.setText(st.sName);
		txtAPI.setText(st.sAPI);
		if (st.sStatus != null && st.sStatus.length() > 0) txtStatus.setText(st.sStatus);
		txt[_TOWNSHIP].setText("" + st.iTownship);
		cmbTownship.setSelectedItem(st.sTownship);
		txt[_RANGE].setText("" + st.iRange);
		cmbRange.setSelectedItem(st.sRange);
		txt[_SECTION].setText("" + st.iSection);
		txt[_LATITUDE].setText("" + st.dLatitude);
		txt[_LONGITUDE].setText("" + st.dLongitude);
		txt[_GL].setText("" + st.dGL);
		txt[_DEPTH].setText("" + st.depth);
	}

	// The number in the field, or the old value when the field holds none.
	private double number(int i, double dOld)
	{
		return cmnString.isNumeric(txt[i].getText()) ? cmnString.stringToDouble(txt[i].getText()) : dOld;
	}

	/** <code>getData</code> fills the form from the well picked in the PEI database. */
	public void getData()
	{
		if (pSearch == null) return;

		iqstratHeadersStruct st = pSearch.getWellHeader();
		if (st != null)
		{
			stHeader.sKEY = new String(st.sKEY);
			fill(st);
		}
		pSearch.close();
		pSearch = null;
	}

	/** <code>getStatus</code> fills the status field from the status picked. */
	public void getStatus()
	{
		txtStatus.setText(sStatus);
	}

	/** <code>getWellHeader</code> the header as the form gives it. */
	public iqstratHeadersStruct getWellHeader()
	{
		iqstratHeadersStruct st = iqstratHeadersUtility.copy(stHeader);

		st.sName      = txtName.getText().trim();
		st.sAPI       = txtAPI.getText().trim();
		st.sStatus    = txtStatus.getText().trim();
		st.iTownship  = (int) number(_TOWNSHIP, st.iTownship);
		st.sTownship  = (String) cmbTownship.getSelectedItem();
		st.iRange     = (int) number(_RANGE, st.iRange);
		st.sRange     = (String) cmbRange.getSelectedItem();
		st.iSection   = (int) number(_SECTION, st.iSection);
		st.dLatitude  = number(_LATITUDE, st.dLatitude);
		st.dLongitude = number(_LONGITUDE, st.dLongitude);
		st.dGL        = number(_GL, st.dGL);
		st.depth      = number(_DEPTH, st.depth);

		return st;
	}

	/** <code>close</code> frame */
	public void close()
	{
		if (pSearch != null) pSearch.close();
		pSearch = null;
		popStatus.setVisible(false);
		stCMN = null;
		notifier = null;
		stHeader = null;
		this.dispose();
	}

	/* action listener */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnChange) notifier.notifyObservers(new String("Change Header Information"));
		if (e.getSource() == btnSearch)
		{
			if (pSearch != null) pSearch.close();
			pSearch = new kgsSearchKGSFrame(notifier);
		}
		if (e.getSource() == btnStatus) popStatus.show(btnStatus, 0, btnStatus.getHeight());
		for (int i = 0; i < STATUS.length; i++)
		{
			if (e.getSource() == mStatus[i])
			{
				sStatus = STATUS[i];
				notifier.notifyObservers(new String("Status Selected"));
			}
		}
		if (e.getSource() == btnCancel) close();
	}

	/** focus exchange */
	protected void focusLost(FocusEvent e)
	{
		// An empty field is not yet entered. A field with bad text keeps it; getWellHeader keeps
		// the old value for it.
		for (int i = 0; i < NUMERIC.length; i++)
		{
			String sText = txt[i].getText().trim();
			if (e.getSource() == txt[i] && sText.length() > 0 && !cmnString.isNumeric(sText))
				JOptionPane.showMessageDialog(null, NUMERIC[i] + " is a Numeric Field", "ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}
}
