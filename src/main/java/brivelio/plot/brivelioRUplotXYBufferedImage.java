/*
 * Renders the same layered crossplot as brivelioRUPlotXY.paint, minus the legend, into a
 * fixed-size RGB image using a temporary canvas.
 */
package brivelio.plot;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import plot.plotXYStruct;

public class brivelioRUplotXYBufferedImage
{

	public static BufferedImage	makePlotImage(plotXYStruct stPlot, 
				String sT1, String sT2, 
				double dXMinimum, double dXMaximum,
				double dYMinimum, double dYMaximum)
	{
		BufferedImage		bufImage = null;
		Graphics        	graphics = null;

		
		int					iPlotWidth;
    	int					iPlotHeight;
    	

		brivelioRUPlotXY	plot = new brivelioRUPlotXY(stPlot);
		iPlotWidth = plot.getPlotWidth();
		iPlotHeight = plot.getPlotHeight();

		// sT1 ends up on the second title row and sT2 on the third.
		plot.setTitle1(sT1);
		plot.setTitle2(sT2);

		plot.setXYMinMax(dXMinimum,  dXMaximum,  dYMinimum, dYMaximum);
					
		bufImage = new BufferedImage(iPlotWidth,iPlotHeight,BufferedImage.TYPE_INT_RGB );
		graphics = bufImage.getGraphics();

		graphics.setColor( Color.white );
		graphics.fillRect(0,0,iPlotWidth,iPlotHeight);

		plot.drawTitles(graphics);
		plot.drawLabels(graphics);
		plot.drawGrid(graphics);
		plot.drawMinerals(graphics);
		plot.drawTriangle(graphics);
		plot.drawPlotData(graphics);
		plot.drawMinMaxLines(graphics); 
		
		graphics.dispose();
		// close, unlike delete, does not call delete on the struct passed in.
		plot.close();
		plot = null;

		return(bufImage);
	}

}
