package horizon.strat;

/**
 * A list of stratigraphic units, or the formation tops of a well, and where they came from.
 */
public class stratListStruct
{
  public int         iCount    = 0;     // Number of units
  public stratStruct stItem[]  = null;  // The units
  public String      sTOPS     = "";    // Source of the tops
  public String      sTOPDR    = "";    // Depth reference of the tops
  public int         iSource   = 0;     // Source kind, 3 the PEI database

  public void delete()
  {
    for (int i = 0; stItem != null && i < stItem.length; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
    sTOPS  = null;
    sTOPDR = null;
  }
}
