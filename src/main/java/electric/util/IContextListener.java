/*
 * Callback given the context that changed and the name of the changed property.
 */
package electric.util;

public interface IContextListener
{
  public void propertyChanged( Context context, String name );
}
