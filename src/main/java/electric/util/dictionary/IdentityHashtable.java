package electric.util.dictionary;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Dictionary;
import java.util.Enumeration;

public class IdentityHashtable extends Dictionary implements Cloneable, Serializable
{
  public IdentityHashtable()
  {
    ;
  }

  public IdentityHashtable( int initialCapacity )
  {
    ;
  }

  public IdentityHashtable( int initialCapacity, float loadFactor )
  {
    ;
  }

  public synchronized String toString()
  {
    return null;
  }

  /**
   * size() and isEmpty() are not synchronized, unlike the other accessors.
   */
  public int size()
  {
    return 0;
  }

  public boolean isEmpty()
  {
    return false;
  }

  public synchronized Enumeration keys()
  {
    return null;
  }

  public synchronized Enumeration elements()
  {
    return null;
  }

  public synchronized boolean contains( Object value )
  {
    return false;
  }

  public synchronized boolean containsKey( Object key )
  {
    return false;
  }

  public synchronized Object get( Object key )
  {
    return null;
  }

  /**
   * Protected, so a subclass can override it. It does nothing here.
   */
  protected void rehash()
  {
    ;
  }

  public synchronized Object put( Object key, Object value )
  {
    return null;
  }

  public synchronized Object remove( Object key )
  {
    return null;
  }

  public synchronized void clear()
  {
    ;
  }

  /**
   * Returns null, so callers cannot rely on receiving a copy.
   */
  public synchronized Object clone()
  {
    return null;
  }

  /**
   * Serialization calls these private hooks. Both bodies are empty, so nothing is written or read.
   */
  private synchronized void writeObject( ObjectOutputStream s )
			    throws IOException
  {
    ;
  }

  private synchronized void readObject( ObjectInputStream s )
			   throws ClassNotFoundException, IOException
  {
    ;
  }
}
