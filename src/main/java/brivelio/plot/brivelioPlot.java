/*
 * Draws a well-log depth plot on an AWT canvas: a 100-pixel title band on top, a depth scale on
 * the left and a row of tracks chosen by indexes into brivelioTracksStruct.TRACK. setPlotWidth
 * lays the tracks out across the canvas into iStart/iWide, and setPlotHeight turns the depth range
 * and scale into pixel height. The many setters pass data and limits on to the color lithology,
 * LAS and strat track painters, then repaint. paint draws the fixed parts and then each track in
 * turn. Mouse motion turns a y position into a depth shown in an optional text field, and getImage
 * renders the same paint into an off-screen image.
 */
package brivelio.plot;

import cmn.cmnString;

import horizon.strat.plot.stratPlotTrack;
import horizon.strat.stratListStruct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;

import brivelio.brivelioTracksStruct;

import las.lasFileDataStruct;

/**
 * 
 * A canvas where the plot will be drawn.
 * 
 */
public class brivelioPlot extends Canvas implements MouseMotionListener
{
  /**
   * Selects the horizontal layout: panels 0 and 7 pack tracks by their type widths, and every
   * other value uses fixed slot positions.
   */
  private int iPanel = -1;
  /**
   * A value of 1 flips the depth axis, so depthStart sits at the bottom of the plot instead of
   * just under the titles.
   */
  private int iDataType = -1;
  private double depthStart = 0;
  private double depthEnd = 0;
  private int iScale = -1;
  private int iUnit = 0;
  /**
   * Indexes into brivelioTracksStruct.TRACK; iStart and iWide hold each track's x position and
   * pixel width at the same index.
   */
  private int [] iSelected = null;
  private int [] iStart = null;
  private int [] iWide = null;
  private int iButtons = 0;
  /**
   * The depth covered by each iIncrementY (100) pixels, taken from the scale table.
   */
  private double dIncrementDepth = 0;
  private int iStartDepthLabel = 10;
  private int iWidth = 650;
  private int iHeight = 100;
  /**
   * Pixel height of the data area only; iHeight adds the title band on top of it.
   */
  private int iLogHeight = 100;
  
  private int iIncrementY = 100;

  private static final int PLOT_TITLES     = 100;
  
  private static final int DEPTH_TRACK   = 50;
  
  private static final int LABELSTART = 25;
  private static final int BUFFER     = 20;

  private static final int LAS_TRACK      = 150;
  private static final int LITH_TRACK     = 45;

  private String sTitle1 = "";
  private String sTitle2 = "";

  private double [][] dLogPlotLimits = null;

  private brivelioLASPlotTrack plotLAS = null;
  private brivelioPlotColorlith plotColorlith = null;
  private stratPlotTrack plotStrat = null;
  
  private JTextField txtDepth = null;

  public brivelioPlot(int iPanelIn, int iTypeIn,
                      double StartIn, double EndIn,
                      int iScaleIn, int [] iSelectedIn,
                      double [][] dLogPlotLimitsIn,
                      stratListStruct strat)
  {
      // With this constructor strat tops can be drawn; the other constructor leaves plotStrat
      // null, so setTops only repaints.
      iPanel = iPanelIn;
      iDataType = iTypeIn;
      dLogPlotLimits = dLogPlotLimitsIn;

      // Width and height must be set before the sub-plotters are built, because drawing reads
      // iStart, iWide and iLogHeight.
      setPlotWidth(iSelectedIn);
      setPlotHeight(iScaleIn, EndIn, StartIn);
    
      plotLAS = new brivelioLASPlotTrack(iDataType, StartIn, EndIn, 
                                              iScaleIn, dLogPlotLimits);
    
      plotColorlith = new brivelioPlotColorlith(iDataType, StartIn, EndIn,
                                                     iScaleIn);
    
      plotStrat = new stratPlotTrack(iDataType, StartIn, EndIn, iScaleIn,
                                          strat);

      addMouseMotionListener(this);
    
      setBackground(Color.white);
  }

  public brivelioPlot(int iPanelIn, int iTypeIn,
                      double StartIn, double EndIn,
                      int iScaleIn, int [] iSelectedIn,
                      double [][] dLogPlotLimitsIn)
  {
      iPanel = iPanelIn;
      iDataType = iTypeIn;
      dLogPlotLimits = dLogPlotLimitsIn;
      
      setPlotWidth(iSelectedIn);
      setPlotHeight(iScaleIn, EndIn, StartIn);
    
      plotLAS = new brivelioLASPlotTrack(iDataType, StartIn, EndIn, 
                                              iScaleIn, dLogPlotLimits);
    
      plotColorlith = new brivelioPlotColorlith(iDataType, StartIn, EndIn,
                                                     iScaleIn);
    
      addMouseMotionListener(this);
    
      setBackground(Color.white);
  }
  
