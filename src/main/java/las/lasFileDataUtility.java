package las;

import java.util.Arrays;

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
    Arrays.fill(d, dValue);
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
    String sKind[] = {"RES", "PHI", "GR"};

    for (int i = 0; st != null && iType > -1 && iType < sKind.length && i < lasStandardTools.LAS_TOOLS.length; i++)
    {
      if (lasStandardTools.LAS_TOOLS[i][0].equals(sKind[iType]) && st.getColumn(i) > -1) return i;
    }
    return -1;
  }

  private static final double RHOMA    = 2.71;   // Matrix (calcite) density, gm/cc
  private static final double RHOF     = 1.0;    // Fluid density, gm/cc
  private static final double UF       = 0.398;  // Fluid volumetric photoelectric factor, barns/cc
  private static final int    COMPUTED = 100;    // Column of a curve computed here

  /**
   * <code>computeMath</code> derives the curves the imagers read that the file does not hold:
   * density porosity from bulk density and back, the porosity, and Rhomaa and Umaa.
   */
  public static lasFileDataStruct computeMath(lasFileDataStruct st)
  {
    if (st == null) return st;

    boolean bRHOB = st.iRHOB > -1;
    boolean bDPHI = st.iDPHI > -1;
    boolean bNPHI = st.iNPHI > -1;
    boolean bPHI  = st.getColumn(37) > -1;
    boolean bRho  = st.getColumn(71) > -1;
    boolean bU    = st.getColumn(72) > -1;
    double  dRHOB[] = st.getData(5);
    double  dDPHI[] = st.getData(6);
    double  dPE[]   = st.getData(4);

    for (int i = 0; i < st.iRows; i++)
    {
      // Density porosity from bulk density, and back.
      if (bRHOB && !bDPHI && dRHOB[i] != st.dNull) dDPHI[i] = (RHOMA - dRHOB[i]) / (RHOMA - RHOF);
      if (bDPHI && !bRHOB && dDPHI[i] != st.dNull) dRHOB[i] = RHOMA - dDPHI[i] * (RHOMA - RHOF);

      // Porosity: the mean of the neutron and density porosity, or the one there is.
      boolean bN = bNPHI && st.dNPHI[i] != st.dNull;
      boolean bD = (bRHOB || bDPHI) && dDPHI[i] != st.dNull;
      if (!bPHI && (bN || bD))
        st.dPHI[i] = (bN && bD) ? (st.dNPHI[i] + dDPHI[i]) / 2 : (bN ? st.dNPHI[i] : dDPHI[i]);

      // Apparent matrix density and volumetric photoelectric factor, from the apparent porosity.
      if (bN && bD && dRHOB[i] != st.dNull)
      {
        double dPHIa = (st.dNPHI[i] + dDPHI[i]) / 2;
        if (!bRho) st.dRhomaa[i] = (dRHOB[i] - dPHIa * RHOF) / (1 - dPHIa);
        if (!bU && st.iPE > -1 && dPE[i] != st.dNull)
          st.dUmaa[i] = (dPE[i] * ((dRHOB[i] + 0.1883) / 1.0704) - dPHIa * UF) / (1 - dPHIa);
      }
    }

    if (bRHOB && !bDPHI) st.setData(6, COMPUTED);
    if (bDPHI && !bRHOB) st.setData(5, COMPUTED);
    if (!bPHI && (bNPHI || bRHOB || bDPHI)) st.setData(37, COMPUTED);
    if (!bRho && bNPHI && (bRHOB || bDPHI)) st.setData(71, COMPUTED);
    if (!bU && bNPHI && st.iPE > -1 && (bRHOB || bDPHI)) st.setData(72, COMPUTED);

    return st;
  }
}
