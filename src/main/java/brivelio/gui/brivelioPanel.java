package brivelio.gui;

import horizon.strat.stratListStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.JPanel;
import javax.swing.JTextField;

import brivelio.plot.brivelioPlot;

import las.lasFileDataStruct;

/**
  * The <code>brivelioPanel</code> contains a <code>brivelioPlot</code>.
  * <br>  The plot is placed inside a <code>ScrollPane</code> so the log tracks can be scrolled.<br><br>
  * @see <code>brivelioPlot</code>
  */
public class brivelioPanel extends JPanel {

  /**
    * The notifier passed in by the caller.
    */
  private Observable notifier           = null;
  /**
    * The type of log to plot.
    */
  private int  iDataType          = -1;
  /**
    * The depth interval to display.
    */
  private double depthStart          = 0;
  private double depthEnd            = 0;
  /**
    * Scale to plot.
    */
  private int  iScale             = -1;
  /**
    * The dLogPlotLimits for the log tracks.
    */
  private double dLogPlotLimits[][]  = null;
  /**
    * Titles for the log tracks.
    */
  private String sTitle1             = "";
  private String sTitle2             = "";
  /**
    * <code>brivelioPlot</code> to display.
    */
  private brivelioPlot plot               = null;
  /**
    * LAS file data.
    */
  private lasFileDataStruct stLASFileData       = null;
  /**
    * Formation tops data.
    */
  private stratListStruct stTops               = null;
  /**
    * Index in the data array of the normal resistivity curve.
    */
  private int iRt                 = -1;
  /**
    * Index in the data array of the effective porosity curve.
    */
  private int iPhit               = -1;
  /**
    * Index in the data array of the gamma ray log.
    */
  private int iGRt                = -1;
  /**
    * The tracks to display.
    */
  private int SELECTED            [] = {};
  private ScrollPane scrollPane1          = new ScrollPane();
  private Panel panel1               = new Panel();

  /**
    * Constructs a new <code>brivelioPanel</code>.
    *
    * @param notifier                    the notifier to hold.
    * @param iDataType                   the type of log to plot.
    * @param depthStart                  the start of the depth interval to display.
    * @param depthEnd                    the end of the depth interval to display.
    * @param iScale                      scale in which to plot depth.
    * @param dLogPlotLimits              the upper and lower limits of the log tracks.
    */
  public brivelioPanel(Observable notifier,
                       int  iDataType,
                       double depthStart,
                       double depthEnd,
                       int  iScale,
                       double dLogPlotLimits[][]) {

    // Any failure in jbInit is only printed, which can leave plot null; every method below checks
    // plot before using it.
    try {

      this.notifier        = notifier;
      this.iDataType       = iDataType;
      this.depthStart      = depthStart;
      this.depthEnd        = depthEnd;
      this.iScale          = iScale;
      this.dLogPlotLimits  = dLogPlotLimits;

      jbInit();

    } catch(Exception e) {

      e.printStackTrace();

    }//end catch

  }//end brivelioPanel

  private void jbInit() throws Exception {

    Panel  panel       = new Panel();
    int          iWidth;
    int          iHeight;

    this.setLayout(new BorderLayout());
    panel.setLayout(new BorderLayout() );

    // SELECTED is still empty at construction time, so the plot starts with no tracks until
    // setLASFileData calls setTracks.
    plot = new brivelioPlot(0,
			    iDataType,
			    depthStart,
			    depthEnd,
			    iScale,
			    SELECTED,
			    dLogPlotLimits);

    iWidth  = plot.getPlotWidth();
    iHeight = plot.getPlotHeight();

    panel1.setLayout(new BorderLayout());
    // The inner panel takes the plot's full size so the ScrollPane scrolls instead of squeezing
    // the tracks.
    panel1.setPreferredSize(new Dimension(iWidth,iHeight));

    this.add(panel,BorderLayout.CENTER);
    panel.add(scrollPane1,BorderLayout.CENTER);
    scrollPane1.add(panel1 ,null);       // We use a ScrollPane to be able to scroll through
    panel1.add(plot, BorderLayout.CENTER);      // the log tracks

  }//end jbInit

