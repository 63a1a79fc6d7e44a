package brivelio.gui;

import java.util.Observable;

/**
 * Hands every message posted to it on to the observers.
 */
class brivelioFrameObservable extends Observable
{
  public void notifyObservers(Object obj)
  {
    setChanged();
    super.notifyObservers(obj);
  }
}
