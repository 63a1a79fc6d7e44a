package horizon.strat;

/** SKELETON: to be written. */
public class stratUtility
{
  public static stratListStruct copyList(stratListStruct st) { return st; }
  public static stratListStruct addICSArray(stratListStruct st, stratListStruct stICS) { return st; }
  public static stratListStruct addAges(stratListStruct st, stratListStruct stICS) { return st; }
}