  /**
    * Cleans things up
    */
  public void close() {

    // After close the panel holds no data or plot. The plot-forwarding setters then do nothing,
    // and getImage returns null.
    notifier       = null;
    stLASFileData  = null;
    stTops         = null;
    dLogPlotLimits = null;
    sTitle1        = null;
    sTitle2        = null;
    scrollPane1    = null;
    panel1         = null;

    if(plot != null) {

      plot.close();

    }//end if

    plot = null;

  }//end close

  /**
    * Returns the tracks currently being displayed.
    *
    * @return SELECTED            tracks being displayed
    */
  public int[] getTracks() {

    // Returns the panel's own array, so changes made by the caller alter the stored track list.
    return SELECTED;

  }//end getTracks

  /**
    * Return the current <code>BufferedImage</code>.
    *
    * @return                            image.
    */
  public BufferedImage getImage() {

    // Null when the plot was never built or the panel has been closed.
    BufferedImage  image = null;

    if(plot != null) {

      image = plot.getImage();

    }//end if

    return image;

  }//end getImage

  /**
    * Set the log track titles.
    *
    * @param sTitle1  The title for the left log track.
    * @param sTitle2  The title for the right log track.
    */
  public void setTitles(String sTitle1, String sTitle2) {

    // Titles must not be null, since new String(null) throws. The copies are kept here, while the
    // plot receives the arguments.
    this.sTitle1 = new String(sTitle1);
    this.sTitle2 = new String(sTitle2);

    if(plot != null) {

      plot.setTitles(sTitle1, sTitle2);

    }//end if

  }//end setTitles

  /**
    * Set the scale to plot the tracks in.
    *
    * @param iScale                      scale in which to plot depth.
    * @param depthEnd                    the depth at which to stop the plot.
    * @param depthStart                  the depth at which to start the plot.
    */
  public void setScale(int iScale, double depthEnd, double depthStart) {

    int          iWidth;
    int          iHeight;

    if(plot != null) {

      // Rescaling changes the plot's size, so the scroll panel's preferred size is reset to match
      // and both containers are laid out again.
      plot.setScale(iScale, depthEnd, depthStart);
      iWidth  = plot.getPlotWidth();
      iHeight = plot.getPlotHeight();
      panel1.setPreferredSize(new Dimension(iWidth,iHeight));

    }//end if

    // Runs even when plot is null, and needs scrollPane1 and panel1, so setScale is valid only
    // before close().
    scrollPane1.doLayout();
    panel1.doLayout();

  }//end setScale

  /**
    * Sets the <code>JTextField</code> which is to be used to display the track
    * data.
    *
    * @param textfield                   the <code>JTextField</code> to write the track data to.
    */
  public void setTextfield(JTextField textfield) {

    if(plot != null) {

      this.plot.setTextfield(textfield);

    }//end if

  }//end setTextfield

