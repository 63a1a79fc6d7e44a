package plot;

/** SKELETON: to be written. */
public class plotSymbolStruct
{
  public int iRed = 0, iGreen = 0, iBlue = 0;
  public String symbol = "";
}
