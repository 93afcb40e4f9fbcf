/*
 * Routes publish, unpublish and bind to whichever mounted IRegistry has the longest key that the
 * given path starts with, and after a successful publish or unpublish tells the listener chosen
 * the same way. Registries and listeners are mounted in separate tables, so the listener for a
 * path may sit at a different prefix than its registry. bind notifies no listener.
 */
package electric.registry.compound;

import electric.reference.IReference;
import electric.registry.IRegistry;
import electric.registry.IRegistryListener;
import electric.registry.RegistryException;
import electric.util.Context;
import java.util.Enumeration;
import java.util.Hashtable;

public class CompoundRegistry implements IRegistry
{
  private final Hashtable registries = new Hashtable();
  private final Hashtable listeners = new Hashtable();

  /**
   * Mounting at a path already in use replaces the registry there and returns the old one, or
   * null.
   */
  public IRegistry addRegistry( String path, IRegistry registry )
  {
    return (IRegistry) registries.put( path, registry );
  }

  public IRegistry getRegistry( String path )
  {
    return (IRegistry) registries.get( path );
  }

  public IRegistry removeRegistry( String path )
  {
    return (IRegistry) registries.remove( path );
  }

  public IRegistryListener addListener( String path, IRegistryListener listener )
  {
    return (IRegistryListener) listeners.put( path, listener );
  }

  public IRegistryListener getListener( String path )
  {
    return (IRegistryListener) listeners.get( path );
  }

  public IRegistryListener removeListener( String path )
  {
    return (IRegistryListener) listeners.remove( path );
  }

  /**
   * publish, unpublish and bind go to the registry mounted at the longest path that the path starts
   * with; where none is mounted they return false, false and null.
   */
  public boolean publish( String path, Object service )
		   throws RegistryException
  {
    IRegistry registry = (IRegistry) longest( registries, path );
    if( registry != null && registry.publish( path, service ) )
    {
      IRegistryListener listener = (IRegistryListener) longest( listeners, path );
      if( listener != null )
        listener.published( path, service );
      return true;
    }
    return false;
  }

  public boolean unpublish( String path )
		   throws RegistryException
  {
    IRegistry registry = (IRegistry) longest( registries, path );
    if( registry != null && registry.unpublish( path ) )
    {
      IRegistryListener listener = (IRegistryListener) longest( listeners, path );
      if( listener != null )
        listener.unpublished( path );
      return true;
    }
    return false;
  }

  public IReference bind( String path, Class types[], Context context )
		   throws RegistryException
  {
    IRegistry registry = (IRegistry) longest( registries, path );
    if( registry != null )
      return registry.bind( path, types, context );
    return null;
  }

  /**
   * Keys are plain string prefixes, not path segments. Example: keys "" and "a/" with path "a/b":
   * "" matches at length 0, beating the starting -1, then "a/" wins at length 2. Distinct keys of
   * equal length cannot both be prefixes of one path, so no ties arise.
   */
  private static Object longest( Hashtable table, String path )
  {
    Object found = null;
    int length = -1;
    for( Enumeration keys = table.keys(); keys.hasMoreElements(); )
    {
      String key = (String) keys.nextElement();
      if( path.startsWith( key ) && key.length() > length )
      {
        length = key.length();
        found = table.get( key );
      }
    }
    return found;
  }
}
