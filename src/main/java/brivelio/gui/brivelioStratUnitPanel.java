/*
 * Wraps a depth-based log plot in a scrolling panel and forwards titles, depth scale, LAS curve
 * data, tops, track limits and curve selections to it. Most setters store the value here and then
 * pass it on if the plot exists. setLASFileData chooses which track ids the plot shows, based on
 * the curves present in the LAS data and on the Rt, Phit and GRt selections, so those selections
 * should be set first. createPNGImage saves the plot image and an HTML page through
 * brivelioIO_Files. close() drops all references and closes the plot.
 */
package brivelio.gui;

import horizon.strat.stratListStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.util.Observable;

import javax.swing.JPanel;
import javax.swing.JTextField;

import brivelio.io.brivelioIO_Files;
import brivelio.brivelioStruct;
import brivelio.plot.brivelioPlot;

import las.lasFileDataStruct;

////////////////////////////////////////////////////////////////////////////////
public class brivelioStratUnitPanel extends JPanel
{
    private Observable          notifier      = null;

    private int     iDataType       = -1;
    private double  depthStart      = 0.00;
    private double  depthEnd        = 0.00;
    private int     iScale          = -1;
    private double[][] dLogPlotLimits  = null;
    private stratListStruct stICS        = null;

    private String  sTitle1         = "";
    private String  sTitle2         = "";

    /**
     * Th, U and K maxima last given to setKUTMaximum, starting from these defaults.
     */
    private double dTh         = 20.00;
    private double dU          = 30.00;
    private double dK          = 5.00;

    /**
     * Range limits last given to the RU and RN setters; setRUMaximum and setRNMaximum both write
     * dRhomaaMax and dGRMax, so whichever runs last decides them.
     */
    private double dGRMax      = 150.00;
    private double dGRMin      = 0.00;
    private double dRhomaaMax  = 2.87;
    private double dRhomaaMin  = 2.60;
    private double dUmaaMax    = 13.6;
    private double dUmaaMin    = 4.3;
    private double dPHIDiffMax = 0.08;
    private double dPHIDiffMin = -0.08;
    private double dNPHIMax    = 0.30;
    private double dNPHIMin    = 0.00;

    /**
     * Curve selections for the Rt, Phit and GRt tracks; -1 means none is selected, and
     * setLASFileData reads them to decide whether those tracks appear.
     */
    private int iRt         = -1;
    private double dRtMax      = 2000.00;
    private double dRtMin      = 0.00;

    private int iPhit       = -1;
    private double dPhitMax    = 0.30;
    private double dPhitMin    = 0.00;

    private int iGRt        = -1;
    private double dGRtMax     = 0.15;
    private double dGRtMin     = 0.00;

    private brivelioPlot plot = null;
    private lasFileDataStruct stLASFileData = null;
    private stratListStruct stTops = null;
    /**
     * Track ids handed to the plot; until LAS data arrives it holds only id 24, the same id
     * setLASFileData always puts last.
     */
    private int[] SELECTED = {24};
    /**
     * The scroll pane and inner panel are fields because setScale resizes panel1 and lays out both
     * again after the plot changes size.
     */
    private ScrollPane scrollPane1 = new ScrollPane();
    private Panel panel1 = new Panel();

