package kgs.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.StringReader;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratHeadersUtility;
import iqstrat.iqstratStruct;
import kgs.io.kgsIOPEI;
import las.lasFileDataStruct;
import las.lasFileDataUtility;
import las3.io.las3Read;

/**
 * kgsSearchKGSFrame searches the PEI well database by well name or API number, lists the wells
 * found and loads the chosen well's log ("KGS LAS File Loaded") and tops ("KGS Source Selected").
 * Opened without stIQ it only picks a well ("Well Header Information Data Selected").
 */
public class kgsSearchKGSFrame extends JFrame
implements ActionListener
{
	private Observable notifier = null;            // parent notification
	private iqstratStruct stIQ = null;             // ICS units for the tops; null when picking
	private iqstratHeadersStruct stWells[] = null; // wells found
	private iqstratHeadersStruct stHeader = null;  // header of the loaded or picked well
	private lasFileDataStruct stLAS = null;        // log data of the loaded well
	private stratListStruct stTops = null;         // tops of the loaded well

	private JTextField txtName = new JTextField();
	private JTextField txtAPI = new JTextField();
	private JButton btnSearch = new JButton("Search");
	private JButton btnLog = new JButton("Load Log");
	private JButton btnTops = new JButton("Load Tops");
	private JButton btnSelect = new JButton("Select");
	private JButton btnClose = new JButton("Close");
	private DefaultListModel<String> pModel = new DefaultListModel<String>();
	private JList<String> lstWells = new JList<String>(pModel);

	/** Constructor: search and load a well's log and tops. */
	public kgsSearchKGSFrame(iqstratStruct stIQ, Observable notifier)
	{
		this.stIQ = stIQ;
		this.notifier = notifier;
		jbInit();
	}

	/** Constructor: search and pick a well's header. */
	public kgsSearchKGSFrame(Observable notifier)
	{
		this(null, notifier);
	}

	/** jbInit */
	private void jbInit()
	{
		int i = 0;
		JPanel pnlNorth = new JPanel();
		JPanel pnlSouth = new JPanel();
		JScrollPane scroll = new JScrollPane(lstWells);

		this.setTitle("PEI - Search Well Data");
		this.getContentPane().setLayout(new BorderLayout());

		pnlNorth.setBorder(BorderFactory.createEtchedBorder());
		pnlNorth.add(label("Well Name:"));
		txtName.setColumns(14);
		pnlNorth.add(txtName);
		pnlNorth.add(label("API Number:"));
		txtAPI.setColumns(12);
		pnlNorth.add(txtAPI);
		pnlNorth.add(btnSearch);

		lstWells.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		scroll.setBorder(BorderFactory.createTitledBorder("Wells Found:"));

		pnlSouth.setBorder(BorderFactory.createEtchedBorder());
		if (stIQ != null)
		{
			pnlSouth.add(btnLog);
			pnlSouth.add(btnTops);
		}
		else
		{
			pnlSouth.add(btnSelect);
		}
		pnlSouth.add(btnClose);

		JButton btns[] = {btnSearch, btnLog, btnTops, btnSelect, btnClose};
		for (i = 0; i < btns.length; i++)
		{
			btns[i].setFont(new Font("Dialog", Font.BOLD, 11));
			btns[i].addActionListener(this);
		}

		this.getContentPane().add(pnlNorth, BorderLayout.NORTH);
		this.getContentPane().add(scroll, BorderLayout.CENTER);
		this.getContentPane().add(pnlSouth, BorderLayout.SOUTH);

		this.setSize(new Dimension(620, 350));
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((d.width - getSize().width) / 2, (d.height - getSize().height) / 2);
		this.setVisible(true);
	}

	private JLabel label(String sText)
	{
		JLabel lbl = new JLabel(sText);
		lbl.setFont(new Font("Dialog", Font.BOLD, 11));
		return lbl;
	}

	/** search the database by the well name and API number given */
	private void search()
	{
		int i = 0;
		pModel.clear();
		stWells = null;
		try
		{
			stWells = kgsIOPEI.getWells(txtName.getText(), txtAPI.getText());
		}
		catch (IOException e)
		{
			error("Unable to reach the PEI well database at " + kgsIOPEI.getURL() + "\n" + e.getMessage());
			return;
		}

		for (i = 0; i < stWells.length; i++)
			pModel.addElement(stWells[i].sName + " (" + stWells[i].sAPI + ")  T: " + stWells[i].iTownship + stWells[i].sTownship +
			                  " R: " + stWells[i].iRange + stWells[i].sRange + " S: " + stWells[i].iSection +
			                  "  Depth: " + stWells[i].depth);

		if (stWells.length == 0)
			JOptionPane.showMessageDialog(null, "No wells found", "PEI Well Search", JOptionPane.INFORMATION_MESSAGE);
		else
			lstWells.setSelectedIndex(0);
	}

	/** the chosen well; null (with a message) when none is chosen */
	private iqstratHeadersStruct chosen()
	{
		int i = lstWells.getSelectedIndex();
		if (i < 0 || stWells == null)
		{
			error("Select a well first");
			return null;
		}
		return stWells[i];
	}

	/** download the chosen well's LAS file and read it */
	private void loadLog()
	{
		iqstratHeadersStruct stWell = chosen();
		if (stWell == null) return;

		String sText = null;
		try
		{
			sText = kgsIOPEI.getLAS(stWell.sKEY);
		}
		catch (IOException e)
		{
			error("Unable to load the LAS file of " + stWell.sName + "\n" + e.getMessage());
			return;
		}

		las3Read pRead = new las3Read(null, stIQ);
		if (pRead.read(new StringReader(sText), stWell.sName))
		{
			// The header of the database is kept, not the file's.
			stHeader = iqstratHeadersUtility.copy(stWell);

			closeLASFile();
			stLAS = lasFileDataUtility.copy(pRead.getLASData());
			pRead.delete();

			notifier.notifyObservers(new String("KGS LAS File Loaded"));
		}
		else
		{
			pRead.delete();
		}
	}

	/** download the chosen well's tops and give them their ICS units and ages */
	private void loadTops()
	{
		iqstratHeadersStruct stWell = chosen();
		if (stWell == null) return;

		stratListStruct st = null;
		try
		{
			st = kgsIOPEI.getTops(stWell.sKEY);
		}
		catch (IOException e)
		{
			error("Unable to load the tops of " + stWell.sName + "\n" + e.getMessage());
			return;
		}

		closeTops();
		stTops = stratUtility.addAges(stratUtility.addICSArray(st, stIQ.stICS), stIQ.stICS);

		notifier.notifyObservers(new String("KGS Source Selected"));
	}

	/** pick the chosen well's header */
	private void select()
	{
		iqstratHeadersStruct stWell = chosen();
		if (stWell == null) return;

		stHeader = iqstratHeadersUtility.copy(stWell);
		notifier.notifyObservers(new String("Well Header Information Data Selected"));
	}

	private void error(String sMsg)
	{
		JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
	}

	/** <code>getWellHeader</code> the header of the loaded or picked well. */
	public iqstratHeadersStruct getWellHeader()
	{
		return stHeader;
	}

	/** <code>getLASData</code> the log data of the loaded well. */
	public lasFileDataStruct getLASData()
	{
		return stLAS;
	}

	/** <code>closeLASFile</code> releases the log data. */
	public void closeLASFile()
	{
		if (stLAS != null) stLAS.delete();
		stLAS = null;
	}

	/** <code>getTops</code> the tops of the loaded well. */
	public stratListStruct getTops()
	{
		return stTops;
	}

	/** <code>closeTops</code> releases the tops. */
	public void closeTops()
	{
		if (stTops != null) stTops.delete();
		stTops = null;
	}

	/** <code>close</code> frame */
	public void close()
	{
		notifier = null;
		stIQ = null;
		stWells = null;
		stHeader = null;
		closeLASFile();
		closeTops();
		this.dispose();
	}

	/* action listener */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnSearch) search();
		if (e.getSource() == btnLog) loadLog();
		if (e.getSource() == btnTops) loadTops();
		if (e.getSource() == btnSelect) select();
		if (e.getSource() == btnClose) close();
	}
}
