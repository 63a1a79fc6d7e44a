/*
 * Saves a rendered plot as a PNG file and writes a small HTML page beside it that shows that PNG,
 * then asks BrowserControl to open the page. Both methods build their paths from the struct's
 * sDirectory and sName. The page's img tag names sName + ".png", which is the file createImage
 * writes. So the picture appears only if createImage has already run for the same struct.
 */
package brivelio.io;

import java.awt.image.BufferedImage;

import brivelio.brivelioStruct;

import util.BrowserControl;
import util.utilFileIO;
import util.utilImageIO;

public class brivelioIO_Files
{

  public static void createImage(brivelioStruct struct, BufferedImage image)
  {
    String sFolder = struct.sDirectory;
    // The path is the directory, a slash, then the name with ".png"; for example, sDirectory
    // "/tmp/out" and sName "well1" give "/tmp/out/well1.png".
    String sFile = sFolder + "/" + struct.sName + ".png";

    utilImageIO imageIO = new utilImageIO(image);
    imageIO.save(sFile);      

    imageIO = null;
    image = null;
  }

  public static void createHTML(brivelioStruct struct)
  {

    int iAppend = 0;
    String sFile = struct.sName + ".html";
    String sFolder = struct.sDirectory;
    String sText = "";

    utilFileIO file = null;
    
    // The page is built line by line, and each piece ends in a newline so the written file keeps
    // one tag per line.
    sText =  new String(sText + "<html>"+"\n");
    sText =  new String(sText + "  <head>"+"\n");
    sText =  new String(sText + "    <title>Kimeleon Image Plot</title>"+"\n");
    sText =  new String(sText + "  </head>"+"\n");
    sText =  new String(sText + "  <body>"+"\n");
    
    sText =  new String(sText
                         + "    <a href=\"http://www.survey.example/" +
                           "PRS/Ozark/TYPE_LOG/PDF.html\"> " +
                           "Create a PDF Document of this PNG Image</a>"+
                           "\n");
    
    sText =  new String(sText + "    <p>"+"\n");
    // The image source is relative, so it resolves against the folder the HTML is written into,
    // which is the same folder createImage saves to.
    sText =  new String(sText + "    <img src=\"" 
                         + struct.sName + ".png\">"+"\n");
    sText =  new String(sText + "  </body>"+"\n");
    sText =  new String(sText + "</html>"+"\n");

    file = new utilFileIO();
    file.Open(1, utilFileIO.WRITE, sFolder, sFile);
    file.Write(sText);
    if (iAppend == 0) file.Close();
    file.delete();
    file = null;
    
    // The browser is pointed at the same folder and file name that were passed to Open.
    BrowserControl.displayURL(sFolder + "/" + sFile);
    sText = null;
    sFolder = null;
    sFile = null;
  }

}