    //////////////////////////////////////////////////////////////////////////////
    public brivelioStratUnitPanel(Observable notifier, int iDataType, double depthStart, double depthEnd, int iScale,
                                 double[][] dLogPlotLimits, stratListStruct stICS)
    {
        // Setup errors are printed, not thrown; if jbInit fails, plot can stay null and the
        // setters that check for it do nothing.
        try
        {
            this.notifier      = notifier;
            this.iDataType     = iDataType;
            this.depthStart    = depthStart;
            this.depthEnd      = depthEnd;
            this.iScale        = iScale;
            this.dLogPlotLimits= dLogPlotLimits;
            this.stICS         = stICS;

            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        Panel panel2 = new Panel();

        this.setLayout(new BorderLayout());
        panel2.setLayout(new BorderLayout());

        // The plot is built with the default SELECTED list; its width and height then size panel1
        // so the scroll pane can scroll over the whole plot.
        plot = new brivelioPlot(7, iDataType, depthStart, depthEnd, iScale, SELECTED, dLogPlotLimits, stICS);
        int iPlotWidth  = plot.getPlotWidth();
        int iPlotHeight = plot.getPlotHeight();

        panel1.setLayout(new BorderLayout());
        panel1.setPreferredSize(new Dimension(iPlotWidth, iPlotHeight));

        this.add(panel2, BorderLayout.CENTER);
        panel2.add(scrollPane1, BorderLayout.CENTER);
        scrollPane1.add(panel1, null);
        panel1.add(plot, BorderLayout.CENTER);

    }

    public void close()
    {
        notifier          = null;
        stLASFileData     = null;
        stTops            = null;
        stICS             = null;
        dLogPlotLimits    = null;
        sTitle1           = null;
        sTitle2           = null;
        scrollPane1       = null;
        panel1            = null;

        // Fields are cleared before the plot is closed; the plot is closed once and then dropped.
        if (plot != null)
            plot.close();
        plot = null;

    }


    /**
     * Returns the SELECTED array itself, so a caller's change to it also changes what this panel
     * holds.
     */
    public int[] getTracks()
    {
        return SELECTED;
    }


    public void setTitles(String sTitle1, String sTitle2)
    {
        // new String(null) throws, so both titles must be non-null.
        this.sTitle1 = new String(sTitle1);
        this.sTitle2 = new String(sTitle2);

        if (plot != null)
            plot.setTitles(sTitle1, sTitle2);
    }


    public void setScale(int iScale, double depthEnd, double depthStart)
    {
        this.depthEnd      = depthEnd;
        this.depthStart    = depthStart;

        if (plot != null)
        {
            // Arguments go to the plot in end, start order, matching this method's own parameters;
            // the new plot size is then read back to resize panel1.
            plot.setScale(iScale, depthEnd, depthStart);
            int iPlotWidth  = plot.getPlotWidth();
            int iPlotHeight = plot.getPlotHeight();
            panel1.setPreferredSize(new Dimension(iPlotWidth, iPlotHeight));
        }

        // Laying out the scroll pane and panel again makes the scroll region follow the new
        // preferred size; this runs even when plot is null.
        scrollPane1.doLayout();
        panel1.doLayout();
    }


    public void setTextfield(JTextField depthField)
    {
        if (plot != null)
            plot.setTextfield(depthField);
    }

    public void setLASFileData(lasFileDataStruct st)
    {
        // Starts at 1 to reserve the final slot for track id 24.
        int iTrack = 1;

        stLASFileData = st;

        if (plot != null)
            plot.setLASFileData(st);

        // Count the tracks the available curves allow, then fill in their ids;
        // the last track is always the stratigraphic unit track.
        if (st != null)
        {
            // Counting and filling test the same conditions, so the array is filled exactly.
            // Example: GR, NPHI, RHOB and Th/U/K present, no PE, and iRt, iPhit and iGRt all -1
            // gives 1 + 1 + 1 + 2 = 5 slots, filled as 0, 18, 19, 17, 24.
            if (st.iGR > -1) iTrack++;
            if ((st.iNPHI > -1) && ((st.iRHOB > -1) || (st.iDPHI > -1))) iTrack++;
            // This condition implies the one above, so when PE is present both track 15 and track
            // 17 are added.
            if ((st.iNPHI > -1) && (st.iPE > -1) && ((st.iRHOB > -1) || (st.iDPHI > -1))) iTrack++;
            if ((st.iTh > -1) && (st.iU > -1) && (st.iK > -1)) iTrack += 2;
            // The Rt, Phit and GRt tracks depend on selections already stored, so setRt, setPhit
            // and setGRt must be called before this method for those tracks to appear; calling
            // them later does not rebuild the list.
            if (iRt > -1)   iTrack++;
            if (iPhit > -1) iTrack++;
            if (iGRt > -1)  iTrack++;

            SELECTED = new int[iTrack];
            iTrack = 0;
            if (st.iGR > -1)
            {
                SELECTED[iTrack] = 0;
                iTrack++;
            }
            if ((st.iTh > -1) && (st.iU > -1) && (st.iK > -1))
            {
                SELECTED[iTrack] = 18;
                iTrack++;
                SELECTED[iTrack] = 19;
                iTrack++;
            }
            if ((st.iNPHI > -1) && (st.iPE > -1) && ((st.iRHOB > -1) || (st.iDPHI > -1)))
            {
                SELECTED[iTrack] = 15;
                iTrack++;
            }
            if ((st.iNPHI > -1) && ((st.iRHOB > -1) || (st.iDPHI > -1)))
            {
                SELECTED[iTrack] = 17;
                iTrack++;
            }
            if (iPhit > -1)
            {
                SELECTED[iTrack] = 22;
                iTrack++;
            }
            if (iRt > -1)
            {
                SELECTED[iTrack] = 20;
                iTrack++;
            }
            if (iGRt > -1)
            {
                SELECTED[iTrack] = 13;
                iTrack++;
            }
        }
        else
        {
            // Without LAS data the list is just the one slot for id 24.
            SELECTED = new int[iTrack];
            iTrack = 0;
        }
        // Whichever branch ran, iTrack now indexes the last slot.
        SELECTED[iTrack] = 24;
        iTrack++;

        if (plot != null)
            plot.setTracks(SELECTED);
    }


    public void setLogTrackLimits(double[][] dLimits)
    {
        dLogPlotLimits = dLimits;

        if (plot != null)
            plot.setLogTrackLimits(dLogPlotLimits);
    }
    
    public void setTops(stratListStruct stTops)
    {
        this.stTops = stTops;
        if (plot != null)
            plot.setTops(stTops);
    }
    
    public void setKUTMaximum(double dTh, double dU, double dK)
    {
        this.dTh = dTh;
        this.dU  = dU;
        this.dK  = dK;

        if (plot != null)
            plot.setKUTMaximum(dTh, dU, dK);
    }

    public void setRUMaximum(double dRhomaaMax, double dUmaaMax, double dGRMax)
    {
        this.dRhomaaMax = dRhomaaMax;
        this.dUmaaMax   = dUmaaMax;
        this.dGRMax     = dGRMax;

        if (plot != null)
            plot.setRUMaximum(dRhomaaMax, dUmaaMax, dGRMax);
    }

    public void setRUMinimum(double dRhomaaMin, double dUmaaMin, double dGRMin)
    {
        this.dRhomaaMin = dRhomaaMin;
        this.dUmaaMin   = dUmaaMin;
        this.dGRMin     = dGRMin;

        if (plot != null)
            plot.setRUMinimum(dRhomaaMin, dUmaaMin, dGRMin);
    }


    public void setRNMaximum(double dRhomaaMax, double dNPHIMax, double dGRMax)
    {
        this.dRhomaaMax = dRhomaaMax;
        this.dNPHIMax   = dNPHIMax;
        this.dGRMax     = dGRMax;

        if (plot != null)
            plot.setRNMaximum(dRhomaaMax, dNPHIMax, dGRMax);
    }

    public void setRNMinimum(double dRhomaaMin, double dNPHIMin, double dGRMin)
    {
        this.dRhomaaMin = dRhomaaMin;
        this.dNPHIMin   = dNPHIMin;
        this.dGRMin     = dGRMin;

        if (plot != null)
            plot.setRNMinimum(dRhomaaMin, dNPHIMin, dGRMin);
    }


    /**
     * Stores and forwards the Rt selection only; the track list changes on the next setLASFileData
     * call.
     */
    public void setRt(int iRt)
    {
        this.iRt = iRt;
        if (plot != null)
            plot.setRt(iRt);
    }

    public void setRtLimits(double dRtMin, double dRtMax)
    {
        this.dRtMin      = dRtMin;
        this.dRtMax      = dRtMax;
        if (plot != null)
            plot.setRtLimits(dRtMin, dRtMax);
    }

    public void setRtData()
    {
        if (plot != null)
            plot.setRtData();
    }


    public void setPhit(int iPhit)
    {
        this.iPhit = iPhit;
        if (plot != null)
            plot.setPhit(iPhit);
    }

    public void setPhitLimits(double dPhitMin, double dPhitMax)
    {
        this.dPhitMin      = dPhitMin;
        this.dPhitMax      = dPhitMax;
        if (plot != null)
            plot.setPhitLimits(dPhitMin, dPhitMax);
    }


    public void setPhitData()
    {
        if (plot != null)
            plot.setPhitData();
    }


    public void setGRt(int iGRt)
    {
        this.iGRt = iGRt;
        if (plot != null)
            plot.setGRt(iGRt);
    }

    public void setGRtLimits(double dGRtMin, double dGRtMax)
    {
        this.dGRtMin      = dGRtMin;
        this.dGRtMax      = dGRtMax;
        if (plot != null)
            plot.setGRtLimits(dGRtMin, dGRtMax);
    }

    public void setGRtData()
    {
        if (plot != null)
            plot.setGRtData();
    }


    /**
     * Writes the plot's image and then the HTML page for st; plot is used here without a null
     * check, so this must run before close().
     */
    public void createPNGImage(brivelioStruct st)
    {
        brivelioIO_Files.createImage(st, plot.getImage());
        brivelioIO_Files.createHTML(st);
    }


    //////////////////////////////////////////////////////////////////////////////
}
