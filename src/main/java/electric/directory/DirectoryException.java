package electric.directory;

public class DirectoryException extends Exception
{
  /**
   * The message is passed to Exception, so getMessage() returns it.
   */
  public DirectoryException( String s )
  {
    super( s );
  }
}
