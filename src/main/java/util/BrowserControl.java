package util;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

/**
 * Opens an address or a file in the system browser.
 */
public class BrowserControl
{
  /** <code>displayURL</code> shows the address, or the file of that path, in the browser. */
  public static void displayURL(String sURL)
  {
    try
    {
      URI uri = (sURL.indexOf("://") > -1) ? new URI(sURL)
                                            : new File(sURL).toURI();

      if (Desktop.isDesktopSupported() &&
          Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
      {
        Desktop.getDesktop().browse(uri);
      }
      else
      {
        System.out.println("No system browser to show " + uri);
      }
    }
    catch (Exception e)
    {
      System.out.println("Could not show " + sURL + ": " + e.getMessage());
    }
  }
}
