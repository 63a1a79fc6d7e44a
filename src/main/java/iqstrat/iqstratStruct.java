package iqstrat;

import cmn.cmnStruct;

import horizon.strat.stratListStruct;

/**
 * What the data windows are given: the common data and the stratigraphic unit lists.
 */
public class iqstratStruct
{
  public cmnStruct       stCMN  = null;  // Common data
  public boolean         bLAS[] = null;  // Log curves flags
  public stratListStruct stICS  = null;  // International stratigraphic units
  public stratListStruct stKGS  = null;  // State stratigraphic units
}
