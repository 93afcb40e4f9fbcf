/*
 * Declares the publish, unpublish and bind operations by path that CompoundRegistry routes to
 * mounted registries such as DirectoryRegistry.
 */
package electric.registry;

import electric.reference.IReference;
import electric.util.Context;

public interface IRegistry
{
  public boolean publish( String path, Object service )
			   throws RegistryException;

  public boolean unpublish( String path )
			   throws RegistryException;

  public IReference bind( String path, Class types[], Context context )
			   throws RegistryException;
}
