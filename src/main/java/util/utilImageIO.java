package util;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes an image to a PNG file.
 */
public class utilImageIO
{
  private BufferedImage pImage = null;

  public utilImageIO(BufferedImage image) { pImage = image; }

  /** <code>save</code> writes the image as PNG to the path. */
  public void save(String sPath)
  {
    try
    {
      ImageIO.write(pImage, "png", new File(sPath));
    }
    catch (IOException e)
    {
      System.out.println("utilImageIO.save(): " + sPath + " " + e.getMessage());
    }
  }
}
