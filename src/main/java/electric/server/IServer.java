package electric.server;

/**
 * Registry.getPath accepts it in place of a host string, and takes its URL as the host.
 */
public interface IServer
{
  public String getURL();
}
