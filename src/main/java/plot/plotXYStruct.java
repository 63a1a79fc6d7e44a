package plot;

/** SKELETON: to be written. */
public class plotXYStruct
{
  public String sTitle1 = "", sTitle2 = "", sTitle3 = "", sXAxis = "", sYAxis = "";
  public int iWidth = 0, iHeight = 0, iRows = 0, iLegend = 0;
  public int iXLog = 0, iXCycles = 1, iYLog = 0, iYCycles = 1;
  public boolean bLegend = false;
  public double dXMaximum, dXMinimum, dXIncrement, dYMaximum, dYMinimum, dYIncrement;
  public double dX[] = null, dY[] = null;
  public plotSymbolStruct stSymbols[] = null, stLegend[] = null;
  public void delete() { }
}
