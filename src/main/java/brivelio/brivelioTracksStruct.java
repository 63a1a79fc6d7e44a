package brivelio;

/** SKELETON: to be written. */
public class brivelioTracksStruct
{
  public static final double SCALE[] = {1, 2, 5, 10, 20, 50, 100, 200};
  public static final String TRACK[][] = new String[25][];
  public static final String TYPE[][] = new String[13][];
  static
  {
    for (int i = 0; i < 25; i++) TRACK[i] = new String[] {"", "COLOR"};
    for (int i = 0; i < 13; i++) TYPE[i] = new String[] {"T" + i, "", "45"};
    TYPE[0] = new String[] {"COLOR", "", "45"};
  }
}
