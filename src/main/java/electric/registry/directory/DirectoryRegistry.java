package electric.registry.directory;

/**
 * Does not implement IRegistry, so it cannot be passed to addRegistry.
 */
public class DirectoryRegistry
{
  public DirectoryRegistry()
  {
    ;
  }
}
