package electric.reference;

/**
 * Marker with no members. IRegistry.bind and Registry.bindRaw return this type.
 */
public interface IReference
{
}
