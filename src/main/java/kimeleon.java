/*
 * Starts the stratigraphic viewer either as an applet or standalone through main, which sets
 * isStandalone before calling init. init reads the sKID parameter, and jbInit fills a shared
 * cmnStruct with the code base, icons and resource paths found through the class loader. It then
 * loads the ICS and KGS unit XML files into a brivelioStruct and opens a brivelioFrame with it.
 * The ICS units must be read first because the KGS list is merged with them.
 */
import cmn.cmnStruct;

import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratUtility;

import java.applet.Applet;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JOptionPane;

import brivelio.gui.brivelioFrame;
import brivelio.brivelioStruct;

public class kimeleon extends Applet {

	private Runtime r = Runtime.getRuntime();
	private boolean isStandalone = false;
	private String sKID = new String("0");
	private String sKID_Standalone = new String("0");
	
	private brivelioStruct stStruct = new brivelioStruct();
	private cmnStruct stCMN 	= new cmnStruct();
			
	private String sPath = new String(".");	
	private String sGEMINI;

	/**
	 * 21 flags stored by reference in the struct, so the struct and this field share one array.
	 */
	private boolean bLAS[]	= { true, true, true, false, false, false, true, false, false, true, true, false, false, false, false, false, false, false, false, false, false};

	/**Get a parameter value*/
	public String getParameter(String key, String def) {

		// Standalone runs read JVM system properties, such as -DsKID=5; an applet reads its page
		// parameter and falls back to def when it is absent.
		return isStandalone ? System.getProperty(key, def) :
			(getParameter(key) != null ? getParameter(key) : def);
	}

	/**Construct the applet*/
	public kimeleon() {
				
		sGEMINI = new String("");		
	}

	/**Initialize the applet*/
	public void init() {
		
		try {
			sKID = getParameter("sKID", sKID_Standalone);
			// The value "undefined" is treated the same as no key and becomes "0".
			if (sKID.equals("undefined")) {
				sKID = new String("0");	
			}			
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**Component initialization*/
	private void jbInit() throws Exception{
		
		
		stCMN.bStandalone = isStandalone;
		
		stStruct.depthStart	= 0.0;
		stStruct.depthEnd	= 0.0;	
						
		// An applet takes its code base and icons from the server; a standalone run resolves them
		// through the class loader as URLs.
		if (!isStandalone) {

			stCMN.urlDirCodeBase = getCodeBase();
			stCMN.appletContext  = getAppletContext();

			stCMN.pIcon  = getImage(getCodeBase(), "images/kgsSm.png");
			stCMN.pIcon2 = getImage(getCodeBase(), "images/kgsSm2.png");			
		}
		else {
			
			stCMN.urlDirCodeBase = getClass().getClassLoader().getResource(".");
		
			sPath = getClass().getClassLoader().getResource("images").toString();
			stCMN.sImagePath = new String(sPath);
					
			try {
	            URL url = new URL(sPath + "/kgsSm.png");
	            stCMN.pIcon = Toolkit.getDefaultToolkit().getImage(url);
	            
	            URL url2 = new URL(sPath + "/kgsSm2.png");
	            stCMN.pIcon2= Toolkit.getDefaultToolkit().getImage(url2);
	            
	        } 
			catch (MalformedURLException e2) {
				
	        	e2.printStackTrace();
				String sMsg = new String("kimeleon(): \n" + e2.getMessage() + "\n" +  
										 "Couldn't create image: " + sPath + "\\kgsSm.gif" );
				JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);		
			}															
		}
		/*
		 * Reading the paths of resources
		 */
		ClassLoader cl = getClass().getClassLoader();
		// The data and image paths are set again here in both modes, overwriting sPath from the
		// standalone branch.
		sPath 		   = cl.getResource("data").toString();
		stCMN.sPath    = new String(sPath);
		sPath          = cl.getResource("images").toString();
		stCMN.sImagePath = new String(sPath);	
		stCMN.sGEMINI  = new String(sGEMINI);	
		
		stStruct.bLAS = bLAS;
		stCMN.cl = cl;
		  
		stStruct.stCMN = stCMN;

		readICSUnits();
		readKGSUnits();
		  
		new brivelioFrame(stStruct);			
		 
	} // end jbInit(())
	
	private void readICSUnits()
	{
		 ReadStratUnitsXMLFile xml = new ReadStratUnitsXMLFile(1);
		 stStruct.stICS = xml.Process(stStruct.stCMN.sPath + "/ISC.xml");
	}
	private void readKGSUnits()
	{
		 ReadStratUnitsXMLFile xml = new ReadStratUnitsXMLFile(1);
		 stStruct.stKGS = xml.Process(stStruct.stCMN.sPath + "/kansas.xml");
		 
		 // Joins the ICS units to the KGS list, so stICS must already be loaded.
		 stStruct.stKGS = stratUtility.addICSArray(stStruct.stKGS, stStruct.stICS);		 
	}

	/**Start the applet*/
	public void start() {

	}

	/**Stop the applet*/
	public void stop() {
		
	}

	/**Destroy the applet*/
	public void destroy() {
		
	}

	/**Get Applet information*/
	public String getAppletInfo() {
		
		return "Stratigraphic Data Collection and Profile Viewer Applet";
	}

	/**Get parameter info*/
	public String[][] getParameterInfo() {
		
		String[][] param;
		
		param = new String[1][3];
		
		param[0][0] = "sKID";	param[0][1] = "String";		param[0][2] = "User Primary Key";		
		
		return param;
	}

	/**Main method*/
	public static void main(String[] args) {

		kimeleon lkimeleon = new kimeleon();
		lkimeleon.sKID_Standalone = new String("0");
	
		// With no argument the key stays "0"; running with the argument 42 gives sKID "42" unless
		// the system property sKID is set.
		if (args.length>0) {
			lkimeleon.sKID_Standalone = new String(args[0]);
		}
		lkimeleon.isStandalone = true;
		lkimeleon.init();
		lkimeleon.start();		
	}
}
