package horizon.strat.io;

import horizon.strat.stratListStruct;

/** SKELETON: to be written. */
public class ReadStratUnitsXMLFile
{
  public ReadStratUnitsXMLFile(int iType) { }
  public stratListStruct Process(String sPath) { return new stratListStruct(); }
}
