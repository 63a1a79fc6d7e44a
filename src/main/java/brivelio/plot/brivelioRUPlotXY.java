/*
 * Draws a scatter crossplot on an AWT canvas. Rows of dX/dY from a plotXYStruct are scaled into
 * the pixel arrays iX/iY whenever data or axes change. paint then clears a 425 by 450 area and
 * layers titles, axis labels, a linear grid, an optional legend, twelve labelled reference points,
 * a labelled triangle, the data points and four cut-off lines. All mapping uses iXBegin +
 * iWidth*(v-min)/(max-min) against the axis range held in stPlot, so larger Y values are drawn
 * further down. Axis setters write into the shared stPlot and recompute the pixel arrays, while
 * setXYMinMax only moves the cut-off lines.
 */
package brivelio.plot;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import plot.plotSymbolStruct;
import plot.plotXYStruct;

public class brivelioRUPlotXY extends java.awt.Canvas
{
	/**
	 * Shared with the caller: setters write titles and axis settings into it, and every draw
	 * method reads ranges from it, so it must be non-null until close or delete.
	 */
	private plotXYStruct		stPlot = null;
	/**
	 * Left and top margins in pixels; every mapped coordinate is offset by these, and titles, Y
	 * labels and the legend use the space they leave.
	 */
	private int					iXBegin = 80;
	private int					iYBegin = 60;
	/**
	 * Plot area size; the constructor and setData keep these defaults when the struct gives zero.
	 */
	private int					iWidth = 300;
	private int					iHeight = 300;
	private int					iRows = 0;
	/**
	 * Pixel position of each data row, rebuilt by convertDataToPixels, with length iRows.
	 */
	private int					iX[];
	private int					iY[];
	private plotSymbolStruct	stSymbol[];
	private int					iLegend = 0;
	private plotSymbolStruct	stLegend[];
	/**
	 * Set by setXYMinMax and drawn as lines by drawMinMaxLines; these are in data units and
	 * separate from the axis range kept in stPlot.
	 */
	private double				dXMinimum = 0;			// Minimum cut off
	private double				dXMaximum = 0;
	private double				dYMinimum = 0;
	private double				dYMaximum = 0;
	/**
	 * drawMinerals indexes sMinerals, Rhomaa_Umaa and its own twelve-slot arrays up to this count,
	 * so it must not exceed 12.
	 */
	private int					iTotal = 12;

    /**
     * Label for each row of Rhomaa_Umaa, matched by index; drawMinerals plots column 1 of each row
     * on X and column 0 on Y.
     */
    private String sMinerals[] = new String[]
    	{"Dolomite", "Quartz", "Calcite", "Anhydrite", "Halite", "Illite", "Smectite", "Kaolinite", "Muscovite", "Feldspar", "Orthoclase", "Langbeinite"};
// Data here : Rhomaa--- Umaa values                                        
    private double Rhomaa_Umaa[][] =    new double[][]{
                        {2.87, 9.0},		// Dolomite
                        {2.65, 4.79},		// Quartz
                        {2.71, 13.77},		// Calcite
                        {2.98, 14.9},		// Anhydrite
                        {2.04, 13.8},		// Halite
                        {3.06, 11.7},		// Illite
                        {2.92, 7.0},		// Smectite
                        {3.02, 6.2},		// Kaolinite
                        {3.06, 7.25},		// Muscovite
                        {2.615, 7.6},		// Feldspar
                        {2.524, 7.5},		// Orthoclase
                        {2.791, 9.8}};		// Langbeinite
    /**
     * Corner labels for drawTriangle, matched by index to the columns of dMat; the defaults repeat
     * the first three sMinerals entries.
     */
    private String sLithology[] = new String[]
    						{"Dolomite", "Quartz", "Calcite"};
    private int iColor[][] = new int[][] {{255, 0, 0}, {255, 255, 0}, {0, 0, 255}};						

	    /**
	     * Triangle corners by column: row 0 is drawn on Y and row 1 on X, holding the same pairs
	     * as the first three Rhomaa_Umaa rows; row 2 is not read by the drawing code.
	     */
	    private double dMat[][] = {
	    				{2.87, 2.65, 2.71},
						{9.0, 4.79, 13.77},
						{1, 1, 1}};

    private boolean bFlag = false;

