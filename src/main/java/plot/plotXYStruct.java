package plot;

/**
 * The data of a cross plot: titles, axes, points with their symbols, and the legend.
 */
public class plotXYStruct
{
  public String sTitle1 = "";             // Title lines
  public String sTitle2 = "";
  public String sTitle3 = "";
  public int    iWidth  = 0;              // Plot size in pixels, 0 keeps the plot's own
  public int    iHeight = 0;

  public String sXAxis      = "";         // X axis: caption, 1 logarithmic, range, tick step
  public int    iXLog       = 0;
  public int    iXCycles    = 1;
  public double dXMaximum   = 0.0;
  public double dXMinimum   = 0.0;
  public double dXIncrement = 0.0;

  public String sYAxis      = "";         // Y axis, as X
  public int    iYLog       = 0;
  public int    iYCycles    = 1;
  public double dYMaximum   = 0.0;
  public double dYMinimum   = 0.0;
  public double dYIncrement = 0.0;

  public int              iRows       = 0;     // Number of points
  public double           dX[]        = null;  // Point values
  public double           dY[]        = null;
  public plotSymbolStruct stSymbols[] = null;  // Symbol of each point

  public boolean          bLegend     = false; // Legend shown
  public int              iLegend     = 0;     // Number of legend entries
  public plotSymbolStruct stLegend[]  = null;  // Legend entries

  public void delete()
  {
    sTitle1   = null;
    sTitle2   = null;
    sTitle3   = null;
    sXAxis    = null;
    sYAxis    = null;
    iRows     = 0;
    dX        = null;
    dY        = null;
    stSymbols = null;
    iLegend   = 0;
    stLegend  = null;
  }
}
