package electric.registry.compound;

import electric.reference.IReference;
import electric.registry.IRegistry;
import electric.registry.IRegistryListener;
import electric.registry.RegistryException;
import electric.util.Context;

/**
 * Implements IRegistry and also exposes the per-path registry and listener methods that Registry
 * offers statically.
 */
public class CompoundRegistry implements IRegistry
{
  public IRegistry addRegistry( String path, IRegistry registry )
  {
    return null;
  }

  public IRegistry getRegistry( String path )
  {
    return null;
  }

  public IRegistry removeRegistry( String path )
  {
    return null;
  }

  public IRegistryListener addListener( String path, IRegistryListener listener )
  {
    return null;
  }

  public IRegistryListener getListener( String path )
  {
    return null;
  }

  public IRegistryListener removeListener( String path )
  {
    return null;
  }

  /**
   * publish and unpublish always return false here, and bind always returns null.
   */
  public boolean publish( String path, Object service )
		   throws RegistryException
  {
    return false;
  }

  public boolean unpublish( String path )
		   throws RegistryException
  {
    return false;
  }

  public IReference bind( String path, Class types[], Context context )
		   throws RegistryException
  {
    return null;
  }
}
