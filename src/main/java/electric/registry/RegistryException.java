package electric.registry;

public class RegistryException extends Exception
{
  public RegistryException( String message )
  {
    super( message );
  }

  public RegistryException( Throwable throwable )
  {
    super( throwable );
  }

  public RegistryException( String message, Throwable throwable )
  {
    super( message, throwable );
  }

  /**
   * Returns the throwable that a constructor received, null when none.
   */
  public Throwable getCause()
  {
    return super.getCause();
  }
}