  /**
   * Drops every track array and painter, so nothing may paint or forward data after this call.
   */
  public void close()
  {
    iSelected = null;
    iStart = null;
    iWide = null;
    dLogPlotLimits = null;
    plotLAS = null;
    plotColorlith = null;
    plotStrat = null;
  }
  
  public void setPlotHeight(int iScaleIn, 
                            double DepthEndIn,
                            double DepthStartIn)
  {
    depthStart = DepthStartIn;
    depthEnd   = DepthEndIn;
    iScale = iScaleIn;
    
    // For example, a depth range of 1000 to 1500 with a SCALE entry of 50 gives 100 * 500 / 50 =
    // 1000 pixels, and iHeight = 1100. iScaleIn must index SCALE.
    iLogHeight = (int) (100.0 * Math.abs(DepthEndIn - DepthStartIn)
                        / brivelioTracksStruct.SCALE[iScaleIn]);
    
    iHeight = PLOT_TITLES + iLogHeight;
    dIncrementDepth = brivelioTracksStruct.SCALE[iScaleIn];
  }
  
  public void setPlotWidth(int [] iSelectedIn)
  {
    int iTrackWidth = 0;
    int i = 0;
    int k = 0;

    iSelected = iSelectedIn;
    
    if (iSelected != null){
      iButtons = iSelected.length;
    }
    // Panel 1 gets exactly one slot per track; other panels get one extra slot for the fixed
    // layout below.
    if (iPanel == 1){
      iStart = new int[iButtons];
      iWide = new int[iButtons];
    }
    else {
      iStart = new int[iButtons+1];
      iWide = new int[iButtons+1];
    }
    
    iWidth = DEPTH_TRACK;
    
    for (i=0;i<iButtons;i++)
    {
      iTrackWidth = 0;
      // The width comes from the TYPE row whose column 0 matches the track's type (TRACK column
      // 1), parsed from TYPE column 2. Only the first 13 rows are searched, a later match replaces
      // an earlier one, and no match leaves width 0.
      for (k = 0; k < 13; k++) {
        if (brivelioTracksStruct.TRACK[iSelectedIn[i]][1].equals(
            brivelioTracksStruct.TYPE[k][0])){
           iTrackWidth = cmnString.stringToInt(
               brivelioTracksStruct.TYPE[k][2]);
        }
      }
      
      // Packing example: after the 50-pixel depth track, widths 45 and 150 give starts 50 and 115,
      // and a total width of 50 + 65 + 170 = 285.
      if (iPanel == 0 || iPanel == 7 ) {
        iStart[i] = iWidth;
        iWidth += iTrackWidth + BUFFER;
        
        iWide[i] = iTrackWidth;
      }
      else {
        iWidth += iTrackWidth;
        iWide[i] = iTrackWidth;
      }
    }
    
    if (iPanel != 0 && iPanel != 7){
      
      if (iPanel == 1){
        iWidth += BUFFER*3;
      }
      else if (iPanel == 5 || iPanel == 4 ||
               iPanel == 6 ){
        iWidth += BUFFER*4;
      }
      else {
        iWidth += BUFFER*2;
      }
      
      // The fixed slots replace any positions set in the loop. Slot 0 is at x=70 with width 45 and
      // slot 1 is at 135 with width 150. Panels 4 to 6 then place 45-wide slots at 305 and 370.
      // Other panels place 150-wide slots at 285 and 435, and panel 1 adds a 45-wide slot at 605.
      // Slot 3 (or 4 for panel 1) must fit in the arrays sized above.
      iStart[0] = 70;
      iWide[0] = LITH_TRACK;
      
      iStart[1] = iStart[0] + iWide[0] + BUFFER;
      
      iWide[1] = LAS_TRACK;
      
      if (iPanel == 5 || iPanel == 4 || iPanel == 6 )
      {
        iStart[2] = iStart[1] + iWide[1] + BUFFER; 
        iWide[2] = LITH_TRACK;
      }
      else {
        iStart[2] = iStart[1] + iWide[1]; 
        iWide[2] = LAS_TRACK;
      }
      
      if (iPanel == 5 || iPanel == 4 || iPanel == 6 )
      {
        iStart[3] = iStart[2] + iWide[2] + BUFFER;       
        iWide[3] = LITH_TRACK;
      }
      else {
        iStart[3] = iStart[2] + iWide[2]; 
        iWide[3] = LAS_TRACK;
      }
      
      if (iPanel == 1){
        iStart[4] = iStart[3] + iWide[3] + BUFFER;    
        iWide[4] = LITH_TRACK;
      }
    }
  }

