package util;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import brivelio.gui.brivelioFrame;

/**
 * Drives the program in tests: starts it as kimeleon.main does, reads its private parts, and
 * answers its modal dialogs so that no test blocks on one.
 */
public class utilTestGUI
{
  private static final long WAIT = 20000;

  /** <code>start</code> the program as its main does; returns its main window. */
  public static brivelioFrame start() throws Exception
  {
    for (Frame f : Frame.getFrames()) if (f instanceof brivelioFrame) f.dispose();
    // kimeleon lies in the default package, which a named package cannot import.
    Class.forName("kimeleon").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    for (Frame f : Frame.getFrames())
      if (f instanceof brivelioFrame && f.isDisplayable()) return (brivelioFrame) f;
    throw new AssertionError("no KIMELEON window");
  }

  /** <code>get</code> a field of the object, private ones too. */
  @SuppressWarnings("unchecked")
  public static <T> T get(Object o, String sName) throws Exception
  {
    return (T) field(o.getClass(), sName).get(o);
  }

  /** <code>set</code> a field of the object, private ones too. */
  public static void set(Object o, String sName, Object value) throws Exception
  {
    field(o.getClass(), sName).set(o, value);
  }

  private static Field field(Class<?> c, String sName) throws Exception
  {
    for (; c != null; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(sName);
        f.setAccessible(true);
        return f;
      }
      catch (NoSuchFieldException e) { }
    }
    throw new NoSuchFieldException(sName);
  }

  /** <code>call</code> a method of the object by name, private ones too. */
  public static Object call(Object o, String sName, Object... args) throws Exception
  {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
      for (Method m : c.getDeclaredMethods())
        if (m.getName().equals(sName) && m.getParameterCount() == args.length)
        {
          m.setAccessible(true);
          return m.invoke(o, args);
        }
    throw new NoSuchMethodException(sName);
  }

  /** <code>onEDT</code> runs the action on the event thread and waits for it. */
  public static void onEDT(Runnable r) throws Exception
  {
    if (SwingUtilities.isEventDispatchThread()) r.run();
    else SwingUtilities.invokeAndWait(r);
  }

  /**
   * <code>answerMessage</code> runs the action on the event thread, waits for the message dialog
   * it opens, closes it and returns its message; null when none opened.
   */
  public static String answerMessage(Runnable r) throws Exception
  {
    final boolean bDone[] = {false};
    SwingUtilities.invokeLater(() -> { r.run(); bDone[0] = true; });
    long lEnd = System.currentTimeMillis() + WAIT;
    while (System.currentTimeMillis() < lEnd)
    {
      for (Window w : Window.getWindows())
      {
        if (w instanceof JDialog && w.isShowing())
        {
          JOptionPane p = find(((JDialog) w).getContentPane());
          if (p != null)
          {
            String sMessage = String.valueOf(p.getMessage());
            SwingUtilities.invokeLater(w::dispose);
            waitFor(() -> bDone[0]);
            return sMessage;
          }
        }
      }
      if (bDone[0]) return null;
      Thread.sleep(50);
    }
    throw new AssertionError("the action did not end");
  }

  private static JOptionPane find(java.awt.Container c)
  {
    if (c instanceof JOptionPane) return (JOptionPane) c;
    for (java.awt.Component k : c.getComponents())
      if (k instanceof java.awt.Container)
      {
        JOptionPane p = find((java.awt.Container) k);
        if (p != null) return p;
      }
    return null;
  }

  /**
   * <code>answerFile</code> runs the action on the event thread and answers the file dialog it
   * opens with that folder and file (a null file cancels it).
   */
  public static void answerFile(Runnable r, String sDir, String sFile) throws Exception
  {
    final boolean bDone[] = {false};
    SwingUtilities.invokeLater(() -> { r.run(); bDone[0] = true; });
    long lEnd = System.currentTimeMillis() + WAIT;
    while (System.currentTimeMillis() < lEnd)
    {
      for (Window w : Window.getWindows())
      {
        if (w instanceof FileDialog && w.isShowing())
        {
          FileDialog fd = (FileDialog) w;
          fd.setDirectory(sDir);
          fd.setFile(sFile);
          fd.setVisible(false);
          waitFor(() -> bDone[0]);
          return;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no file dialog opened");
  }

  /** <code>output</code> what the action prints while it runs on the event thread. */
  public static String output(Runnable r) throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream pOut = new ByteArrayOutputStream();
    System.setOut(new PrintStream(pOut, true));
    try
    {
      onEDT(r);
    }
    finally
    {
      System.setOut(out);
    }
    return pOut.toString();
  }

  /** <code>waitFor</code> the condition, for at most 20 seconds. */
  public static void waitFor(java.util.function.BooleanSupplier b) throws Exception
  {
    long lEnd = System.currentTimeMillis() + WAIT;
    while (!b.getAsBoolean())
    {
      if (System.currentTimeMillis() > lEnd) throw new AssertionError("timed out");
      Thread.sleep(50);
    }
    SwingUtilities.invokeAndWait(() -> { });
  }

  /** <code>window</code> the showing window of that class. */
  @SuppressWarnings("unchecked")
  public static <T extends Window> T window(Class<T> c) throws Exception
  {
    final Object o[] = {null};
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (c.isInstance(w) && w.isShowing()) { o[0] = w; return true; }
      return false;
    });
    return (T) o[0];
  }
}
