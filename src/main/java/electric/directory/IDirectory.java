/*
 * Empty type for the directories that the registry keeps by name.
 */
package electric.directory;

public interface IDirectory
{
}
