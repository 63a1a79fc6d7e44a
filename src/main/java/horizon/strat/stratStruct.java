package horizon.strat;

/**
 * A stratigraphic unit, or a formation top: its name, depths, ICS unit, age and colour.
 */
public class stratStruct
{
  public String sKEY       = "";   // Unique key of the unit
  public String sName      = "";   // Unit name
  public String sRank      = "";   // Era, System, Series, Stage, Group or Formation
  public double depthStart = 0.0;  // Top depth
  public double depthEnd   = 0.0;  // Base depth, 0 when not given
  public String sEra       = "";   // ICS era
  public String sSystem    = "";   // ICS system (period)
  public String sSeries    = "";   // ICS series (epoch)
  public String sStage     = "";   // ICS stage
  public double dAgeStart  = 0.0;  // Age of the top, Ma
  public double dAgeEnd    = 0.0;  // Age of the base, Ma
  public int    iRed       = 255;  // Colour
  public int    iGreen     = 255;
  public int    iBlue      = 255;

  public void delete()
  {
    sKEY    = null;
    sName   = null;
    sRank   = null;
    sEra    = null;
    sSystem = null;
    sSeries = null;
    sStage  = null;
  }
}
