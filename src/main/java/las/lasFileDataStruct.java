package las;

import java.util.Arrays;

/**
 * The log data of a well: the depths and one array of values per standard curve
 * (lasStandardTools.LAS_TOOLS), with the file column each curve came from (-1 when absent).
 */
public class lasFileDataStruct
{
  public int    iRows             = 0;        // Number of depth samples
  public double dNull             = -999.95;  // Null value
  public double depthStart        = 0.0;      // Start depth
  public double depthEnd          = 0.0;      // End depth
  public int    iColorlithDefault = 0;        // Colorlith shown at start
  public double depths[]          = null;     // Depth of each sample

  // File column of each curve, -1 when absent.
  public int iGR   = -1;  // Gamma Ray
  public int iCGR  = -1;  // Computed Gamma Ray
  public int iTh   = -1;  // Thorium
  public int iU    = -1;  // Uranium
  public int iK    = -1;  // Potassium
  public int iNPHI = -1;  // Neutron Porosity
  public int iPE   = -1;  // Photoelectric Factor
  public int iRHOB = -1;  // Bulk Density
  public int iDPHI = -1;  // Density Porosity
  public int iColumn[] = null; // File column of every curve, by LAS_TOOLS number

  // Values of each curve.
  public double dGR[]     = null;  // Gamma Ray
  public double dCGR[]    = null;  // Computed Gamma Ray
  public double dTh[]     = null;  // Thorium
  public double dU[]      = null;  // Uranium
  public double dK[]      = null;  // Potassium
  public double dNPHI[]   = null;  // Neutron Porosity
  public double dPHI[]    = null;  // Porosity
  public double dRhomaa[] = null;  // Apparent Matrix Density
  public double dUmaa[]   = null;  // Apparent Volumetric Photoelectric Factor
  public double dLOG[][]  = null;  // Values of every other curve, by LAS_TOOLS number

  /** <code>getData</code> the values of the curve of that LAS_TOOLS number, nulls when absent. */
  public double[] getData(int iTool)
  {
    switch (iTool)
    {
      case 0:  return dGR;
      case 1:  return dCGR;
      case 8:  return dNPHI;
      case 34: return dTh;
      case 35: return dU;
      case 36: return dK;
      case 37: return dPHI;
      case 71: return dRhomaa;
      case 72: return dUmaa;
    }
    if (iTool < 0 || dLOG == null || iTool >= dLOG.length)
    {
      double dEmpty[] = new double[iRows];
      Arrays.fill(dEmpty, dNull);
      return dEmpty;
    }
    return dLOG[iTool];
  }

  /** <code>setData</code> marks the curve of that LAS_TOOLS number as read from that column. */
  public void setData(int iTool, int iCol)
  {
    if (iColumn != null && iTool > -1 && iTool < iColumn.length) iColumn[iTool] = iCol;
    switch (iTool)
    {
      case 0:  iGR   = iCol; break;
      case 1:  iCGR  = iCol; break;
      case 4:  iPE   = iCol; break;
      case 5:  iRHOB = iCol; break;
      case 6:  iDPHI = iCol; break;
      case 8:  iNPHI = iCol; break;
      case 34: iTh   = iCol; break;
      case 35: iU    = iCol; break;
      case 36: iK    = iCol; break;
    }
  }

  /** <code>getColumn</code> the file column of the curve of that LAS_TOOLS number, -1 if absent. */
  public int getColumn(int iTool)
  {
    switch (iTool)
    {
      case 0:  return iGR;
      case 1:  return iCGR;
      case 4:  return iPE;
      case 5:  return iRHOB;
      case 6:  return iDPHI;
      case 8:  return iNPHI;
      case 34: return iTh;
      case 35: return iU;
      case 36: return iK;
    }
    if (iColumn == null || iTool < 0 || iTool >= iColumn.length) return -1;
    return iColumn[iTool];
  }

  /** <code>delete</code> empties the structure; a panel still holding it then sees no samples. */
  public void delete()
  {
    iRows   = 0;
    depths  = null;
    iColumn = null;
    dGR     = null;
    dCGR    = null;
    dTh     = null;
    dU      = null;
    dK      = null;
    dNPHI   = null;
    dPHI    = null;
    dRhomaa = null;
    dUmaa   = null;
    dLOG    = null;
  }
}
