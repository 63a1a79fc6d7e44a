package plot;

/**
 * A plot symbol: its colour and its name (shown in a legend).
 */
public class plotSymbolStruct
{
  public int    iRed   = 0;   // Colour
  public int    iGreen = 0;
  public int    iBlue  = 0;
  public String symbol = "";  // Name

  public void delete()
  {
    symbol = null;
  }
}
