package brivelio;

import cmn.cmnStruct;

import horizon.strat.stratListStruct;

/**
 * What the main window is started with, and where it saves its images.
 */
public class brivelioStruct
{
  public cmnStruct       stCMN      = null;  // Common data
  public stratListStruct stICS      = null;  // International stratigraphic units
  public stratListStruct stKGS      = null;  // State stratigraphic units
  public boolean         bLAS[]     = null;  // Log curves flags
  public double          depthStart = 0.0;   // Start depth
  public double          depthEnd   = 0.0;   // End depth
  public int             iDataType  = 0;     // 0 well data, otherwise outcrop data
  public String          sDirectory = "";    // Folder of the saved image
  public String          sName      = "";    // Name of the saved image
}
