package las.gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import las.lasFileDataStruct;
import las.lasStandardTools;

/**
 * A table of the curves of one kind the log data holds (0 resistivity, 1 porosity, 2 gamma ray),
 * with their mnemonics and names, to pick one from.
 */
public class lasCurvesTable
{
  private static final String KIND[]    = {"RES", "PHI", "GR"};
  private static final String COLUMNS[] = {"Mnemonic", "Name"};

  private int         iTool[]    = null;  // LAS_TOOLS number of each row
  private JTable      pTable     = null;
  private JScrollPane scrollPane = null;

  public lasCurvesTable(int iType, lasFileDataStruct st)
  {
    int iRows = 0;

    iTool = new int[lasStandardTools.LAS_TOOLS.length];
    for (int i = 0; st != null && i < iTool.length; i++)
    {
      if (lasStandardTools.LAS_TOOLS[i][0].equals(KIND[iType]) && st.getColumn(i) > -1)
        iTool[iRows++] = i;
    }

    Object oData[][] = new Object[iRows][];
    for (int i = 0; i < iRows; i++)
      oData[i] = new Object[] {lasStandardTools.LAS_TOOLS[iTool[i]][1],
                               lasStandardTools.LAS_TOOLS[iTool[i]][2]};

    pTable = new JTable(new DefaultTableModel(oData, COLUMNS)
    {
      public boolean isCellEditable(int iRow, int iColumn)
      {
        return false;
      }
    });
    pTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    scrollPane = new JScrollPane(pTable);
  }

  public JScrollPane getScrollPane()
  {
    return scrollPane;
  }

  /** <code>getSelectedRow</code> the LAS_TOOLS number of the selected curve, -1 when none. */
  public int getSelectedRow()
  {
    int iRow = pTable.getSelectedRow();
    return (iRow < 0) ? -1 : iTool[iRow];
  }

  public void close()
  {
    iTool      = null;
    pTable     = null;
    scrollPane = null;
  }
}
