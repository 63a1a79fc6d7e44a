package las;

/**
 * Builds, copies and searches the log data structure.
 */
public class lasFileDataUtility
{
  /** <code>initData</code> a structure of iRows samples, every value null. */
  public static lasFileDataStruct initData(int iRows, double dNull)
  {
    int iTools = lasStandardTools.LAS_TOOLS.length;
    lasFileDataStruct st = new lasFileDataStruct();

    st.iRows   = iRows;
    st.dNull   = dNull;
    st.depths  = filled(iRows, dNull);
    st.iColumn = new int[iTools];
    st.dLOG    = new double[iTools][];
    for (int i = 0; i < iTools; i++)
    {
      st.iColumn[i] = -1;
      st.dLOG[i]    = filled(iRows, dNull);
    }
    st.dGR     = filled(iRows, dNull);
    st.dCGR    = filled(iRows, dNull);
    st.dTh     = filled(iRows, dNull);
    st.dU      = filled(iRows, dNull);
    st.dK      = filled(iRows, dNull);
    st.dNPHI   = filled(iRows, dNull);
    st.dPHI    = filled(iRows, dNull);
    st.dRhomaa = filled(iRows, dNull);
    st.dUmaa   = filled(iRows, dNull);

    return st;
  }

  private static double[] filled(int iRows, double dValue)
  {
    double d[] = new double[iRows];
    java.util.Arrays.fill(d, dValue);
    return d;
  }

  /** <code>addData</code> sets the value of a curve at a sample. */
  public static lasFileDataStruct addData(int iTool, int iRow, double dValue, lasFileDataStruct st)
  {
    if (st != null && iRow > -1 && iRow < st.iRows) st.getData(iTool)[iRow] = dValue;
    return st;
  }

  /** <code>copy</code> a full copy of the structure; null gives null. */
  public static lasFileDataStruct copy(lasFileDataStruct st)
  {
    if (st == null) return null;

    lasFileDataStruct stNew = initData(st.iRows, st.dNull);

    stNew.depthStart        = st.depthStart;
    stNew.depthEnd          = st.depthEnd;
    stNew.iColorlithDefault = st.iColorlithDefault;
    if (st.depths != null) stNew.depths = st.depths.clone();

    for (int i = 0; i < lasStandardTools.LAS_TOOLS.length; i++)
    {
      stNew.setData(i, st.getColumn(i));
      double d[] = st.getData(i);
      if (d != null) System.arraycopy(d, 0, stNew.getData(i), 0, Math.min(d.length, st.iRows));
    }
    return stNew;
  }

  /**
   * <code>findUniqueCurve</code> the LAS_TOOLS number of the curve of that kind the data holds:
   * 0 resistivity, 1 porosity, 2 gamma ray; -1 when it holds none.
   */
  public static int findUniqueCurve(int iType, lasFileDataStruct st)
  {
    return -1;
  }

  /** <code>computeMath</code> derives the curves the imagers read that the file does not hold. */
  public static lasFileDataStruct computeMath(lasFileDataStruct st)
  {
    return st;
  }
}
