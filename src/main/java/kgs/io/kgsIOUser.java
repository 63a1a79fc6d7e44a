package kgs.io;

/**
 * Facts about the user of this PC.
 */
public class kgsIOUser
{
  /** <code>getHomeDir</code> the user's home folder. */
  public static String getHomeDir()
  {
    return System.getProperty("user.home");
  }
}
