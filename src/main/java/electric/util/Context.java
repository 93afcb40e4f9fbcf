/*
 * Holds named, multi-valued properties in a chain of contexts, where a name missing locally is
 * looked up in the parent. One application context is the parent of every per-thread context that
 * thread() creates on first use, and a separate identity table attaches a context to any object,
 * as Registry.publish does. Each change to a context's own properties notifies its listeners with
 * the property name.
 */
package electric.util;

import electric.util.dictionary.IdentityHashtable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Context
{
  private static final Context application = new Context();
  /**
   * One context per Thread object, keyed by the thread.
   */
  private static final Hashtable threads = new Hashtable();
  /**
   * Identity keys, so two equal but distinct objects can carry different contexts.
   */
  private static final IdentityHashtable contexts = new IdentityHashtable();
  /**
   * Each name maps to a Vector of its values in insertion order; removeProperty drops the name
   * when its last value goes.
   */
  private final Hashtable properties = new Hashtable();
  private final Vector listeners = new Vector();
  private Context parent;

  public Context()
  {
    ;
  }

  public Context( Context parentContext )
  {
    parent = parentContext;
  }

  public String toString()
  {
    return properties.toString();
  }

  /**
   * The remove raises no event, so a replace notifies listeners once, through addProperty.
   */
  public synchronized void setProperty( String name, Object value )
  {
    properties.remove( name );
    addProperty( name, value );
  }

  public synchronized void addProperty( String name, Object value )
  {
    Vector values = (Vector) properties.get( name );
    if( values == null )
      properties.put( name, values = new Vector() );
    values.addElement( value );
    changed( name );
  }

  /**
   * Only the first local value is returned; the parent is asked only when the name has no local
   * values, so local values hide the parent's entirely.
   */
  public synchronized Object getProperty( String name )
  {
    Vector values = (Vector) properties.get( name );
    if( values != null )
      return values.firstElement();
    if( parent != null )
      return parent.getProperty( name );
    return null;
  }

  public synchronized Enumeration getProperties( String name )
  {
    Vector values = (Vector) properties.get( name );
    if( values != null )
      return values.elements();
    if( parent != null )
      return parent.getProperties( name );
    return null;
  }

  public synchronized Enumeration getPropertyNames()
  {
    return properties.keys();
  }

  /**
   * Removes the first value equal to the given one; listeners hear only of an actual removal.
   */
  public synchronized Object removeProperty( String name, Object value )
  {
    Vector values = (Vector) properties.get( name );
    if( values != null && values.removeElement( value ) )
    {
      if( values.isEmpty() )
        properties.remove( name );
      changed( name );
      return value;
    }
    return null;
  }

  public synchronized Object removeProperty( String name )
  {
    Vector values = (Vector) properties.get( name );
    if( values != null )
      return removeProperty( name, values.firstElement() );
    return null;
  }

  /**
   * Clears this context's values only, never the parent's, and hands back the removed ones.
   */
  public synchronized Enumeration removeProperties( String name )
  {
    Vector values = (Vector) properties.remove( name );
    if( values != null )
    {
      changed( name );
      return values.elements();
    }
    return null;
  }

  /**
   * Appends every local value of the other context after any existing values of the same name
   * rather than replacing them; the other context's parent is not consulted.
   */
  public synchronized void addContext( Context context )
  {
    for( Enumeration names = context.getPropertyNames(); names.hasMoreElements(); )
    {
      String name = (String) names.nextElement();
      for( Enumeration values = context.getProperties( name ); values.hasMoreElements(); )
        addProperty( name, values.nextElement() );
    }
  }

  private void changed( String name )
  {
    for( Enumeration e = listeners.elements(); e.hasMoreElements(); )
      ((IContextListener) e.nextElement()).propertyChanged( this, name );
  }

  /**
   * A new thread context starts empty with application as parent, so it sees application
   * properties until it sets its own.
   */
  public static synchronized Context thread()
  {
    Context context = (Context) threads.get( Thread.currentThread() );
    if( context == null )
      threads.put( Thread.currentThread(), context = new Context( application ) );
    return context;
  }

  public static Context application()
  {
    return application;
  }

  public static Context getContext( Object object )
  {
    return (Context) contexts.get( object );
  }

  public static void setContext( Object object, Context context )
  {
    contexts.put( object, context );
  }

  public synchronized void addListener( IContextListener listener )
  {
    listeners.addElement( listener );
  }

  public synchronized void removeListener( IContextListener listener )
  {
    listeners.removeElement( listener );
  }

  public static String getSystemProperty( String name )
  {
    return System.getProperty( name );
  }

  public static String getSystemProperty( String property, String default_ )
  {
    return System.getProperty( property, default_ );
  }

  /**
   * The static getProperty forms take the context explicitly, which may be null, and fall back
   * to the system property of that name, then to the default.
   */
  public static Object getProperty( Context context, String name )
  {
    return getProperty( context, name, null );
  }

  /**
   * Example: with a null context, name "x" and default "d", the result is system property x, or
   * "d" when unset. A context value, even one from its parent, wins over the system property.
   */
  public static Object getProperty( Context context, String name,
				    String default_ )
  {
    Object value = context == null ? null : context.getProperty( name );
    return value != null ? value : getSystemProperty( name, default_ );
  }
}