  public void setScale(int iScaleIn,
                       double DepthEndIn,
                       double DepthStartIn)
  {
    // The canvas height is updated first, then each painter gets the same range so all tracks map
    // depth to pixels alike. The strat track is skipped when it was never built.
    setPlotHeight(iScaleIn, DepthEndIn, DepthStartIn);
      
    plotLAS.setPlotHeight(iScaleIn, DepthEndIn, DepthStartIn);
    plotColorlith.setPlotHeight(iScaleIn, DepthEndIn, DepthStartIn);
    if (plotStrat != null){
      plotStrat.setPlotHeight(iScaleIn, DepthEndIn, DepthStartIn);
    }
    
    repaint();
  }
  
  public void setTracks(int [] iSelectedIn)
  {
    setPlotWidth(iSelectedIn);
    repaint();
  }
  
  public void setTextfield(JTextField TxtIn)
  {
    txtDepth = TxtIn;
  }
  
  public void setTitles(String sTitle1In,
                        String sTitle2In)
  {
    sTitle1 = new String(sTitle1In);
    sTitle2 = new String(sTitle2In);
    
    repaint();
  }
  
  public void setLASFileData(lasFileDataStruct dataIn)
  {
    if (plotLAS != null) plotLAS.setLASFileData(dataIn);
    if (plotColorlith != null) {
      plotColorlith.setLASFileData(dataIn);
    }
    
    repaint();
  }
  
  public void setLogTrackLimits(double [][] dTrackIn)
  {
    dLogPlotLimits = dTrackIn;
    
    if (plotLAS != null) plotLAS.setLogTrackLimits(dTrackIn);
    
    repaint();
  }
  
  public void setTops(stratListStruct data)
  {
    if (plotStrat != null){
      plotStrat.setData(data);
    }
    repaint();
  }
    
  public void setKUTMaximum(double dThIn,
      double dUIn,
      double dKIn)
  {
    if (plotLAS != null){
      plotLAS.setKUTMaximum(dThIn, dUIn, dKIn);
    }
    if (plotColorlith != null) {
      plotColorlith.setKUTMaximum(dThIn, dUIn,
          dKIn);
    }
    repaint();
  }

  public void setRUMaximum(double dRhomaaIn,
      double dUmaaIn,
      double dGRIn)
  {
    if (plotColorlith != null){
      plotColorlith.setRUMaximum(dRhomaaIn, dUmaaIn, 
          dGRIn);
    }
    if (plotLAS != null){
      plotLAS.setRUMaximum(dRhomaaIn,
                           dUmaaIn,
                           dGRIn);
    }
    repaint();
  }
  
  public void setRUMinimum(double dRhomaaIn,
      double dUmaaIn,
      double dGRIn)
  {
    if (plotColorlith != null){
      plotColorlith.setRUMinimum(dRhomaaIn, dUmaaIn, 
          dGRIn);
    }
    if (plotLAS != null){
      plotLAS.setRUMinimum(dRhomaaIn,
                           dUmaaIn,
                           dGRIn);
    }
    repaint();
  }

  public void setRNMaximum(double dRhomaaIn,
      double dNPHIIn,
      double dGRIn)
  {
    if (plotColorlith != null){
      plotColorlith.setRNMaximum(dRhomaaIn, dNPHIIn, 
          dGRIn);
    }
    if (plotLAS != null){
      plotLAS.setRNMaximum(dRhomaaIn,
                           dNPHIIn,
                           dGRIn);
    }
    repaint();
  }
  
  public void setRNMinimum(double dRhomaaIn,
      double dNPHIIn,
      double dGRIn)
  {
    if (plotColorlith != null){
      plotColorlith.setRNMinimum(dRhomaaIn, dNPHIIn, 
          dGRIn);
    }
    if (plotLAS != null){
      plotLAS.setRNMinimum(dRhomaaIn,
                           dNPHIIn,
                           dGRIn);
    }
    repaint();
  }

  public void setRt(int iIn)
  {
    if (plotLAS != null) plotLAS.setRt(iIn);
    if (plotColorlith != null) plotColorlith.setRt(iIn);
    
    repaint();
  }
  
