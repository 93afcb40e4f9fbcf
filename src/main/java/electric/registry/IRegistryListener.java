/*
 * Callback told the full path whenever a service is published or unpublished.
 */
package electric.registry;

public interface IRegistryListener
{
  public void published( String path, Object service );

  public void unpublished( String path );
}
