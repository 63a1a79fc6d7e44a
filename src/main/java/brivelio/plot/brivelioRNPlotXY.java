/*
 * Draws an XY scatter plot of the rows in a plotXYStruct onto an AWT canvas, inside a frame whose
 * top-left corner is (iXBegin, iYBegin) and whose size is iWidth by iHeight pixels.
 * convertDataToPixels turns each data row into pixel coordinates and caches them in iX and iY. It
 * runs in the constructor, in setData and in the axis setters, and the draw methods read those
 * arrays together with the struct's axis settings. paint clears the area, then draws titles, axis
 * labels, grid, an optional legend, data points and min/max marker lines in that order, so later
 * layers cover earlier ones. The setters change the shared struct or fields and then request a
 * repaint.
 */
package brivelio.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import plot.plotSymbolStruct;
import plot.plotXYStruct;

public class brivelioRNPlotXY extends Canvas {
	private plotXYStruct		stPlot = null;
	/**
	 * Pixel position of the frame's left edge, with the next field giving its top edge; every
	 * data-to-pixel mapping adds its offset to these.
	 */
	private int					iXBegin = 80;
	private int					iYBegin = 60;
	/**
	 * Frame size in pixels; replaced by the struct's iWidth and iHeight only when those are
	 * non-zero.
	 */
	private int					iWidth = 300;
	private int					iHeight = 300;
	private int					iRows = 0;
	private int []				iX = null;
	private int []				iY = null;
	private plotSymbolStruct[]	stSymbol = null;
	private int					iLegend = 0;
	private plotSymbolStruct[]	stLegend = null;
	private double				dXMinimum = 0.0D;
	private double				dXMaximum = 0.0D;
	private double				dYMinimum = 0.0D;
	private double				dYMaximum = 0.0D;
	/**
	 * Number of rows drawMinerals reads from sMinerals and Rhomaa_Umaa; both tables hold this many
	 * entries, and table row i belongs to mineral i.
	 */
	private int					iTotal = 12;
	private String [] sMinerals = {"Dolomite", "Quartz", "Calcite",
		"Anhydrite", "Halite", "Illite", "Smectite", "Kaolinite", 
		"Muscovite", "Feldspar", "Orthoclase", "Langbeinite"};
	/**
	 * drawMinerals maps column 1 of each row onto the X axis and column 0 onto the Y axis.
	 */
	private double [][] Rhomaa_Umaa = {
		{ 2.87,  9.0 }, 
		{ 2.65,  4.79}, 
		{ 2.71, 13.77}, 
		{ 2.98, 14.9}, 
		{ 2.04, 13.8}, 
		{ 3.06, 11.7}, 
		{ 2.92,  7.0}, 
		{ 3.02,  6.2}, 
		{ 3.06,  7.25},
		{ 2.615, 7.6}, 
		{ 2.524, 7.5}, 
		{ 2.791, 9.8}
	};
	private String [] sLithology = {"Dolomite", "Quartz", "Calcite"};
	private int [][]  iColor = {{255, 0, 0}, {255, 255, 0}, {0, 0, 255}};
	/**
	 * Column i gives the corner for sLithology[i]; drawTriangle maps row 1 to X and row 0 to Y.
	 */
	private double [][] dMat = {
		{ 2.87,  2.65, 2.71}, 
		{ 9.0, 4.79, 13.77}, 
		{ 1.0, 1.0, 1.0}
	};
	private boolean bFlag = false;
	/**
	 * Keeps the default frame size when the struct's width or height is zero, and the pixel arrays
	 * must be built here because drawPlotData reads them on the first paint.
	 */
	public brivelioRNPlotXY(plotXYStruct stPlot) {
		setBackground(Color.white);
		this.stPlot = stPlot;
		if (stPlot.iWidth != 0) iWidth = stPlot.iWidth;
		if (stPlot.iHeight != 0) iHeight = stPlot.iHeight;
		iRows = stPlot.iRows;
		if (stPlot.stSymbols != null) stSymbol = stPlot.stSymbols;
		iLegend = stPlot.iLegend;
		if (stPlot.stLegend != null) stLegend = stPlot.stLegend;
		convertDataToPixels();
	}
	/**
	 * Drops the references, including the triangle tables, so the object must not be painted or
	 * updated afterward: the draw methods dereference stPlot and these arrays.
	 */
	public void close() {
		stPlot = null;
		iX = null;
		iY = null;
		stSymbol = null;
		stLegend = null;
		sLithology =  null;
		iColor = null;
		dMat = null;
	}
	/**
	 * Both arrays need at least three entries, one per triangle corner, since drawTriangle reads
	 * indexes 0 to 2.
	 */
	public void setTriangle(String [] sLithology, double [][] dMat) {
		this.sLithology = sLithology;
		this.dMat = dMat;
		repaint();
	}
	/**
	 * A null symbol or legend array in the new struct keeps the previous array rather than
	 * clearing it.
	 */
	public void setData(plotXYStruct stPlot) {
		this.stPlot = stPlot;
		if (stPlot.iWidth != 0) iWidth = stPlot.iWidth;
		if (stPlot.iHeight != 0) iHeight = stPlot.iHeight;
		iRows = stPlot.iRows;
		if (stPlot.stSymbols != null) stSymbol = stPlot.stSymbols;
		iLegend = stPlot.iLegend;
		if (stPlot.stLegend != null) stLegend = stPlot.stLegend;
		convertDataToPixels();
		repaint();
	}
	/**
	 * Does not repaint, so the new legend shows only on the next paint; stLegend must hold at
	 * least iLegend entries.
	 */
	public void setLegend(int iLegend, plotSymbolStruct[] stLegend) {
		this.iLegend = iLegend;
		this.stLegend = stLegend;
	}
	public void setLegendFlag(int iLegend) {
		this.iLegend = iLegend;
		repaint();
	}
	/**
	 * Writes the struct's second title, which drawTitles places at baseline 30.
	 */
	public void setTitle1(String title) {
		stPlot.sTitle2 = new String(title);
		repaint();
	}
	/**
	 * Writes the struct's third title, which drawTitles places at baseline 50.
	 */
	public void setTitle2(String title) {
		stPlot.sTitle3 = new String(title);
		repaint();
	}
	/**
	 * Pixel positions depend on the axis range and log flag, so they are rebuilt before the
	 * repaint.
	 */
	public void setXAxis(String s, int iXLog, double dXMaximum, double dXMinimum, double dXIncrement, int iXCycles) {
		stPlot.sXAxis = new String(s);
		stPlot.iXLog = iXLog;
		stPlot.dXMaximum = dXMaximum;
		stPlot.dXMinimum = dXMinimum;
		stPlot.dXIncrement = dXIncrement;
		stPlot.iXCycles = iXCycles;
		convertDataToPixels();
		repaint();
	}
	public void setYAxis(String s, int iYLog, double dYMaximum, double dYMinimum, double dYIncrement, int iYCycles) {
		stPlot.sYAxis = new String(s);
		stPlot.iYLog = iYLog;
		stPlot.dYMaximum = dYMaximum;
		stPlot.dYMinimum = dYMinimum;
		stPlot.dYIncrement = dYIncrement;
		stPlot.iYCycles = iYCycles;
		convertDataToPixels();
		repaint();
	}
	public void setFlag(boolean bFlag) {
		this.bFlag = bFlag;
		repaint();
	}
	/**
	 * No pixel rebuild is needed because drawMinMaxLines maps these values on every paint.
	 */
	public void setXYMinMax( double dXMinimum, double dXMaximum, double dYMinimum, double dYMaximum) {
		this.dXMinimum = dXMinimum;
		this.dXMaximum = dXMaximum;
		this.dYMinimum = dYMinimum;
		this.dYMaximum = dYMaximum;
		repaint();
	}
	public int getPlotWidth() {
		return 425;
	}
	public int getPlotHeight() {
		return 450;
	}
	/**
	 * Unlike close, this also calls delete on the struct and leaves the triangle tables in place;
	 * the same no-paint-afterward rule applies.
	 */
	public void delete() {
		stPlot.delete();
		stPlot = null;
		iX = null;
		iY = null;
		stSymbol = null;
		stLegend = null;
		return;
	}
	private void convertDataToPixels() {
		// This method converts the data in the stPlot data structure into pixel 
		// coordinates for plotting
		int iOffSet = 0;
		double dLogStart, dLogEnd;
		iRows = stPlot.iRows;
		iX = new int[iRows];
		iY = new int[iRows];
		// Linear case: offset = iWidth*(x-min)/(max-min), truncated toward zero; with width 300
		// and range 0 to 20, x = 5 gives 75 and pixel 155.
		if (stPlot.iXLog == 0) {
			for (int i=0; i<iRows; i++) {
				iOffSet = (int)(iWidth*(stPlot.dX[i]-stPlot.dXMinimum)/(stPlot.dXMaximum - stPlot.dXMinimum));
				iX[i] = iXBegin + iOffSet;
			}
		} else {
			// Log case takes base-10 logs as a ratio of natural logs; with range 1 to 1000 and
			// width 300, x = 10 gives 300*(1-0)/3 = 100, pixel 180. Non-positive values or limits
			// give NaN or infinite logs.
			dLogStart = Math.log(stPlot.dXMinimum)/Math.log(10.0D);
			dLogEnd   = Math.log(stPlot.dXMaximum)/Math.log(10.0D);
			for (int i=0; i<iRows; i++) {
				iOffSet = (int)(iWidth*(Math.log(stPlot.dX[i])/Math.log(10.0D) - dLogStart)/(dLogEnd-dLogStart));
				iX[i] = iXBegin + iOffSet;
			}
		}
		// Y offsets are added to iYBegin, so larger Y values land lower on the canvas and the Y
		// minimum sits at the top edge.
		if (stPlot.iYLog == 0) {
			for (int i=0; i<iRows; i++) {
				iOffSet = (int)(iHeight*(stPlot.dY[i]-stPlot.dYMinimum)/(stPlot.dYMaximum - stPlot.dYMinimum));
				iY[i] = iYBegin + iOffSet;
			}
		} else {
			dLogStart = Math.log(stPlot.dYMinimum)/Math.log(10.0D);
			dLogEnd   = Math.log(stPlot.dYMaximum)/Math.log(10.0D);
			for (int i=0; i<iRows; i++) {
				iOffSet = (int)(iHeight*(Math.log(stPlot.dY[i])/Math.log(10.0D) - dLogStart)/(dLogEnd-dLogStart));
				iY[i] = iYBegin + iOffSet;
			}
		}
		return;
	}
	public void drawTitles(Graphics canvas) {
		// This method draws the plot titles in the top center of the canvas
		int iOffSet = 0;	// Pixel offset from iWidth/2
		canvas.setColor(Color.black);
		canvas.setFont(new Font("Monospaced", Font.BOLD, 14));
		if (stPlot.sTitle1 != null) {
			// Horizontal start is |iWidth - 6*length|/2; width 300 and a 20-character title give
			// |300-120|/2 = 90.
			iOffSet = Math.abs(iWidth-6*stPlot.sTitle1.length());
			canvas.drawString(stPlot.sTitle1, iOffSet/2, 10);
		}
		if (stPlot.sTitle2 != null) {
			iOffSet = Math.abs(iWidth-6*stPlot.sTitle2.length());
			canvas.drawString(stPlot.sTitle2, iOffSet/2, 30);
		}
		if (stPlot.sTitle3 != null) {
			iOffSet = Math.abs(iWidth-6*stPlot.sTitle3.length());
			canvas.drawString(stPlot.sTitle3, iOffSet/2, 50);
		}
		return;
	}
	public void drawLabels(Graphics canvas) {
		// This method draws the X and Y axis labels at the center of the axes parallel to the tics
		int iXCenter = 0;
		int iYCenter = 0;
		canvas.setColor(Color.black);
		if (stPlot.sXAxis != null) {
			// With width 300 and a 10-character label, x = 400/2 - 30 = 170; the baseline is 35
			// pixels below the frame.
			iXCenter = (iWidth + 100)/2 - 3*stPlot.sXAxis.length();
			canvas.drawString(stPlot.sXAxis, iXCenter, iYBegin + iHeight + 35);
		}
		if (stPlot.sYAxis != null) {
			iYCenter = (iHeight + 100)/2 - 3*stPlot.sYAxis.length();
			Graphics2D canvas2 = (Graphics2D)canvas;
			// After the quarter turn, drawing at (iYCenter, -10) lands at device x = 10, y =
			// iYCenter with the text running downward; rotating back keeps the rest of the drawing
			// on this Graphics unrotated.
			canvas2.rotate(Math.PI/2.0D);
			canvas2.drawString(stPlot.sYAxis, iYCenter, -10);
			canvas2.rotate(-Math.PI/2.0D);
		}
		return;
	}
	public void drawGrid(Graphics canvas) {
		// This method draws the grid in the center of the canvas using the data in the structure
		drawLinearXAxisGrid(canvas);
		drawLinearYAxisGrid(canvas);
	}
	public void drawLinearXAxisGrid(Graphics canvas) {
		int iOffSet = 0;
		int iWidthInc = 0;
		int iWidth10 = 0;
		int i=0;
		int j=0;
		double xcur;
		double xicur;
		// Pixel width of one major increment, used to space four minor lines; width 300, range 0
		// to 20 and increment 5 give 75, so minor lines fall 15, 30, 45 and 60 pixels right of
		// each major line.
		iWidthInc = (int)(iWidth*(stPlot.dXIncrement)/(stPlot.dXMaximum - stPlot.dXMinimum));
		i = 0;
		j = iXBegin;
		// Major lines go at min + i*increment until one lands 5 or more pixels past the right
		// edge; in the example they fall at 80, 155, 230, 305 and 380, and i = 5 gives 455, which
		// ends the loop. The loop ends only if the increment moves j forward.
		while (j<iXBegin+iWidth+5) {
			xcur = stPlot.dXMinimum + i*stPlot.dXIncrement;
			iOffSet = (int)(iWidth*(xcur-stPlot.dXMinimum)/(stPlot.dXMaximum - stPlot.dXMinimum));
			j = iXBegin + iOffSet;
			if (j<iXBegin+iWidth+5) {
				canvas.setColor(Color.darkGray);
				canvas.drawLine(j, iYBegin, j, iYBegin+iHeight);
				canvas.setColor(Color.black);
				canvas.setFont(new Font("Monospaced", Font.BOLD, 10));
				// Tick labels are rounded to three decimals.
				xicur = Math.round(xcur*1000.0D)/1000.0D;
				canvas.drawString(""+xicur, j, iYBegin + iHeight + 15);
				// Draw the minor X grid lines within each increment
				for (int k=1; k<5; k++) {
					iWidth10 = j+k*iWidthInc/5;
						// Minor lines stop at the right edge, so the last increment adds none
						// outside the frame.
						if (iWidth10 < iXBegin+iWidth){
						canvas.setColor(Color.lightGray);
						canvas.drawLine(iWidth10, iYBegin, iWidth10, iYBegin+iHeight);
					}
				}
			}
			i = i + 1;
		}
		return;
	}
	public void drawLinearYAxisGrid(Graphics canvas) {
		int iOffSet = 0;
		int iHeightInc = 0;
		int iHeight10 = 0;
		int j=0;
		int i=0;
		double ycur;
		double yicur;
		iHeightInc = (int)(iHeight*(stPlot.dYIncrement)/(stPlot.dYMaximum - stPlot.dYMinimum));
		i = 0;
		j = iYBegin;
		// The loop test has no tolerance, but the inner test allows 5 pixels, so the bottom edge
		// line is still drawn: height 300, range 0 to 300 and increment 100 draw at 60, 160, 260
		// and 360, then 360 fails the loop test.
		while (j<iHeight+iYBegin) {
			ycur = stPlot.dYMinimum + i*stPlot.dYIncrement;
			iOffSet = (int)(iHeight*(ycur-stPlot.dYMinimum)/(stPlot.dYMaximum - stPlot.dYMinimum));
			j = iYBegin + iOffSet;
			if (j<iYBegin+iHeight+5) {
				canvas.setColor(Color.darkGray);
				canvas.drawLine(iXBegin, j, iXBegin+iWidth, j);
				canvas.setColor(Color.black);
				canvas.setFont(new Font("Monospaced", Font.BOLD, 10));
				yicur = Math.round(ycur*1000.0D)/1000.0D;
				// Labels sit 45 pixels left of the frame, level with each line.
				canvas.drawString(""+yicur, iXBegin-45, j);
				// Draw the minor Y grid lines within each increment
				for (int k=1; k<5; k++) {
					// Minor lines go upward from each major line, toward smaller Y values, and are
					// kept only below the top edge.
					iHeight10 = j-k*iHeightInc/5;
					if (iHeight10 > iYBegin) {
						canvas.setColor(Color.lightGray);
						canvas.drawLine(iXBegin, iHeight10, iXBegin+iWidth, iHeight10);
					}
				}
			}
			i = i + 1;
		}
		return;
	}
	public void drawMinerals(Graphics canvas) {
		int iOffSet = 0;
		int [] iXx = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		int [] iYy = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		int iScope = 3;
		for (int i=0; i<iTotal; i++) {
			// Same linear mapping as convertDataToPixels, regardless of the log flags.
			iOffSet = (int)(iWidth*(Rhomaa_Umaa[i][1] - stPlot.dXMinimum)/(stPlot.dXMaximum - stPlot.dXMinimum));
			iXx[i] = iXBegin + iOffSet;
			iOffSet = (int)(iHeight*(Rhomaa_Umaa[i][0] - stPlot.dYMinimum)/(stPlot.dYMaximum - stPlot.dYMinimum));
			iYy[i] = iYBegin + iOffSet;
		}
		canvas.setColor(Color.gray);
		for (int i=0; i<iTotal; i++) {
			canvas.fillOval(iXx[i]-iScope, iYy[i]-iScope, iScope*2, iScope*2);
			canvas.drawString(sMinerals[i], iXx[i]+iScope+1, iYy[i]);
		}
		return;
	}
	public void drawPlotData(Graphics canvas) {
		// This method draws the data in the stPlot data structure on the canvas
		for (int i=0; i<iRows; i++) {
			// Only points strictly inside the frame are drawn, so points on an edge are skipped;
			// stSymbol needs an entry for each row.
			if (iX[i]>iXBegin && iX[i]<iXBegin+iWidth && iY[i]>iYBegin && iY[i]<iYBegin+iHeight) {
				canvas.setColor(new Color(stSymbol[i].iRed, stSymbol[i].iGreen, stSymbol[i].iBlue));
				canvas.fillOval(iX[i]-2, iY[i]-2, 4, 4);
			}
		}
		return;
	}
	public void drawMinMaxLines(Graphics canvas) {
		int iOffSet = 0;
		int iXMinCept = 0;
		int iXMaxCept = 0;
		int iYMinCept = 0;
		int iYMaxCept = 0;
		int iLength = 6;
		// Each marker value is mapped linearly and clamped so out-of-range values sit on the
		// nearest edge; X markers get a 6-pixel square whose top is 9 pixels above the frame, and
		// Y markers get one 9 pixels right of it.
		iOffSet = (int)(iWidth*(dXMinimum - stPlot.dXMinimum)/(stPlot.dXMaximum - stPlot.dXMinimum));
		iXMinCept = iXBegin + iOffSet;
		if (iXMinCept < iXBegin) iXMinCept = iXBegin;
		if (iXMinCept > iXBegin + iWidth) iXMinCept = iXBegin + iWidth;
		canvas.setColor(Color.pink);
		canvas.drawLine(iXMinCept, iYBegin, iXMinCept, iYBegin+iHeight);
		canvas.drawRect(iXMinCept-iLength/2, iYBegin-(int)(1.5*iLength), iLength, iLength);
		iOffSet = (int)(iWidth*(dXMaximum - stPlot.dXMinimum)/(stPlot.dXMaximum - stPlot.dXMinimum));
		iXMaxCept = iXBegin + iOffSet;
		if (iXMaxCept < iXBegin) iXMaxCept = iXBegin;
		if (iXMaxCept > iXBegin + iWidth) iXMaxCept = iXBegin + iWidth;
		// Minimum markers are pink and maximum markers cyan.
		canvas.setColor(Color.cyan);
		canvas.drawLine(iXMaxCept, iYBegin, iXMaxCept, iYBegin+iHeight);
		canvas.drawRect(iXMaxCept-iLength/2, iYBegin-(int)(1.5*iLength), iLength, iLength);
		iOffSet = (int)(iHeight*(dYMinimum - stPlot.dYMinimum)/(stPlot.dYMaximum - stPlot.dYMinimum));
		iYMinCept = iYBegin + iOffSet;
		if (iYMinCept > iYBegin + iHeight) iYMinCept = iYBegin + iHeight;
		if (iYMinCept < iYBegin) iYMinCept = iYBegin;
		canvas.setColor(Color.pink);
		canvas.drawLine(iXBegin, iYMinCept, iXBegin+iWidth, iYMinCept);
		canvas.drawRect(iXBegin + iWidth + (int)(1.5*iLength), iYMinCept - iLength/2, iLength, iLength);
		iOffSet = (int)(iHeight*(dYMaximum - stPlot.dYMinimum)/(stPlot.dYMaximum - stPlot.dYMinimum));
		iYMaxCept = iYBegin + iOffSet;
		if (iYMaxCept > iYBegin + iHeight) iYMaxCept = iYBegin + iHeight;
		if (iYMaxCept < iYBegin) iYMaxCept = iYBegin;
		canvas.setColor(Color.cyan);
		canvas.drawLine(iXBegin, iYMaxCept, iXBegin+iWidth, iYMaxCept);
		canvas.drawRect(iXBegin + iWidth + (int)(1.5*iLength), iYMaxCept - iLength/2, iLength, iLength);
		return;
	}
	public void drawTriangle(Graphics canvas) {
		int iOffSet = 0;
		int [] iX = {0, 0, 0};
		int [] iY = {0, 0, 0};
		int iScope = 3;
		for (int i=0; i<3; i++) {
			// Row 1 of dMat gives X and row 0 gives Y for each of the three corners.
			iOffSet = (int)(iWidth*(dMat[1][i]-stPlot.dXMinimum)/(stPlot.dXMaximum - stPlot.dXMinimum));
			iX[i] = iXBegin + iOffSet;
			iOffSet = (int)(iHeight*(dMat[0][i]-stPlot.dYMinimum)/(stPlot.dYMaximum - stPlot.dYMinimum));
			iY[i] = iYBegin + iOffSet;
		}
		canvas.setColor(Color.black);
		canvas.drawLine(iX[0], iY[0], iX[1], iY[1]);
		canvas.drawLine(iX[1], iY[1], iX[2], iY[2]);
		canvas.drawLine(iX[2], iY[2], iX[0], iY[0]);
		for (int i=0; i<3; i++) {
			canvas.fillOval(iX[i]-iScope, iY[i]-iScope, iScope*2, iScope*2);
			canvas.drawString(sLithology[i], iX[i]+iScope+1, iY[i]);
		}
		return;
	}
	public void drawLegend(Graphics canvas) {
		// This method displays the iLegend in the upper right when required
		// Draw the symbols and labels in the stLegend[] array in the upper right
		for (int i=0; i<iLegend; i++) {
			canvas.setColor(new Color(stLegend[i].iRed, stLegend[i].iGreen, stLegend[i].iBlue));
			canvas.drawString(stLegend[i].symbol, iXBegin + iWidth + 10, iYBegin + i*13);
		}
		return;
	}
	@Override
	public void paint(Graphics canvas) {
		// This method does the actual drawing to the canvas when called
		canvas.setColor(Color.white);
		// Clears a fixed 425 by 450 area, the size getPlotWidth and getPlotHeight report, whatever
		// the frame size.
		canvas.fillRect(0, 0, 425, 450);
		drawTitles(canvas);	
		drawLabels(canvas);
		drawGrid(canvas);
		// The legend is drawn only when the struct's bLegend is set; a non-zero iLegend alone does
		// not show it.
		if (stPlot.bLegend) drawLegend(canvas);
		drawPlotData(canvas);
		// Markers are drawn last so they stay visible above the data points.
		drawMinMaxLines(canvas);
		return;
	}
}
