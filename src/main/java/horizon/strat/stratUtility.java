package horizon.strat;

/**
 * Copies unit lists and places units in the international (ICS) units: names, colour, ages.
 */
public class stratUtility
{
  /** <code>copyList</code> a deep copy of the list; null gives null. */
  public static stratListStruct copyList(stratListStruct st)
  {
    if (st == null) return null;

    stratListStruct stNew = new stratListStruct();
    stNew.iCount  = st.iCount;
    stNew.sTOPS   = st.sTOPS;
    stNew.sTOPDR  = st.sTOPDR;
    stNew.iSource = st.iSource;
    stNew.stItem  = new stratStruct[st.iCount];
    for (int i = 0; i < st.iCount; i++) stNew.stItem[i] = copy(st.stItem[i]);

    return stNew;
  }

  /** <code>copy</code> a unit. */
  public static stratStruct copy(stratStruct st)
  {
    stratStruct stNew = new stratStruct();
    stNew.sKEY       = st.sKEY;
    stNew.sName      = st.sName;
    stNew.sRank      = st.sRank;
    stNew.depthStart = st.depthStart;
    stNew.depthEnd   = st.depthEnd;
    stNew.sEra       = st.sEra;
    stNew.sSystem    = st.sSystem;
    stNew.sSeries    = st.sSeries;
    stNew.sStage     = st.sStage;
    stNew.dAgeStart  = st.dAgeStart;
    stNew.dAgeEnd    = st.dAgeEnd;
    stNew.iRed       = st.iRed;
    stNew.iGreen     = st.iGreen;
    stNew.iBlue      = st.iBlue;
    return stNew;
  }

  /**
   * <code>addICSArray</code> gives each unit of the list its ICS unit's era, system, series and
   * stage names and colour; a unit matching no ICS unit is left as it is. Changes and returns st.
   */
  public static stratListStruct addICSArray(stratListStruct st, stratListStruct stICS)
  {
    for (int i = 0; st != null && i < st.iCount; i++)
    {
      stratStruct stUnit = st.stItem[i];
      stratStruct stRef  = findICS(stUnit, stICS);
      if (stRef != null)
      {
        stUnit.sEra    = stRef.sEra;
        stUnit.sSystem = stRef.sSystem;
        stUnit.sSeries = stRef.sSeries;
        stUnit.sStage  = stRef.sStage;
        stUnit.iRed    = stRef.iRed;
        stUnit.iGreen  = stRef.iGreen;
        stUnit.iBlue   = stRef.iBlue;
      }
    }
    return st;
  }

  /** <code>addAges</code> gives each unit of the list its ICS unit's age range. Changes and returns st. */
  public static stratListStruct addAges(stratListStruct st, stratListStruct stICS)
  {
    for (int i = 0; st != null && i < st.iCount; i++)
    {
      stratStruct stRef = findICS(st.stItem[i], stICS);
      if (stRef != null)
      {
        st.stItem[i].dAgeStart = stRef.dAgeStart;
        st.stItem[i].dAgeEnd   = stRef.dAgeEnd;
      }
    }
    return st;
  }

  /** The ICS unit of a unit: the first ICS unit named by its stage, series, system or name. */
  private static stratStruct findICS(stratStruct st, stratListStruct stICS)
  {
    String sNames[] = {st.sStage, st.sSeries, st.sSystem, st.sName};
    for (int i = 0; i < sNames.length; i++)
    {
      stratStruct stRef = find(sNames[i], stICS);
      if (stRef != null) return stRef;
    }
    return null;
  }

  /** The unit of the list with that name (case does not count), or null. */
  private static stratStruct find(String sName, stratListStruct st)
  {
    for (int i = 0; st != null && sName != null && sName.length() > 0 && i < st.iCount; i++)
      if (sName.equalsIgnoreCase(st.stItem[i].sName)) return st.stItem[i];
    return null;
  }
}