  /**
    * Set the LAS file data to plot.
    *
    * @param stLASFileData               the LAS file data to display.
    */
  public void setLASFileData(lasFileDataStruct stLASFileData) {

    // The track list is rebuilt only here, from the LAS curve indices and the iRt, iPhit and iGRt
    // values set earlier. Call setRt, setPhit and setGRt first, or their tracks are left out until
    // this runs again.
    int  iIndex     = 0;
    int  i          = 0;

    this.stLASFileData = stLASFileData;

    if(plot!= null) {

      plot.setLASFileData(stLASFileData);

    }//end if

    // With null data the plot gets null, but SELECTED and the plot's tracks keep their previous
    // values.
    if(this.stLASFileData != null) {

      //Work out how many tracks are to be displayed.
      if(stLASFileData.iGR >-1) {

        i++;

      }//end if

      if((stLASFileData.iNPHI >-1)&&
         (stLASFileData.iRHOB >-1|| stLASFileData.iDPHI >-1)){

        i++;

      }//end if

      // This condition implies the one above, so the PE track always comes with the NPHI track,
      // never alone.
      if((stLASFileData.iNPHI >-1)&&
         (stLASFileData.iPE >-1)&&
         (stLASFileData.iRHOB >-1|| stLASFileData.iDPHI >-1)){

        i++;

      }//end if

      if((stLASFileData.iTh >-1)&&(stLASFileData.iU >-1)&&(stLASFileData.iK >-1)){

        i++;
        i++;

      }//end if

      if(iRt >-1) {

        i++;

      }//end if

      if(iPhit >-1) {

        i++;

      }//end if

      if(iGRt >-1) {

        i++;

      }//end if

      // Sized exactly from the counting pass above, so every condition below must match one there.
      // An extra match overruns the array; a missing one leaves a trailing 0, which is itself a
      // track code. Example: GR, Th/U/K, NPHI with RHOB, and PE all present, with no Rt, Phit or
      // GRt, gives 1 + 2 + 1 + 1 = 5 tracks.
      SELECTED = new int[i];

      //Assign codes reps the possible data types to the array SELECTED
      //which is then used to initialise the brivelioPlot class.
      if(stLASFileData.iGR >-1) {

        SELECTED[iIndex] = 0;
        iIndex++;

      }//end if

      if((stLASFileData.iTh >-1)&&(stLASFileData.iU >-1)&&(stLASFileData.iK >-1)){

        // Th, U and K together add two tracks, matching the double increment in the counting pass.
        SELECTED[iIndex] = 18;
        iIndex++;
        SELECTED[iIndex] = 19;
        iIndex++;

      }//end if

      if((stLASFileData.iNPHI >-1)&&
         (stLASFileData.iPE >-1)&&
         (stLASFileData.iRHOB >-1|| stLASFileData.iDPHI >-1)){

        SELECTED[iIndex] = 15;
        iIndex++;

      }//end if

      if((stLASFileData.iNPHI >-1)&&
         (stLASFileData.iRHOB >-1|| stLASFileData.iDPHI >-1)) {

        SELECTED[iIndex] = 17;
        iIndex++;

      }//end if

      // Display order here (GR, Th/U/K, PE, NPHI, Phit, Rt, GRt) differs from the counting order;
      // only the counts have to agree.
      if(iPhit >-1) {

        SELECTED[iIndex] = 22;
        iIndex++;

      }//end if

      if(iRt >-1) {

        SELECTED[iIndex] = 20;
        iIndex++;

      }//end if

      if(iGRt >-1) {

        SELECTED[iIndex] = 13;
        iIndex++;

      }//end if

      //Set the available tracks for the plot.
      if(plot != null) {

        plot.setTracks(SELECTED);

      }//end if

    }//end if

  }//end setLASFileData

  /**
    * Set the log track dLogPlotLimits.
    *
    * @param dLogPlotLimits              the dLogPlotLimits for the log plot tracks.
    */
  public void setLogTrackLimits(double dLogPlotLimits[][]) {

    // Stores the caller's array itself, so later edits to it are seen here.
    this.dLogPlotLimits = dLogPlotLimits;

    if(plot != null) {
      plot.setLogTrackLimits(dLogPlotLimits);
    }//end if

  }//end setLogTrackLimits

  /**
    * Store the formation tops data.
    *
    * @param stTops                          formation tops data.
    */
  public void setTops(stratListStruct stTops) {

    // Only stored; the tops are not passed to the plot.
    this.stTops = stTops;

  }//end setTops

