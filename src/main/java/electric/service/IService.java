package electric.service;

/**
 * Marker with no members. Registry's private asService returns this type.
 */
public interface IService
{
}
