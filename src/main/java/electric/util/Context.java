package electric.util;

import java.util.Enumeration;

/**
 * Instance property methods synchronize on the instance. Of the static helpers, only thread() is
 * synchronized.
 */
public class Context
{
  public Context()
  {
    ;
  }

  public Context( Context parentContext )
  {
  }

  public String toString()
  {
    return null;
  }

  public synchronized void setProperty( String name, Object value )
  {
  }

  public synchronized void addProperty( String name, Object value )
  {
  }

  public synchronized Object getProperty( String name )
  {
    return null;
  }

  /**
   * Returns null, not an empty Enumeration. Callers must check before iterating.
   */
  public synchronized Enumeration getProperties( String name )
  {
    return null;
  }

  public synchronized Enumeration getPropertyNames()
  {
    return null;
  }

  public synchronized Object removeProperty( String name, Object value )
  {
    return null;
  }

  public synchronized Object removeProperty( String name )
  {
    return null;
  }

  public synchronized Enumeration removeProperties( String name )
  {
    return null;
  }

  public synchronized void addContext( Context context )
  {
  }

  /**
   * A static synchronized method locks Context.class, so calls contend across all instances.
   */
  public static synchronized Context thread()
  {
    return null;
  }

  public static Context application()
  {
    return null;
  }

  public static Context getContext( Object object )
  {
    return null;
  }

  public static void setContext( Object object, Context context )
  {
  }

  public synchronized void addListener( IContextListener listener )
  {
  }

  public synchronized void removeListener( IContextListener listener )
  {
  }

  public static String getSystemProperty( String name )
  {
    return null;
  }

  public static String getSystemProperty( String property, String default_ )
  {
    return null;
  }

  /**
   * The static getProperty forms take the context explicitly and return null for any name.
   */
  public static Object getProperty( Context context, String name )
  {
    return null;
  }

  public static Object getProperty( Context context, String name,
				    String default_ )
  {
    return null;
  }
}