	/**
	 * Symbols and legend are taken only when non-null; pixels are built at once, so the struct's
	 * dX, dY and ranges must already be filled.
	 */
	public brivelioRUPlotXY(plotXYStruct	stOPlot)
	{
		super();
		this.setBackground(java.awt.Color.white);

		stPlot = stOPlot;


		if(stPlot.iWidth != 0)
			iWidth = stPlot.iWidth;
		if(stPlot.iHeight != 0)
			iHeight = stPlot.iHeight;
		iRows = stPlot.iRows;
		if(stPlot.stSymbols != null)
			stSymbol = stPlot.stSymbols;
		iLegend = stPlot.iLegend;
		if(stPlot.stLegend != null)
			stLegend = stPlot.stLegend;

		convertDataToPixels();

	}

	/**
	 * Drops every reference the canvas holds, after which any draw method would fail; unlike
	 * delete, it does not call delete on the struct.
	 */
	public void close()
	{
		stPlot = null;
		iX = null;
		iY = null;
		stSymbol = null;
		stLegend = null;
		sLithology = null;
		iColor = null;
		dMat = null;
	}

	/**
	 * sLith needs at least three labels and dMat at least two rows of three; triangle pixels are
	 * not cached, so the repaint picks up the new corners directly.
	 */
	public void setTriangle(String sLith[], double dMat2[][])
	{
		sLithology = sLith;
		dMat = dMat2;
		repaint();	
	}
	
	/**
	 * Same steps as the constructor plus a repaint; width, height, symbols and legend keep their
	 * previous values where the new struct gives zero or null.
	 */
	public void setData(plotXYStruct	stOPlot)
	{
		stPlot = stOPlot;


		if(stPlot.iWidth != 0)
			iWidth = stPlot.iWidth;
		if(stPlot.iHeight != 0)
			iHeight = stPlot.iHeight;
		iRows = stPlot.iRows;
		if(stPlot.stSymbols != null)
			stSymbol = stPlot.stSymbols;
		iLegend = stPlot.iLegend;
		if(stPlot.stLegend != null)
			stLegend = stPlot.stLegend;

		convertDataToPixels();
		this.repaint();
	}

	/**
	 * Does not repaint; the new legend shows on the next paint, and only when stPlot.bLegend is
	 * true.
	 */
	public void setLegend(int iOLegend, plotSymbolStruct stOLegend[])
	{
		iLegend = iOLegend;
		stLegend = stOLegend;
	}

	public void setLegendFlag(int iOLegend)
	{
		iLegend = iOLegend;
		repaint();
	}

	/**
	 * Writes stPlot.sTitle2, which drawTitles puts on the second row at y = 30; the first row
	 * comes only from the struct.
	 */
	public void setTitle1(String sTitle)
	{
		stPlot.sTitle2 = new String(sTitle);
		repaint();
	}

	/**
	 * Writes stPlot.sTitle3, drawn on the third row at y = 50.
	 */
	public void setTitle2(String sTitle)
	{
		stPlot.sTitle3 = new String(sTitle);
		repaint();
	}

	/**
	 * Pixels are recomputed because the range changes every mapped X; a non-zero iXLog switches
	 * the data to base-10 scaling, while grid, reference points, triangle and cut-off lines stay
	 * linear.
	 */
	public void setXAxis(String sXAxis, int iXLog, double dXMax, double dXMin, double dXInc, int iXC)
	{
		stPlot.sXAxis = new String(sXAxis);
		stPlot.iXLog = iXLog;
		stPlot.dXMaximum = dXMax;
		stPlot.dXMinimum = dXMin;
		stPlot.dXIncrement = dXInc;
		stPlot.iXCycles = iXC;

		convertDataToPixels();
		repaint();
	}

	public void setYAxis(String sYAxis, int iYLog, double dYMax, double dYMin, double dYInc, int iYC)
	{
		stPlot.sYAxis = new String(sYAxis);
		stPlot.iYLog = iYLog;
		stPlot.dYMaximum = dYMax;
		stPlot.dYMinimum = dYMin;
		stPlot.dYIncrement = dYInc;
		stPlot.iYCycles = iYC;

		convertDataToPixels();
		repaint();
	}

