package electric.service;

import electric.reference.IReference;

/**
 * A local service, which is its own reference. Registry's private asService returns this type.
 */
public interface IService
  extends IReference
{
}