  public void setRtLimits(double dMinimum, double dMaximum)
  {
    if (plotLAS != null) plotLAS.setRtLimits(dMinimum, dMaximum);
    if (plotColorlith != null) plotColorlith.setRtLimits(dMinimum, dMaximum);
    
    repaint();
  }
  
  /**
   * Rt, Phit and GRt data updates go only to the color lithology painter; their index and limits
   * go to both painters.
   */
  public void setRtData()
  {
    if (plotColorlith != null) plotColorlith.setRtData();
    repaint();
  }
  
  public void setPhit(int iIn)
  {
    if (plotLAS != null) plotLAS.setPhit(iIn);
    if (plotColorlith != null) plotColorlith.setPhit(iIn);
    
    repaint();
  }
  
  public void setPhitLimits(double dMinimum, double dMaximum)
  {
    if (plotLAS != null) plotLAS.setPhitLimits(dMinimum, dMaximum);
    if (plotColorlith != null) plotColorlith.setPhitLimits(dMinimum, dMaximum);
    
    repaint();
  }
  
  public void setPhitData()
  {
    if (plotColorlith != null) plotColorlith.setPhitData();
    repaint();
  }
  
  public void setGRt(int iIn)
  {
    if (plotLAS != null) plotLAS.setGRt(iIn);
    if (plotColorlith != null) plotColorlith.setGRt(iIn);
    
    repaint();
  }
  
  public void setGRtLimits(double dMinimum, double dMaximum)
  {
    if (plotLAS != null) plotLAS.setGRtLimits(dMinimum, dMaximum);
    if (plotColorlith != null) plotColorlith.setGRtLimits(dMinimum, dMaximum);
    
    repaint();
  }

  public void setGRtData()
  {
    if (plotColorlith != null) plotColorlith.setGRtData();
    repaint();
  }
  
  
  /****************************************************************************
   * Width and height.
   ***************************************************************************/
  public int getPlotWidth(){
    return iWidth;
  }
  
  public int getPlotHeight(){
    return iHeight;
  }
  
  /**
   * The image takes the component's current on-screen size, not iWidth/iHeight, so the canvas must
   * already be laid out with a nonzero size.
   */
  public BufferedImage getImage()
  {
    BufferedImage temp = null;
    
    int width = getWidth();
    int height = getHeight();
   
    temp = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    
    Graphics2D g2d = temp.createGraphics();
    
    g2d.setColor(Color.white);
    g2d.fillRect(0, 0, width,height);
    
    paint(g2d);
    
    g2d.dispose();
    
    return temp;
  }
 
  public double computeMouseDepth(int yIn){
    
    double dDepth = 0;
    
    // The title band returns 0. For example, with depths 1000 to 1500, iLogHeight 1000 and iHeight
    // 1100, y=350 gives 1000 + 500 * 250 / 1000 = 1125. With data type 1 it gives 1000 + 500 *
    // (1100 - 350) / 1000 = 1375.
    if (yIn > PLOT_TITLES){
      if (iDataType == 1){  
        dDepth = depthStart + ((depthEnd - depthStart) * 
                               (iHeight -yIn) / iLogHeight); 
      }
      else {
        dDepth = depthStart + ((depthEnd - depthStart) * 
                                (yIn - PLOT_TITLES) / iLogHeight); 
      }
      if (txtDepth != null){
        // Rounding to two decimals happens only when a text field is attached; otherwise the raw
        // value is returned.
        dDepth = Math.round(dDepth * 100.0)/100.0;
        txtDepth.setText("" + dDepth );
      }
    }
    
    return (dDepth);
  }
  
  public void mouseDragged(MouseEvent e) {}
  
  public void mouseMoved(MouseEvent e)
  {
    int yIn = e.getY();

    double dDepth = 0;
    
    if (yIn > PLOT_TITLES){
      
       // computeMouseDepth has already written the rounded depth to the field, and this writes the
       // same value again.
       dDepth = computeMouseDepth(yIn);
   
      if (txtDepth != null){
        txtDepth.setText("" + dDepth );
      }
    }
  }
  
  public void mouseClicked(MouseEvent e){}
  
  public void mouseEntered(MouseEvent e) {
  }
  
  public void mouseExited(MouseEvent e){
  }
  
  public void mousePressed(MouseEvent e) {}
  
  public void mouseReleased(MouseEvent e) {}
  
  public void drawTitles(Graphics g){

      Font font;

      font = new Font("Serif", Font.BOLD, 12);

      g.setFont(font);
      g.setColor(Color.black);
      
      g.drawString(sTitle1, 10, 10);
      g.drawString(sTitle2, 10, 24);
  }
  