  /**
   * This and the min/max setters below pass straight to the plot.
   * They are ignored when there is no plot.
   */
  public void setKUTMaximum(double dTh, double dU, double dK) {

    if(plot != null) {

      plot.setKUTMaximum(dTh, dU, dK);

    }//end if

  }//end setKUTMaximum

  public void setRUMaximum(double dRhomaaMax, double dUmaaMax, double dGRMax) {

    if(plot != null) {

      plot.setRUMaximum(dRhomaaMax, dUmaaMax, dGRMax);

    }//end if

  }//end setRUMaximum

  public void setRUMinimum(double dRhomaaMin, double dUmaaMin, double dGRMin) {

    if(plot != null) {

      plot.setRUMinimum(dRhomaaMin, dUmaaMin, dGRMin);

    }//end if

  }//end setRUMinimum

  public void setRNMaximum(double dRhomaaMax, double dNPHIMax, double dGRMax) {

    if(plot != null) {

      plot.setRNMaximum(dRhomaaMax, dNPHIMax, dGRMax);

    }//end if

  }//end setRNMaximum

  public void setRNMinimum(double dRhomaaMin, double dNPHIMin, double dGRMin) {

    if(plot != null) {

      plot.setRNMinimum(dRhomaaMin, dNPHIMin, dGRMin);

    }//end if

  }//end setRNMinimum

  /**
    * Set the Rt log.
    *
    * @param iRt                         the normal resistivity log
    */
  public void setRt(int iRt) {

    // Also controls whether the Rt track is included the next time setLASFileData runs; -1
    // excludes it.
    this.iRt = iRt;

    if(plot != null) {

      plot.setRt(iRt);

    }//end if

  }//end setRt

  /**
    * Set the normal resistivity limits.
    *
    * @param dRt_Minimum                 the minimum limit
    * @param dRt_Maximum                 the maximum limit
    */
  public void setRtLimits(double dRt_Minimum, double dRt_Maximum) {

    if(plot != null) {

      plot.setRtLimits(dRt_Minimum, dRt_Maximum);

    }//end if

  }//end setRtLimits

  /**
    * Sets the normal resistivity data on the plot.
    */
  public void setRtData() {

    if(plot != null) {

      plot.setRtData();

    }//end if

  }//end setRtData

  /**
    * Set the Phit log.
    *
    * @param iPhit                       the porosity log
    */
  public void setPhit(int iPhit) {

    this.iPhit = iPhit;

    if(plot != null) {

      plot.setPhit(iPhit);

    }//end if

  }//end setPhit

  /**
    * Set the Phit limits.
    *
    * @param dPhit_Minimum               the minimum limit
    * @param dPhit_Maximum               the maximum limit
    */
  public void setPhitLimits(double dPhit_Minimum, double dPhit_Maximum) {

    if(plot != null) {

      plot.setPhitLimits(dPhit_Minimum, dPhit_Maximum);

    }//end if

  }//end setPhitLimits

  /**
    * Sets the Phit data on the plot.
    */
  public void setPhitData() {

    if(plot != null) {

      plot.setPhitData();

    }//end if

  }//end setPhitData

  /**
    * Set the GRt log.
    *
    * @param iGRt                        the gamma ray log
    */
  public void setGRt(int iGRt) {

    this.iGRt = iGRt;

    if(plot != null) {

      plot.setGRt(iGRt);

    }//end if

  }//end setGRt

  /**
    * Set the GRt limits.
    *
    * @param dGRt_Minimum                the minimum limit
    * @param dGRt_Maximum                the maximum limit
    */
  public void setGRtLimits(double dGRt_Minimum, double dGRt_Maximum) {

    if(plot != null) {

      plot.setGRtLimits(dGRt_Minimum, dGRt_Maximum);

    }//end if

  }//end setGRtLimits

  /**
    * Sets the gamma ray data on the plot.
    */
  public void setGRtData() {

    if(plot != null) {

      plot.setGRtData();

    }//end if

  }//end setGRtData

}//end brivelioPanel
