package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

/**
 * Common data shared by every window: how the program was started and where its resources lie.
 */
public class cmnStruct
{
  public boolean       bStandalone    = false; // Started from main, not as an applet
  public URL           urlDirCodeBase = null;  // Code base of the program
  public AppletContext appletContext  = null;  // Applet context, null when standalone
  public Image         pIcon          = null;  // Window icon
  public Image         pIcon2         = null;  // Second window icon
  public String        sImagePath     = "";    // Class path address of the images folder
  public String        sPath          = "";    // Class path address of the data folder
  public String        sGEMINI        = "";    // User key
  public ClassLoader   cl             = null;  // Class loader that found the resources
}