  public void drawDepth(Graphics g){
    final int iWidth = DEPTH_TRACK;
    
    int i = 0;
    int y = 0;
    int yStart = 0;
    int depthValue = 0;
    
    g.setColor(Color.black);

    Font font;
    font = new Font("Serif", Font.BOLD, 12);
    
    g.setFont(font);
    
    // One labelled black line is drawn every 100 pixels. The label is start + i * SCALE / 100,
    // truncated to int; for example, with SCALE 50 the line at i=200 reads start + 100.
    for(i=0; i<=iLogHeight;i=i+iIncrementY)
    {
      depthValue = (int) (depthStart + i * 
          dIncrementDepth / iIncrementY);
      
      if (iDataType == 1){
        y = iHeight - i;
      }
      else {
        y = i + PLOT_TITLES; 
      }
      
      // Each major step is split into five 20-pixel gray lines, and only those inside the data
      // area (below the titles, above iHeight) are drawn.
      int iCurrent = iIncrementY/5;
      
      for (int k = 0; k < 5; k++)
      {
        if (iDataType == 1){
          yStart = (iHeight - (i + k * iCurrent));
        }
        else {
          yStart = (i + k * iCurrent) + PLOT_TITLES;
        }
        if (yStart >= PLOT_TITLES && yStart < iHeight)
        {
          g.setColor(Color.lightGray);
          g.drawLine(0,yStart,iWidth,yStart);
        }
      }
      
      g.setColor(Color.black);
      g.drawLine(0,y,iWidth,y);
      
      g.drawString("" + depthValue,iStartDepthLabel,y);
    }
    
    g.drawLine(0,PLOT_TITLES,iWidth,PLOT_TITLES);
  }

  /**
   * The local iWidth covers only the depth track; this.iWidth is the full plot width, used for
   * centering.
   */
  public void drawTrackLabels(Graphics g){
    final int iWidth = DEPTH_TRACK;
    int xStart = 0;
    String sName = "";
    
    g.setColor(Color.black);

    Font font;
    font = new Font("Serif", Font.BOLD, 12);
    
    g.setFont(font);
    
    int iBuff = sName.length();
    
    g.drawString(sName, (this.iWidth/2) - (iBuff*4),14);
   
    // The rule at LABELSTART spans only the depth track, and "Depth" is written just below it.
    g.drawLine(xStart,LABELSTART,iWidth,LABELSTART);
    
    g.setColor(Color.black);
    g.drawString("Depth",iStartDepthLabel,35);
    
  }
  
  /**
   * Draws the same tracks as the loop in paint, but without clearing the background or drawing
   * titles and the depth scale.
   */
  public void draw(Graphics g) {

    int i = 0;
    
    for (i=0;i<iButtons;i++)
    {
      // Draw the color lithology.
      plotColorlith.draw(g, iSelected[i],iStart[i],iWide[i]);
      
      // Tops are drawn only in the track whose index is 24, and only when a strat painter exists.
      if (plotStrat != null && iSelected[i] == 24){
        plotStrat.draw(g,53,iStart[i],iWide[i]);
      }
      
      // The LAS painter runs only for TRACK rows whose columns 0 and 1 are both "LAS"; the color
      // lithology painter is called for every track.
      if (brivelioTracksStruct.TRACK[iSelected[i]][1].
          equals("LAS") &&
          brivelioTracksStruct.TRACK[iSelected[i]][0].
          equals("LAS")){
        plotLAS.draw(g, iSelected[i],iStart[i],iWide[i]);
      }
    }
  }
  
  public void paint(Graphics g){
    int i = 0;
    
    // The white fill covers only iWidth by iHeight, and later drawing overlays it in order:
    // titles, labels, depth scale, then tracks.
    g.setColor(Color.white);
    g.fillRect(0,0,this.iWidth,iHeight);
    
    drawTitles(g);
    drawTrackLabels(g);
    drawDepth(g);
    
    for (i=0;i<iButtons;i++)
    {
      plotColorlith.draw(g, iSelected[i],iStart[i],iWide[i]);
      if (plotStrat != null && iSelected[i] == 24){
        plotStrat.draw(g,53,iStart[i],iWide[i]);
      }
      if (brivelioTracksStruct.TRACK[iSelected[i]][1].
          equals("LAS") &&
          brivelioTracksStruct.TRACK[iSelected[i]][0].
          equals("LAS")){
        plotLAS.draw(g, iSelected[i],iStart[i],iWide[i]);
      }
    }
  }
}
