package iqstrat.gui;

import java.util.Observable;
import javax.swing.JFrame;
import cmn.cmnStruct;
import iqstrat.iqstratHeadersStruct;

/** SKELETON: to be written. */
public class iqstratHeadersFrame extends JFrame
{
  public iqstratHeadersFrame(cmnStruct stCMN, Observable notifier, iqstratHeadersStruct st) { }
  public void getData() { }
  public void getStatus() { }
  public iqstratHeadersStruct getWellHeader() { return null; }
  public void close() { dispose(); }
}