	public void setFlag(boolean bValue) 
	{	
		bFlag = bValue;
		repaint();
	}
	
		
	/**
	 * Only the cut-off lines depend on these, so no pixel conversion is needed before repainting.
	 */
	public void setXYMinMax(double dXMin, double dXMax, double dYMin, double dYMax)
	{
		dXMinimum = dXMin;
		dXMaximum = dXMax;
		dYMinimum = dYMin;
		dYMaximum = dYMax;

		repaint();
	}


	/**
	 * Fixed size matching the area paint clears; makePlotImage sizes its image from it.
	 */
	public int getPlotWidth()
	{
		return(425);
	}

	public int getPlotHeight()
	{
		return(450);
	}

	/**
	 * Also calls delete on the shared struct, which close does not.
	 */
	public void delete()
	{
		stPlot.delete();
		stPlot = null;
		iX = null;
		iY = null;
		stSymbol = null;
		stLegend = null;
	}

	/**
	 * Example, linear X: iWidth 300, range 0 to 20, dX 5 gives 300*5/20 = 75, so iX = 80 + 75 =
	 * 155. Log X: range 1 to 100 and value 10 give logs 0, 2 and 1, so 300*1/2 = 150 and iX = 230.
	 * The int cast truncates toward zero.
	 */
	private void convertDataToPixels()
	{
		double dXLogMinimum, dXLogMaximum, dYLogMinimum, dYLogMaximum;
		int iDX;

		int jj;
		double dXLog, dYLog;

		// Reallocated each call so the arrays follow the current iRows.
		iRows = stPlot.iRows;
		iX = new int[iRows];
		iY = new int[iRows];

		if(stPlot.iXLog == 0)
		{
			for(jj=0;jj<iRows;jj++)
			{
				iDX = (int)(iWidth*(stPlot.dX[jj]-stPlot.dXMinimum)/
					(stPlot.dXMaximum - stPlot.dXMinimum));
				iX[jj] = iXBegin + iDX;
			}
		}
		else
		{
			// Dividing by ln 10 gives base-10 logs; log mode needs a positive range and values,
			// since Math.log gives negative infinity for zero and NaN for negatives.
			dXLogMinimum =Math.log(stPlot.dXMinimum)/Math.log(10.);
			dXLogMaximum =Math.log(stPlot.dXMaximum)/Math.log(10.);


			for(jj=0;jj<iRows;jj++)
			{
				dXLog =Math.log(stPlot.dX[jj])/Math.log(10.); 
				iDX = (int)(iWidth*(dXLog-dXLogMinimum)/
					(dXLogMaximum - dXLogMinimum));
				iX[jj] = iXBegin + iDX;
			}
		}


		if(stPlot.iYLog == 0)
		{
			for(jj=0;jj<iRows;jj++)
			{
				// The row at the Y minimum lands on iYBegin at the top, and the Y maximum at
				// iYBegin + iHeight at the bottom.
				iDX = (int)(iHeight*(stPlot.dY[jj]-stPlot.dYMinimum)/
					(stPlot.dYMaximum - stPlot.dYMinimum));
				iY[jj] = iYBegin + iDX;
			}
		}
		else
		{
			dYLogMinimum =Math.log(stPlot.dYMinimum)/Math.log(10.);
			dYLogMaximum =Math.log(stPlot.dYMaximum)/Math.log(10.);


			for(jj=0;jj<iRows;jj++)
			{
				dYLog =Math.log(stPlot.dY[jj])/Math.log(10.); 
				iDX = (int)(iHeight*(dYLog-dYLogMinimum)/
					(dYLogMaximum - dYLogMinimum));
				iY[jj] = iYBegin + iDX;
			}
		}

	}

	/**
	 * Centring assumes about 6 pixels per character: a 20-character title gives |300 - 120| / 2 =
	 * 90 as its x; Math.abs keeps long titles from starting at a negative x.
	 */
	public void drawTitles(Graphics graphics)
	{
		int iPLength=0;

		graphics.setColor( Color.black );
		graphics.setFont( new Font("Monospaced", Font.BOLD, 14) );

		if(stPlot.sTitle1 != null)
		{
			iPLength = Math.abs(iWidth - 6*stPlot.sTitle1.length());
			graphics.drawString(stPlot.sTitle1, iPLength/2, 10 );
		}
		if(stPlot.sTitle2 != null)
		{
			iPLength = Math.abs(iWidth - 6*stPlot.sTitle2.length());
			graphics.drawString(stPlot.sTitle2, iPLength/2, 30 );
		}
		if(stPlot.sTitle3 != null)
		{
			iPLength = Math.abs(iWidth - 6*stPlot.sTitle3.length());
			graphics.drawString(stPlot.sTitle3, iPLength/2, 50 );
		}
	}


