package las.gui;

import javax.swing.JScrollPane;
import las.lasFileDataStruct;

/** SKELETON: to be written. */
public class lasCurvesTable
{
  public lasCurvesTable(int iType, lasFileDataStruct st) { }
  public JScrollPane getScrollPane() { return new JScrollPane(); }
  public int getSelectedRow() { return -1; }
  public void close() { }
}
