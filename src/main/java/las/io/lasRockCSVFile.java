package las.io;

import cmn.cmnString;

import java.util.StringTokenizer;

import las.lasFileDataStruct;
import las.lasFileDataUtility;
import las.lasStandardTools;

import util.utilFileIO;

/**
 * lasRockCSVFile Formats Double data into lasFileDataStruct
 */
public class lasRockCSVFile
{
  private utilFileIO pFILE = null;               // Data File
  private String sLine1 = "";                    // First Line
  private String sLine2 = "";                    // Second Line
  private lasFileDataStruct stData = null;       // Rock Array Data
  
  private int iRows = 0;                         // Data Rows
  private int iColumns = 0;                      // Data Columns

  private int iError = 0;                        // Error Number
  private String sError = new String("");        // Error Message

  /** Constructor */
  public lasRockCSVFile() { }

  /** <code>Open</code> CSV File */
  public void Open(int iFile, String sDir, String sFile)
  {  
    // Counters are reset on every open. If the open fails, iError stays nonzero and get2Rows and
    // getData read nothing.
    pFILE = new utilFileIO();
    pFILE.Open(iFile,utilFileIO.READ,sDir,sFile);
    iError = pFILE.getErrorID();
		sError = pFILE.getError();
		iRows = 0;
    iColumns = 0;
  }
	
  /** <code>Close</code> File */
	public void Close()
	{
	  pFILE.Close();
	}
	
  /** <code>delete</code> File */
	public void delete()
	{
		sLine1      = null;
		sLine2      = null;
		sError = null;
		if(pFILE != null) pFILE.delete();
		pFILE       = null;
	}
	
  /** <code>get2Rows</code> Reads the whole file, keeping the first two lines. Returns Rows Read */
	public int get2Rows()
	{
    // Reads every line and returns the count. An empty file returns 0 and both lines stay "".
    // iColumns comes from the first line only.
    int i=0; String sTEXT = "";
	  if (iError == 0)
		{
		  // Read starting at beginning
			while ((!(pFILE.Next()).equals("EOF")))
			{
				iError = pFILE.getErrorID();
				sError = pFILE.getError();
				sTEXT = pFILE.getString();
				
				if(i==0) { sLine1 = new String(sTEXT); iColumns = new StringTokenizer(sTEXT,",").countTokens(); }
				if(i==1) sLine2 = new String(sTEXT);

        // Count
        i = i + 1; iRows = iRows + 1;
			}
	  }
	  sTEXT = null;
		return i;
	}

	/** <code>getData</code> Read Data. */
	public void getData(int iStart, int[] iColumn, int iDepth, int iRows, double dNull)
	{
    // i is the 1-based file line compared with iStart, and c is the 0-based output row. With
    // iStart 3, lines 1 and 2 are skipped and line 3 becomes row 0.
    int i = 1;               // Index while Reading All Data
    int c = 0;               // Row While Processing
    String sLINE = "";       // String Line Returned From Map File
		// Scaling of Potassium and Porosity from
		// Decimal or Whole Number
		boolean lKAPPA = true;  // Check Potassium (T-0-1, F-0-100)
		boolean lPHI = false;    // Check Phi    (T-0-100)

	  // Set Data Arrays, one row for each file line from iStart on
		stData = lasFileDataUtility.initData(Math.max(0, iRows - iStart + 1), dNull);
		
	  if (iError == 0)
		{
		  // Read starting at beginning
			while ((!(pFILE.Next()).equals("EOF")))
			{
				iError = pFILE.getErrorID();
				sError = pFILE.getError();
				if(iError == 0)
				{
				  // Read Rock Data
				  if(i>=iStart)
				  {
					  // Read String 
			      sLINE = pFILE.getString();
						
						// Get Data From Line
						stData = parseRow(c, sLINE, iDepth, iColumn, stData);
			
				    // Next
						c=c+1; sLINE = null;
				  }
			    i=i+1;
				}
			}
		}
		// Scale Potassium Data to Percent and Porosity Data to Decimal
		if(stData != null)
		{
		  // Check Potassium
	    for (i = 0; i < stData.iRows; i++)
	    {
	      // If no potassium value exceeds 1, the values are taken as fractions and multiplied by
	      // 100. For example, 0.025 becomes 2.5.
	      if (stData.dK[i] > 1) lKAPPA = false;
			}
			if(lKAPPA)
			{
		    for (i = 0; i < stData.iRows; i++)
		    {
		      if (stData.dK[i] > stData.dNull) stData.dK[i] = stData.dK[i] * 100;
				}
			}
			
			// Call for Computation of GR Values
			if(stData.iGR==-1 && stData.iTh > -1 && stData.iU > -1 && stData.iK > -1)
			{
		    // Moving iGR off -1 keeps a column read from the file from being overwritten.
		    stData.iGR = 100;
		    for (i = 0; i < stData.iRows; i++)
		    {
		      stData.dGR[i] = (8 * stData.dU[i]) + (4 * stData.dTh[i]) + (16 * stData.dK[i]);
		    }
			}
			if(stData.iCGR==-1 && stData.iTh > -1 && stData.iU > -1 && stData.iK > -1)
			{
		    stData.iCGR = 101;
		    for (i = 0; i < stData.iRows; i++)
		    {
		      stData.dCGR[i] = (4 * stData.dTh[i]) + (16 * stData.dK[i]);
		    }
			}

      // Compute Additional Porosity Data Values
      stData = lasFileDataUtility.computeMath(stData);

		  // Check Porosity
	    for (i = 0; i < stData.iRows; i++)
	    {
	      // Any value above 2 marks the whole column as percent, and every row is divided by 100.
	      // For example, 12.5 becomes 0.125.
	      if (stData.dPHI[i] > 2) lPHI = true;
			}
			if(lPHI)
			{
		    for (i = 0; i < stData.iRows; i++)
		    {
		      if (stData.dPHI[i] > stData.dNull) stData.dPHI[i] = stData.dPHI[i] / 100;
				}
			}
		}

		sLINE = null;
	}
	
