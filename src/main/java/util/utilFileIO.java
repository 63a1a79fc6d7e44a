package util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Reads a text file line by line or writes text to it.
 */
public class utilFileIO
{
  public static final int READ  = 0;
  public static final int WRITE = 1;

  private BufferedReader pReader = null;
  private PrintWriter    pWriter = null;
  private String         sLine   = "";
  private int            iError  = 0;
  private String         sError  = "";

  public utilFileIO() { }

  /**
   * <code>Open</code> the file sFile in the folder sDir.
   * @param iFile   1, a file on the PC
   * @param iAction READ (0) or WRITE (1)
   */
  public void Open(int iFile, int iAction, String sDir, String sFile)
  {
    iError = 0;
    sError = "";
    try
    {
      File pFile = new File(sDir, sFile);
      if (iAction == WRITE) pWriter = new PrintWriter(new FileWriter(pFile));
      else                  pReader = new BufferedReader(new FileReader(pFile));
    }
    catch (IOException e)
    {
      setError(e);
    }
  }

  /** <code>Next</code> reads the next line; "EOF" at the end or on error. */
  public String Next()
  {
    sLine = "";
    if (pReader == null) return "EOF";
    try
    {
      String s = pReader.readLine();
      if (s == null) return "EOF";
      sLine = s;
    }
    catch (IOException e)
    {
      setError(e);
      return "EOF";
    }
    return sLine;
  }

  /** <code>getString</code> the line last read. */
  public String getString()
  {
    return sLine;
  }

  /** <code>Write</code> the text to the file. */
  public void Write(String sText)
  {
    if (pWriter != null) pWriter.print(sText);
  }

  /** <code>Close</code> the file. */
  public void Close()
  {
    try
    {
      if (pReader != null) pReader.close();
      if (pWriter != null)
      {
        pWriter.close();
        if (pWriter.checkError())
        {
          iError = -1;
          sError = "Error writing the file";
        }
      }
    }
    catch (IOException e)
    {
      setError(e);
    }
    pReader = null;
    pWriter = null;
  }

  public void delete()
  {
    Close();
    sLine  = null;
  }

  private void setError(IOException e)
  {
    iError = -1;
    sError = new String(e.getMessage());
  }

  /** <code>getErrorID</code> 0, or -1 after an error. */
  public int getErrorID()
  {
    return iError;
  }

  /** <code>getError</code> "", or what went wrong. */
  public String getError()
  {
    return sError;
  }
}
