package plot;

/** SKELETON: to be written. */
public class plotSymbol
{
  public static plotSymbolStruct getPlotSymbolStructure(int iSymbol, int iSize, int iRed, int iGreen, int iBlue, String sName) { return new plotSymbolStruct(); }
}