	public void drawLabels(Graphics graphics)
	{
		int iPLength=0, iPHeight=0;
		graphics.setColor( Color.black );

		if(stPlot.sXAxis != null)
		{
			// Centres the X caption with about 3 pixels per half character: a 10-character caption
			// with iWidth 300 starts at 200 - 30 = 170.
			iPLength = (iWidth +100)/2 - 3*stPlot.sXAxis.length() ;
				
			graphics.drawString(stPlot.sXAxis, iPLength,   iYBegin + iHeight + 35);
		}
		// Rotate the graphics context to write the y-axis caption
		if(stPlot.sYAxis != null)
		{
			iPHeight = (iHeight +100)/2 - 3*stPlot.sYAxis.length() ;
			java.awt.Graphics2D g2 = (java.awt.Graphics2D)graphics;
			// After the quarter turn, drawing at (iPHeight, -10) lands at device x 10, y iPHeight
			// with text running downward; turning back restores the frame for later drawing.
			g2.rotate(Math.PI/2.0);
			g2.drawString(stPlot.sYAxis ,iPHeight, -10);
			g2.rotate(-Math.PI/2.0);
		}
	}

	
	public void drawGrid(Graphics graphics)
	{
		drawLinearXAxisGrid(graphics);
		drawLinearYAxisGrid(graphics);
	}

	public void drawLinearXAxisGrid(Graphics graphics)
	{
		int iCycle=0, iPX=0, iDPX=0, iJDPX=0;
		double dX=0;
		int jj,i_new;
		
		// Put the grid together
		iDPX = (int)(iWidth*stPlot.dXIncrement/
			(stPlot.dXMaximum - stPlot.dXMinimum));

		iPX = iXBegin ;
		while(iPX < iXBegin + iWidth + 5)
		{
			dX = stPlot.dXMinimum + iCycle*stPlot.dXIncrement;

			iPX = (int)(iWidth*(dX - stPlot.dXMinimum)/
							(stPlot.dXMaximum - stPlot.dXMinimum));
			iPX = iXBegin + iPX;
				
			if(iPX < iXBegin + iWidth + 5)
			{
				// draw main line
				graphics.setColor(Color.darkGray);
				graphics.drawLine(iPX, iYBegin,iPX,iYBegin + iHeight);				
				graphics.setColor( Color.black );
				graphics.setFont( new Font("Monospaced", Font.BOLD, 10) );
				// Rounds to three decimals, so 0 + 3*0.1 prints as 0.3 rather than its
				// binary-rounded form.
				dX = (Math.round(dX*1000.0))/1000.0;
				graphics.drawString(""+dX, iPX, iYBegin + iHeight + 15); // and label
				
				// draw sub line
				for(jj=1;jj<5;jj++) // avoid jj = 0 which is already done above
					{
					iJDPX = jj*iDPX/5;
					i_new = iPX + iJDPX;
					if(i_new < iXBegin + iWidth)
					{
						graphics.setColor(Color.lightGray);
						graphics.drawLine(i_new,iYBegin,i_new,iYBegin + iHeight);
					}
				}
	
				iCycle++;
			}
		}
	}

