package electric.registry.directory;

import electric.reference.IReference;
import electric.registry.IRegistry;
import electric.util.Context;
import java.util.Hashtable;

/**
 * Holds services in memory by path. Implements IRegistry, so it can be passed to addRegistry.
 */
public class DirectoryRegistry
  implements IRegistry
{
  private final Hashtable services = new Hashtable();

  public DirectoryRegistry()
  {
    ;
  }

  public boolean publish( String path, Object service )
  {
    services.put( path, service );
    return true;
  }

  public boolean unpublish( String path )
  {
    return services.remove( path ) != null;
  }

  public IReference bind( String path, Class types[], Context context )
  {
    return (IReference) services.get( path );
  }
}
