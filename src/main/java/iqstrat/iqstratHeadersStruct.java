package iqstrat;

/**
 * The header of a well or outcrop: its name, location, elevation and depth.
 */
public class iqstratHeadersStruct
{
  public String sKEY       = "";   // Primary key in the PEI database
  public String sName      = "";   // Well or outcrop name
  public String sAPI       = "";   // API number
  public String sStatus    = "";   // Well status
  public int    iTownship  = 0;    // Township
  public String sTownship  = "";   // Township direction, N or S
  public int    iRange     = 0;    // Range
  public String sRange     = "";   // Range direction, E or W
  public int    iSection   = 0;    // Section
  public double dLatitude  = 0.0;  // Latitude
  public double dLongitude = 0.0;  // Longitude
  public double dGL        = 0.0;  // Ground level elevation
  public double depth      = 0.0;  // Total depth, or height of an outcrop
  public int    iType      = 0;    // 0 well data, otherwise outcrop data

  public void delete()
  {
    sKEY      = null;
    sName     = null;
    sAPI      = null;
    sStatus   = null;
    sTownship = null;
    sRange    = null;
  }
}