	/**
	 * Steps like the X grid, but the four sub lines sit above each main line at iPY - jj*iDPY/5
	 * and are skipped at or above the top edge; labels sit 45 pixels left of the plot.
	 */
	public void drawLinearYAxisGrid(Graphics graphics)
	{
		int iCycle=0, iPY=0, iDPY=0, iDPYj,i_new;
		double dY=0;

		int jj;

		iDPY = (int)(iHeight*stPlot.dYIncrement/
			(stPlot.dYMaximum - stPlot.dYMinimum));

		iPY = iYBegin ;
		while(iPY < iHeight + iYBegin)
		{
			dY = stPlot.dYMinimum + iCycle*stPlot.dYIncrement;

			iPY = (int)(iHeight*(dY - stPlot.dYMinimum)/
							(stPlot.dYMaximum - stPlot.dYMinimum));
			iPY = iYBegin + iPY;
				
			// skip values that fall past the end of the axis
			if(iPY < iYBegin + iHeight + 5)
			{
				// draw main line
				graphics.setColor(Color.darkGray);
				graphics.drawLine(iXBegin, iPY, iXBegin + iWidth, iPY); // for main line
			
				graphics.setColor( Color.black );
				graphics.setFont( new Font("Monospaced", Font.BOLD, 10) );
				dY = (Math.round(dY*1000.0))/1000.0;
				
				graphics.drawString(""+dY, iXBegin - 45, iPY);
				// draw sub line
				for(jj=1;jj<5;jj++) // avoid jj = 0 which is already done above
				{
					iDPYj = jj*iDPY/5;
					i_new = iPY - iDPYj;
					if(i_new > iYBegin)
					{
						graphics.setColor(Color.lightGray);
						graphics.drawLine(iXBegin, i_new, iXBegin + iWidth, i_new); // for sub line
					}
				}
			}
			iCycle++;
		}
	}
	// Mineral points
	public void drawMinerals(Graphics graphics)
	{
		int ii;

		int ix[]=new int[]{0,0,0,0,0,0,0,0,0,0,0,0,};
   		int iy[]=new int[]{0,0,0,0,0,0,0,0,0,0,0,0,};
   		
   		int iDX=0;
   		for(ii=0;ii<iTotal;ii++)
		{
			// Column 1 maps to X and column 0 to Y with the same linear rule as the data, so the
			// points share its axes.
			iDX = (int)(iWidth*(Rhomaa_Umaa[ii][1]-stPlot.dXMinimum)/
				(stPlot.dXMaximum - stPlot.dXMinimum));
            ix[ii] = iXBegin + iDX;   
            
			iDX = (int)(iHeight*(Rhomaa_Umaa[ii][0]-stPlot.dYMinimum)/
				(stPlot.dYMaximum - stPlot.dYMinimum));
            iy[ii] = iYBegin + iDX;   
        }    
   
        // Paint minerals
        graphics.setColor(Color.gray);
        
        for(ii=0;ii<iTotal;ii++)
		{
			graphics.fillOval(ix[ii]-3,iy[ii]-3,6,6);
    			graphics.drawString(sMinerals[ii], ix[ii]+4, iy[ii]);
        }     
	}
	
	// Plot data
	public void drawPlotData(Graphics graphics)
	{
		int ii, iX1, iY1;

		// iX, iY and stSymbol must hold at least iRows entries, so convertDataToPixels must have
		// run for the current struct.
		for(ii=0;ii<iRows;ii++)
		{
			iX1 = iX[ii];
			iY1 = iY[ii];
            
            // Only plot points strictly inside the plot area
			if(iX1 > iXBegin && iX1 < iXBegin + iWidth &&
			   iY1 > iYBegin && iY1 < iYBegin + iHeight)
			{
				// Each row takes its own colour from its symbol entry; the 4-pixel dot is centred
				// on the point.
				graphics.setColor(new Color(stSymbol[ii].iRed, stSymbol[ii].iGreen, stSymbol[ii].iBlue));
				graphics.fillOval((iX[ii]-2),(iY[ii]-2),4,4);
			}
		}
	}