	/** <code>parseRow</code> each line. */
	private lasFileDataStruct parseRow(int iRow, String sLINE, int iDepth, int[] iColumn, lasFileDataStruct stR)
	{
	  // Line Parser
		int c = 0; // Column Count
		int i = 0; // Tool Index of Current Column
		String sValue = "";
		
		// Tabs become spaces so trim() removes them from each field.
		String sTEXT = new String(sLINE.replace('\t',' '));

  	// An empty field between two commas keeps its column and reads as null.
  	String[] sTokens = sTEXT.split(",", -1); // Parse With ,
		iColumns = sTokens.length;
    
    // Examine ALL Columns
    for (int l = 0; l < iColumns; l++)
    {
      sValue = new String(sTokens[l].trim());
      // File columns are counted from 1, matching the numbers typed in the frame.
      c = l+1;
			i = -1;
      for (int k = 0; k < 39; k++)
	    {
	      // If two tools name the same column, the higher index wins.
	      if(c == iColumn[k]) i = k;
	    }
			// Depth Column is flagged as 39
			if(i == -1 && c == iDepth) i = 39;
						
			if(i > -1)
			{
			  if(i == 39)
			  {
			    // Column 0 is passed for depth, since no tool index applies.
			    stR = mapData(iRow,sValue,0,"DEPTH",stR);
			  }
			  else
			  {
				  stR = mapData(iRow,sValue,c,lasStandardTools.LAS_TOOLS[i][1],stR);
				}

      } // End Loop Checking Map File Columns
    } // End Loop Through All File Columns

		sTokens = null;
    sTEXT = null;
		sValue = null;
		return stR;
	}
	
	/** <code>Data</code> to lasFileDataStruct. */
	private lasFileDataStruct mapData(int iRow, String sValue, int iCol, String sName, lasFileDataStruct stRock)
	{
	  // Depth
    if (sName.equals("DEPTH") && cmnString.isNumeric(sValue) && iRow < stRock.iRows)
    {
			stRock.depths[iRow] = cmnString.stringToDouble(sValue); // Assign Value Depth
		}	
    
    // Only tools 34..38 are handled. Names for any other mapped index fall through unchanged.
    if (sName.equals(lasStandardTools.LAS_TOOLS[34][1]) && cmnString.isNumeric(sValue))
    {
			stRock.setData(34,iCol);
			stRock = lasFileDataUtility.addData(34, iRow, cmnString.stringToDouble(sValue), stRock);
		}	
    
    if (sName.equals(lasStandardTools.LAS_TOOLS[35][1]) && cmnString.isNumeric(sValue))
    {
			stRock.setData(35,iCol);
      stRock = lasFileDataUtility.addData(35, iRow, cmnString.stringToDouble(sValue), stRock);
		}
		
    if (sName.equals(lasStandardTools.LAS_TOOLS[36][1]) && cmnString.isNumeric(sValue))
    {
			stRock.setData(36,iCol);
      stRock = lasFileDataUtility.addData(36, iRow, cmnString.stringToDouble(sValue), stRock);
		}
		
    if (sName.equals(lasStandardTools.LAS_TOOLS[37][1]) && cmnString.isNumeric(sValue))
    {
			stRock.setData(37,iCol);
      stRock = lasFileDataUtility.addData(37, iRow, cmnString.stringToDouble(sValue), stRock);
		}
		
    if (sName.equals(lasStandardTools.LAS_TOOLS[38][1]) && cmnString.isNumeric(sValue))
    {
			stRock.setData(38,iCol);
      stRock = lasFileDataUtility.addData(38, iRow, cmnString.stringToDouble(sValue), stRock);
		}
		
		return stRock;
	}

	/** <code>getLine1</code> returns 1st line of file. */
	public String getLine1() { return sLine1; }

	/** <code>getLine2</code> returns 2nd line of file. */
	public String getLine2() { return sLine2; }

	/** <code>getRock</code> returns Rock lasFileDataStruct. */
	public lasFileDataStruct getRock()
	{
		return stData;
	}
	
  /** <code>getErrorID</code> returns Error ID. */
	public int getErrorID() { return iError; }

  /** <code>getError</code> returns Error Message. */
	public String getError() { return sError; }
}
