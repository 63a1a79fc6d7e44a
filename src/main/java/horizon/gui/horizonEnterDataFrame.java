/*
 * Keeps an editable copy of a well's or outcrop's formation tops and shows it in a read-only
 * table. The combo box offers the state units from stIQ.stKGS, and the top and base text is parsed
 * into dTop and dBase only when a depth field loses focus. Add, Change and Remove edit stTops
 * through setTop or by shifting items, and each edit rebuilds the table. Update Plot posts a
 * message to the notifier, and an observer can then read getTopsData, which returns a new copy
 * with ICS units and ages taken from stIQ.stICS.
 */
package horizon.gui;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * horizonEnterDataFrame enters and edits the formation tops of a well: each top is a state unit
 * with its top and base depth (or height of an outcrop).
 */
public class horizonEnterDataFrame extends JFrame
implements ActionListener, ListSelectionListener
{
	private Observable notifier = null;      // parent notification
	private iqstratStruct stIQ = null;       // state and ICS unit lists
	private stratListStruct stTops = null;   // the tops entered
	/**
	 * Set only by focusLost or by selecting a row, so setTop uses the last numeric value stored,
	 * even if the field now shows other text.
	 */
	private double dTop = 0.0;               // top depth, stored on focus loss
	private double dBase = 0.0;              // base depth, 0 when not given

	private DefaultTableModel pModel = new DefaultTableModel()
	{
		// No cell can be edited, so every change goes through stTops and refresh, and table row i
		// always matches stTops item i.
		public boolean isCellEditable(int iRow, int iCol) { return false; }
	};
	private JTable pTable = new JTable(pModel);
	private JComboBox<String> cbUnit = new JComboBox<String>();
	private JLabel lblTop = new JLabel();
	private JLabel lblBase = new JLabel();
	private JTextField txtTop = new JTextField("0.0", 6);
	private JTextField txtBase = new JTextField("0.0", 6);
	private JButton btnAdd = new JButton("Add");
	private JButton btnChange = new JButton("Change");
	private JButton btnRemove = new JButton("Remove");
	private JButton btnUpdate = new JButton("Update Plot");

	/** Constructor */
	public horizonEnterDataFrame(Observable notifier, iqstratStruct stIQ)
	{
		try
		{
			this.notifier = notifier;
			this.stIQ = stIQ;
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
		JPanel pnlEntry = new JPanel();
		JPanel pnlSouth = new JPanel();

		this.setTitle("Formation Tops");
		this.getContentPane().setLayout(new BorderLayout());

		pTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		pTable.getSelectionModel().addListSelectionListener(this);

		// The combo items follow stKGS order, and setTop depends on this because it uses
		// getSelectedIndex as the stKGS index; a null stKGS leaves the combo empty.
		for (int i = 0; stIQ.stKGS != null && i < stIQ.stKGS.iCount; i++)
			cbUnit.addItem(stIQ.stKGS.stItem[i].sName);

		txtTop.setHorizontalAlignment(JTextField.TRAILING);
		txtTop.addFocusListener(new horizonEnterDataFrameFocusAdapter(this));
		txtBase.setHorizontalAlignment(JTextField.TRAILING);
		txtBase.addFocusListener(new horizonEnterDataFrameFocusAdapter(this));

		pnlEntry.setBorder(BorderFactory.createEtchedBorder());
		pnlEntry.add(cbUnit, null);
		pnlEntry.add(lblTop, null);
		pnlEntry.add(txtTop, null);
		pnlEntry.add(lblBase, null);
		pnlEntry.add(txtBase, null);

		pnlSouth.setBorder(BorderFactory.createEtchedBorder());
		JButton btn[] = {btnAdd, btnChange, btnRemove, btnUpdate};
		for (int i = 0; i < btn.length; i++)
		{
			btn[i].setFont(new Font("Dialog", Font.BOLD, 11));
			btn[i].addActionListener(this);
			pnlSouth.add(btn[i], null);
		}

		JPanel pnlBottom = new JPanel(new BorderLayout());
		pnlBottom.add(pnlEntry, BorderLayout.NORTH);
		pnlBottom.add(pnlSouth, BorderLayout.SOUTH);
		this.getContentPane().add(new JScrollPane(pTable), BorderLayout.CENTER);
		this.getContentPane().add(pnlBottom, BorderLayout.SOUTH);

		// The five column headers are set before any rows are added, and setTopsData(null) creates
		// an empty stTops before any button can be pressed.
		setDataType(0);
		setTopsData(null);

		this.setSize(new Dimension(600, 400));
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((screenSize.width - this.getSize().width) / 2, (screenSize.height - this.getSize().height) / 2);
		this.setVisible(true);
	}

	/** <code>setData</code> the well (or outcrop) whose tops these are. */
	public void setData(iqstratHeadersStruct st)
	{
		this.setTitle("Formation Tops" + ((st != null && st.sName.length() > 0) ? " - " + st.sName : ""));
	}

	/** <code>setTopsData</code> the tops already loaded (copied). */
	public void setTopsData(stratListStruct st)
	{
		// The tops are copied, so edits do not reach the caller's list; a null list becomes an
		// empty one with a zero-length item array for Add to grow.
		stTops = stratUtility.copyList(st);
		if (stTops == null)
		{
			stTops = new stratListStruct();
			stTops.stItem = new stratStruct[0];
		}
		refresh();
	}

	/** <code>setDataType</code> 0 well depths, otherwise outcrop heights. */
	public void setDataType(int iType)
	{
		String sKind = (iType == 0) ? "Depth" : "Height";
		lblTop.setText("Top " + sKind);
		lblBase.setText("Base " + sKind);
		pModel.setColumnIdentifiers(new String[] {"Name", "Top " + sKind, "Base " + sKind, "System", "Series"});
	}

	/** <code>getTopsData</code> the tops with their ICS units and ages. */
	public stratListStruct getTopsData()
	{
		// getTopsData returns another copy, so the caller can change the result without touching
		// stTops.
		return stratUtility.addAges(stratUtility.addICSArray(stratUtility.copyList(stTops), stIQ.stICS), stIQ.stICS);
	}

	/** Shows the tops in the table. */
	private void refresh()
	{
		// The table is rebuilt from stTops in item order; clearing it also removes the row
		// selection.
		pModel.setRowCount(0);
		for (int i = 0; i < stTops.iCount; i++)
		{
			stratStruct st = stTops.stItem[i];
			pModel.addRow(new Object[] {st.sName, st.depthStart, st.depthEnd, st.sSystem, st.sSeries});
		}
	}

	/** Puts the chosen state unit with the entered depths in row iRow (iCount adds it). */
	private void setTop(int iRow)
	{
		// A Change with no row selected arrives here as -1 and is ignored, as is an empty unit
		// list.
		if (iRow < 0 || cbUnit.getSelectedIndex() < 0) return;

		// The unit is copied so that setting its depths does not change the stKGS entry.
		stratStruct st = stratUtility.copy(stIQ.stKGS.stItem[cbUnit.getSelectedIndex()]);
		st.depthStart = dTop;
		st.depthEnd = dBase;
		// A row equal to the count appends: with 3 tops, Add grows the array to 4 and stores the
		// unit at index 3.
		if (iRow == stTops.iCount)
		{
			stTops.stItem = Arrays.copyOf(stTops.stItem, stTops.iCount + 1);
			stTops.iCount++;
		}
		stTops.stItem[iRow] = st;
		refresh();
	}

	/** <code>close</code> frame */
	public void close()
	{
		notifier = null;
		stIQ = null;
		stTops = null;
		this.dispose();
	}

	/* action listener */
	public void actionPerformed(ActionEvent e)
	{
		int iRow = pTable.getSelectedRow();

		if (e.getSource() == btnAdd) setTop(stTops.iCount);
		if (e.getSource() == btnChange) setTop(iRow);
		if (e.getSource() == btnRemove && iRow > -1)
		{
			// Later items shift left. With 4 tops, removing row 1 moves items 2 and 3 to 1 and 2,
			// and the array is cut to 3.
			for (int i = iRow; i < stTops.iCount - 1; i++) stTops.stItem[i] = stTops.stItem[i + 1];
			stTops.iCount--;
			stTops.stItem = Arrays.copyOf(stTops.stItem, stTops.iCount);
			refresh();
		}
		// After close, notifier is null.
		if (e.getSource() == btnUpdate) notifier.notifyObservers(new String("Stratigraphic Units modified"));
	}

	/* table selection: the selected top fills the entry fields */
	public void valueChanged(ListSelectionEvent e)
	{
		int iRow = pTable.getSelectedRow();
		// Clearing the rows in refresh can fire this listener with no selection, and that call is
		// ignored here.
		if (iRow < 0) return;

		// The unit is chosen by name, so the combo follows only when a state unit has that name.
		cbUnit.setSelectedItem(stTops.stItem[iRow].sName);
		dTop = stTops.stItem[iRow].depthStart;
		dBase = stTops.stItem[iRow].depthEnd;
		// The depths were stored directly above because setting text does not fire focusLost.
		txtTop.setText("" + dTop);
		txtBase.setText("" + dBase);
	}

	/** focus exchange: depths checked, stored only when numeric */
	protected void focusLost(FocusEvent e)
	{
		JTextField pField = (JTextField) e.getSource();
		// Any field other than txtTop is treated as the base field.
		JLabel pLabel = (pField == txtTop) ? lblTop : lblBase;

		// On bad text the error is shown, the field keeps its text, and dTop or dBase keeps its
		// old value.
		if (!cmnString.isNumeric(pField.getText()))
		{
			JOptionPane.showMessageDialog(null, pLabel.getText() + " is a Numeric Field", "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}

		if (pField == txtTop) dTop = cmnString.stringToDouble(pField.getText());
		else dBase = cmnString.stringToDouble(pField.getText());
	}
}