	/**
	 * Each cut-off value is mapped like the data and clamped to the plot edges, so values outside
	 * the axis range draw on the border. X markers sit above the plot and Y markers to its right;
	 * pink marks minimums, cyan maximums.
	 */
	public void drawMinMaxLines(Graphics graphics)
	{
		int iX1, iY1;
		
		// Draw dXMin line & box
		double maxDX = iXBegin + iWidth;
		int iDX = (int)(iWidth*(dXMinimum-stPlot.dXMinimum)/
			(stPlot.dXMaximum - stPlot.dXMinimum));
		iX1 = iXBegin + iDX;
    	if(iX1 < iXBegin)
    	{iX1 = iXBegin;}
    	if(iX1 > maxDX)
    	{iX1 = (int)maxDX;}
        
		graphics.setColor(Color.pink);
		graphics.drawLine(iX1, iYBegin, iX1, iYBegin + iHeight);
		// box
   		graphics.drawRect(iX1 - 3, iYBegin - 9, 6, 6);
                                               	
    	// Draw dXMax line & box
		iDX = (int)(iWidth*(dXMaximum-stPlot.dXMinimum)/
			(stPlot.dXMaximum - stPlot.dXMinimum));
		iX1 = iXBegin + iDX;
    	if(iX1 < iXBegin)
    	{iX1 = iXBegin;}
    	if(iX1 > maxDX)
    	{iX1 = (int)maxDX;}
        
		graphics.setColor(Color.cyan);
		graphics.drawLine(iX1, iYBegin, iX1, iYBegin + iHeight);
        // box
   		graphics.drawRect(iX1 - 3, iYBegin - 9, 6, 6);

		// Draw dYmin line & box
		maxDX = iYBegin + iHeight;
		int iDY = (int)(iHeight*(dYMinimum-stPlot.dYMinimum)/
			(stPlot.dYMaximum - stPlot.dYMinimum));

		iY1 = iYBegin + iDY;
		if(iY1 > maxDX)
    	{iY1 = (int)maxDX;}
    	if(iY1 < iYBegin)
    	{iY1 = iYBegin;}
       
		graphics.setColor(Color.pink);
		graphics.drawLine(iXBegin, iY1, iXBegin + iWidth, iY1);
        // box
   		graphics.drawRect(iXBegin + iWidth + 6, iY1 - 3, 6, 6);

		// Draw dYmax line & box
		iDY = (int)(iHeight*(dYMaximum-stPlot.dYMinimum)/
			(stPlot.dYMaximum - stPlot.dYMinimum));
		iY1 = iYBegin + iDY;
		if(iY1 > maxDX)
    	{iY1 = (int)maxDX;}
    	if(iY1 < iYBegin)
    	{iY1 = iYBegin;}
   		
		graphics.setColor(Color.cyan);
		graphics.drawLine(iXBegin, iY1, iXBegin + iWidth, iY1);
        // box
   		graphics.drawRect(iXBegin + iWidth + 6, iY1 - 3, 6, 6);
	}
	
	// Triangle
	public void drawTriangle(Graphics graphics)
	{
		int ii;

   		int ix[] = new int[] {0,0,0};
   		int iy[] = new int[] {0,0,0};
   		
   		int iDX=0, iDY=0;
   		for(ii=0;ii<3;ii++)
		{
			// Row 1 gives X and row 0 gives Y for each column, mirroring drawMinerals.
			iDX = (int)(iWidth*(dMat[1][ii]-stPlot.dXMinimum)/
				(stPlot.dXMaximum - stPlot.dXMinimum));
            ix[ii] = iXBegin + iDX;   
            
			iDY = (int)(iHeight*(dMat[0][ii]-stPlot.dYMinimum)/
				(stPlot.dYMaximum - stPlot.dYMinimum));
            iy[ii] = iYBegin + iDY;   
        }    
    
            
         // Paint triangle edges first
        graphics.setColor(Color.black);
        graphics.drawLine(ix[0],iy[0],ix[1],iy[1]);
        graphics.drawLine(ix[1],iy[1],ix[2],iy[2]);
        graphics.drawLine(ix[2],iy[2],ix[0],iy[0]);
        
        for(ii=0;ii<3;ii++)
		{
			graphics.fillOval(ix[ii]-3,iy[ii]-3,6,6);
    		graphics.drawString(sLithology[ii], ix[ii]+4, iy[ii]);
        }     
	}	
	
	// Draw a legend for data
	public void drawLegend(Graphics graphics)
	{
		int ii;
		// Entries stack 13 pixels apart in the right margin from iYBegin; stLegend must hold at
		// least iLegend entries.
		for(ii=0;ii<iLegend;ii++)
		{
			graphics.setColor(new Color(stLegend[ii].iRed, stLegend[ii].iGreen, stLegend[ii].iBlue));

			// Draw the curve label
			graphics.drawString(stLegend[ii].symbol, iXBegin + iWidth + 10, iYBegin + 13*ii);
		}
		
	}
	
	/**
	 * The cleared size matches getPlotWidth and getPlotHeight; data points and cut-off lines come
	 * after the grid, reference points and triangle so nothing covers them.
	 */
	public void paint(Graphics graphics)
	{
		graphics.setColor( Color.white );
		graphics.fillRect(0,0,425,450);
		
		drawTitles(graphics);
		drawLabels(graphics);
		drawGrid(graphics);
		if(stPlot.bLegend)
		{
			drawLegend(graphics);
		}			
		drawMinerals(graphics);
		drawTriangle(graphics);
		// Show the data to be displayed, always on top
		drawPlotData(graphics);
		drawMinMaxLines(graphics);
	}

}
