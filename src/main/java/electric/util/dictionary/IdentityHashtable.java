/*
 * Offers the Dictionary API over an IdentityHashMap, so keys match by reference rather than by
 * equals; Context uses it to attach contexts to objects. Most methods lock the table and delegate
 * directly to the map.
 */
package electric.util.dictionary;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.Vector;

public class IdentityHashtable extends Dictionary implements Cloneable, Serializable
{
  private IdentityHashMap map = new IdentityHashMap();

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
    return map.toString();
  }

  public int size()
  {
    return map.size();
  }

  public boolean isEmpty()
  {
    return map.isEmpty();
  }

  /**
   * The enumerations walk live views of the map rather than snapshots, so they reflect later
   * changes.
   */
  public synchronized Enumeration keys()
  {
    return Collections.enumeration( map.keySet() );
  }

  public synchronized Enumeration elements()
  {
    return Collections.enumeration( map.values() );
  }

  /**
   * Unlike keys, values are compared with equals, since the copied Vector's contains uses equals.
   */
  public synchronized boolean contains( Object value )
  {
    return new Vector( map.values() ).contains( value );
  }

  public synchronized boolean containsKey( Object key )
  {
    return map.containsKey( key );
  }

  public synchronized Object get( Object key )
  {
    return map.get( key );
  }

  protected void rehash()
  {
    ;
  }

  /**
   * Returns the previous value for that exact key object, or null.
   */
  public synchronized Object put( Object key, Object value )
  {
    return map.put( key, value );
  }

  public synchronized Object remove( Object key )
  {
    return map.remove( key );
  }

  public synchronized void clear()
  {
    map.clear();
  }

  /**
   * Returns a new table with the same entries, so later puts into one do not show in the other.
   */
  public synchronized Object clone()
  {
    // Keys and values themselves are shared between the two tables; only the map is new.
    IdentityHashtable copy = new IdentityHashtable();
    copy.map.putAll( map );
    return copy;
  }

  /**
   * Serialization calls these private hooks. They write and read the entries.
   */
  private synchronized void writeObject( ObjectOutputStream s )
			    throws IOException
  {
    s.defaultWriteObject();
  }

  private synchronized void readObject( ObjectInputStream s )
			   throws ClassNotFoundException, IOException
  {
    s.defaultReadObject();
  }
}
