package cmn;

import java.util.Random;

/**
 * Checks and converts the text of input fields.
 */
public class cmnString
{
  private static Random pRandom = new Random();

  /** <code>isNumeric</code> true when the text is a number. */
  public static boolean isNumeric(String sText)
  {
    if (sText == null) return false;
    try
    {
      Double.parseDouble(sText.trim());
      return true;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  /** <code>stringToDouble</code> the number in the text, 0 when it is none. */
  public static double stringToDouble(String sText)
  {
    if (!isNumeric(sText)) return 0.0;
    return Double.parseDouble(sText.trim());
  }

  /** <code>stringToInt</code> the whole number in the text, 0 when it is none. */
  public static int stringToInt(String sText)
  {
    return (int) stringToDouble(sText);
  }

  /** <code>UniqueName</code> a name no other call gives: time and a random number. */
  public static String UniqueName()
  {
    return new String("" + System.currentTimeMillis() + "_" + Math.abs(pRandom.nextInt()));
  }
}
