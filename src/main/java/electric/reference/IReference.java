package electric.reference;

/**
 * Calls the methods of what it stands for by name. IRegistry.bind and Registry.bindRaw return
 * this type.
 */
public interface IReference
{
  public Object invoke( String method, Object args[] )
			   throws Throwable;
}
