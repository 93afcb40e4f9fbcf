package electric.registry;

public class RegistryException extends Exception
{
  public RegistryException( String message )
  {
  }

  public RegistryException( Throwable throwable )
  {
  }

  public RegistryException( String message, Throwable throwable )
  {
  }

  /**
   * Returns null regardless of which constructor received a throwable.
   */
  public Throwable getCause()
  {
    return null;
  }
}
