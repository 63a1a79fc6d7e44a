/*
 * Renders the plot's layers into a new RGB image without showing a window: a temporary
 * brivelioRNPlotXY supplies the size, titles and min/max markers, and its draw methods paint onto
 * the image's graphics before the plotter is closed.
 */
package brivelio.plot;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import plot.plotXYStruct;

public class brivelioRNplotXYBufferedImage {

	public static BufferedImage makePlotImage(
			plotXYStruct pStruct, 
			String title1, 
			String title2,
			double dXMinimum,
			double dXMaximum,
			double dYMinimum,
			double dYMaximum) {
		BufferedImage img = null;
		Graphics canvas = null;
		int imageWidth = 0;
		int imageHeight = 0;
		brivelioRNPlotXY wp = new brivelioRNPlotXY(pStruct);
		imageWidth = wp.getPlotWidth();
		imageHeight = wp.getPlotHeight();
		wp.setTitle1(title1);
		wp.setTitle2(title2);
		wp.setXYMinMax(dXMinimum, dXMaximum, dYMinimum, dYMaximum);
		img = new BufferedImage( imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
		canvas = img.getGraphics();
		canvas.setColor(Color.white);
		canvas.fillRect(0,0,imageWidth,imageHeight);
		// The legend is never drawn, so the image has none.
		wp.drawTitles(canvas);
		wp.drawLabels(canvas);
		wp.drawGrid(canvas);
		wp.drawPlotData(canvas);
		wp.drawMinMaxLines(canvas);
		canvas.dispose();
		wp.close();
		return img;
	}
}
