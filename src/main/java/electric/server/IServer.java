package electric.server;

/**
 * Marker with no members. Registry.getPath accepts it in place of a host string.
 */
public interface IServer
{
}
