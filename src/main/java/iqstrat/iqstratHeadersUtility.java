/*
 * Makes a field-by-field copy of a well header, so a header kept after a search is a separate
 * object from the search result it came from.
 */
package iqstrat;

/**
 * Copies well headers.
 */
public class iqstratHeadersUtility
{
  /** <code>copy</code> a copy of the header; null gives null. */
  public static iqstratHeadersStruct copy(iqstratHeadersStruct st)
  {
    if (st == null) return null;

    iqstratHeadersStruct stNew = new iqstratHeadersStruct();

    // Each copied string field must be non-null, since new String on null throws
    // NullPointerException.
    stNew.sKEY       = new String(st.sKEY);
    stNew.sName      = new String(st.sName);
    stNew.sAPI       = new String(st.sAPI);
    stNew.sStatus    = new String(st.sStatus);
    stNew.iTownship  = st.iTownship;
    stNew.sTownship  = new String(st.sTownship);
    stNew.iRange     = st.iRange;
    stNew.sRange     = new String(st.sRange);
    stNew.iSection   = st.iSection;
    stNew.dLatitude  = st.dLatitude;
    stNew.dLongitude = st.dLongitude;
    stNew.dGL        = st.dGL;
    stNew.depth      = st.depth;
    stNew.iType      = st.iType;

    return stNew;
  }
}
