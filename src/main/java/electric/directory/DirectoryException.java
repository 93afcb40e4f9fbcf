package electric.directory;

public class DirectoryException extends Exception
{
  /**
   * The message is not passed to Exception, so getMessage() returns null.
   */
  public DirectoryException( String s )
  {
  }
}
