package electric.registry;

import electric.directory.DirectoryException;
import electric.directory.IDirectory;
import electric.reference.IReference;
import electric.server.IServer;
import electric.service.IService;
import electric.util.Context;

/**
 * Final class with only static members, so callers reach every registry, listener and directory
 * through these methods.
 */
public final class Registry
{
  public static void startup()
	         throws ClassNotFoundException, NoSuchMethodException
  {
  }

  public static void setDirectory( String name, IDirectory directory )
			   throws DirectoryException
  {
  }

  public static IDirectory getDirectory( String name )
			   throws DirectoryException
  {
    return null;
  }

  public static IRegistry addRegistry( String path, IRegistry registry )
  {
    return null;
  }

  public static IRegistry getRegistry( String path )
  {
    return null;
  }

  public static IRegistry removeRegistry( String path )
  {
    return null;
  }

  public static IRegistryListener addListener( String path, IRegistryListener listener )
  {
    return null;
  }

  public static IRegistryListener getListener( String path )
  {
    return null;
  }

  public static IRegistryListener removeListener( String path )
  {
    return null;
  }

  /**
   * A bare null second argument is ambiguous between the Class and Class[] overloads and will not
   * compile, so cast it.
   */
  public static Object bind( String path, Class type )
		       throws RegistryException
  {
    return null;
  }

  public static Object bind( String path, Class types[] )
		       throws RegistryException
  {
    return null;
  }

  public static Object bind( String path, Class type, Context context )
		       throws RegistryException
  {
    return null;
  }

  public static Object bind( String path, Class types[], Context context )
		       throws RegistryException
  {
    return null;
  }

  /**
   * These overloads take no path. Like every bind overload here, they return null.
   */
  public static Object bind( Class type )
		       throws RegistryException
  {
    return null;
  }

  public static Object bind( Class types[] )
		       throws RegistryException
  {
    return null;
  }
 
  public static Object bind( Class type, Context context )
		       throws RegistryException
  {
    return null;
  }

  public static Object bind( Class types[], Context context )
		       throws RegistryException
  {
    return null;
  }

  /**
   * Only this method and bindRaw return IReference. The other bind overloads return Object.
   */
  public static IReference bind( String path )
		       throws RegistryException
  {
    return null;
  }

  public static IReference bindRaw( String path, Class types[],
				    Context context )
		       throws RegistryException
  {
    return null;
  }

  /**
   * No publish overload returns a result, so failure can surface only as the declared
   * RegistryException.
   */
  public static void publish( String path, Object object )
		       throws RegistryException
  {
  }

  public static void publish( String path, Object object, Context context )
		       throws RegistryException
  {
  }

  public static void publish( String path, Object object, Class type )
		       throws RegistryException
  {
  }

  public static void publish( String path, Object object, Class type,
			      Context context )
		       throws RegistryException
  {
  }

  public static void publish( String path, Object object, Class types[] )
		       throws RegistryException
  {
  }

  public static void publish( String path, Object object, Class types[],
			      Context context )
		       throws RegistryException
  {
  }

  public static void unpublish( String path )
		       throws RegistryException
  {
  }

  /**
   * This form declares the instantiation exceptions. The serviceType form below declares only
   * ClassNotFoundException and RegistryException.
   */
  public static void publishInstance( String path, String className )
		       throws InstantiationException, IllegalAccessException,
			      ClassNotFoundException, RegistryException
  {
  }

  public static void publishInstance( String path, String className,
				      String serviceType )
		       throws ClassNotFoundException, RegistryException
  {
  }

  /**
   * Returns null, so callers must handle a missing default service type.
   */
  public static String getDefaultServiceType()
  {
    return null;
  }

  public static void setDefaultServiceType( String serviceType )
	         throws NoSuchMethodException, ClassNotFoundException
  {
  }

  private static IService asService( Object object )
			  throws RegistryException
  {
    return null;
  }

  public static Object get( String path )
			  throws RegistryException
  {
    return null;
  }

  /**
   * Declares Throwable, so every caller must catch or rethrow it.
   */
  public static Object invoke( String path, String method, Object args[] )
			  throws Throwable
  {
    return null;
  }

  public static Object invoke( String path, String method, Object args[],
			       Context context )
			  throws Throwable
  {
    return null;
  }

  /**
   * A bare null args resolves to this String[] overload, because String[] is more specific than
   * Object[].
   */
  public static Object invoke( String path, String method, String args[] )
			  throws Throwable
  {
    return null;
  }

  public static Object invoke( String path, String method, String args[],
			       Context context )
			  throws Throwable
  {
    return null;
  }

  /**
   * All getPath overloads return null, so treat null as meaning no path was found.
   */
  public static String getPath( String host, Object object )
  {
    return null;
  }

  public static String getPath( IServer server, Object object )
  {
    return null;
  }

  public static String getPath( Object object )
  {
    return null;
  }

  /**
   * Returns null, not an empty array. Check for null before iterating.
   */
  public static String[] getAllPaths( Object object )
  {
    return null;
  }
}
