/*
 * Shows a lithology cross plot panel inside a scrolling window and passes data, legend, triangle,
 * flag, title and axis settings straight through to that panel. The constructor builds the window
 * hidden, so the caller must make it visible. close() is the teardown path: it deletes the plot
 * data, closes the panel and disposes the frame, and afterwards the panel reference is null.
 */
package brivelio.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import brivelio.plot.brivelioRUPlotXY;

import plot.plotSymbolStruct;
import plot.plotXYStruct;

////////////////////////////////////////////////////////////////////////////////
public class brivelioRUPlotXYFrame extends JFrame
{
    /**
     * Plot data handed in by the caller; the frame takes ownership of it and deletes it in
     * close().
     */
    private plotXYStruct         stPlot   = null;
    private brivelioRUPlotXY     panel = null;
    //////////////////////////////////////////////////////////////////////////////
    public brivelioRUPlotXYFrame(plotXYStruct stPlot)
    {
        // Setup errors are printed rather than thrown, so a failed jbInit can leave a frame with
        // no panel.
        try
        {
            this.stPlot    = stPlot;
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        JScrollPane scrollPane = new JScrollPane();
        getContentPane().setLayout(new BorderLayout());
        this.setTitle("Lithology Cross Plot");
        panel = new brivelioRUPlotXY(stPlot);
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        scrollPane.getViewport().add(panel, null);

        // Closing the window only hides it, so the panel can show it again; the panel's close()
        // disposes it.
        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                brivelioRUPlotXYFrame.this.setVisible(false);
            }
        });
        this.setSize(new Dimension(425, 500));
        // Fixed x of 575, centred vertically: on a 1080-pixel-high screen the 500-pixel frame sits
        // at y = (1080 - 500) / 2 = 290.
        this.setLocation(575, (Toolkit.getDefaultToolkit().getScreenSize().height - this.getSize().height) / 2);
        this.setResizable(true);
        // Starts hidden; the owner decides when to show it.
        this.setVisible(false);
    }


    public void refresh()
    {
        panel.repaint();
    }

    public void setLegend(int iCount, plotSymbolStruct[] stSymbol)
    {
        panel.setLegend(iCount, stSymbol);
    }


    public void setData(plotXYStruct st)
    {
        if (panel != null)
            panel.setData(st);
    }

    public void setTriangle(String[] sVertexLabel, double[][] dClosurePoint)
    {
        if (panel != null)
            panel.setTriangle(sVertexLabel, dClosurePoint);
    }

    public void setFlag(boolean bFlag)
    {
        panel.setFlag(bFlag);
    }

    public void setTitle1(String sTitle)
    {
        panel.setTitle1(sTitle);
    }

    public void setTitle2(String sTitle)
    {
        panel.setTitle2(sTitle);
    }

    public void setXAxis(String sLabel, int iOnOff, double dMax, double dMin, double dInc, int iFormat)
    {
        panel.setXAxis(sLabel, iOnOff, dMax, dMin, dInc, iFormat);
    }

    public void setYAxis(String sLabel, int iOnOff, double dMax, double dMin, double dInc, int iFormat)
    {
        panel.setYAxis(sLabel, iOnOff, dMax, dMin, dInc, iFormat);
    }

    public void setXYMinMax(double dXMin, double dXMax, double dYMin, double dYMax)
    {
        panel.setXYMinMax(dXMin, dXMax, dYMin, dYMax);
    }

    public void close()
    {
        // Plot data is deleted before the panel is closed, and both references are cleared so that
        // a second close() skips them.
        if (stPlot != null)
            stPlot.delete();
        stPlot = null;

        if (panel != null)
            panel.close();
        panel = null;

        this.dispose();
    }
}
