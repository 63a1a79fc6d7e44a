package plot;

/**
 * Builds plot symbols.
 */
public class plotSymbol
{
  /**
   * <code>getPlotSymbolStructure</code> a symbol of that colour and name. The cross plots draw
   * every point as the same dot, so the kind and size are not kept.
   */
  public static plotSymbolStruct getPlotSymbolStructure(int iSymbol, int iSize,
                                                        int iRed, int iGreen, int iBlue,
                                                        String sName)
  {
    plotSymbolStruct st = new plotSymbolStruct();

    st.iRed   = iRed;
    st.iGreen = iGreen;
    st.iBlue  = iBlue;
    st.symbol = sName;

    return st;
  }
}
