/*
 * Static entry point that publishes objects under string paths and binds callers back to them,
 * either as a raw IReference or as a dynamic proxy of given interfaces. Every publish, unpublish
 * and bind goes through one CompoundRegistry, which picks the mounted registry with the longest
 * matching path prefix. The objects table keeps each raw published object by path for get, getPath
 * and the type-only bind. Objects that are not IService are wrapped by the defaultServiceType
 * constructor before they reach a registry. startup must run first, since it sets that constructor
 * and mounts the fallback registry.
 */
package electric.registry;

import electric.directory.DirectoryException;
import electric.directory.IDirectory;
import electric.reference.IReference;
import electric.registry.compound.CompoundRegistry;
import electric.registry.directory.DirectoryRegistry;
import electric.server.IServer;
import electric.service.IService;
import electric.service.object.ObjectService;
import electric.util.Context;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class Registry
{
  private static final CompoundRegistry compoundRegistry = new CompoundRegistry();
  /**
   * Maps each path to the object as passed to publish, not its service wrapper; written only after
   * the compound registry accepts it, and removed on unpublish.
   */
  private static final Hashtable objects = new Hashtable();
  /**
   * Named IDirectory instances; getDirectory throws rather than return null for an unknown name.
   */
  private static final Hashtable directories = new Hashtable();
  /**
   * Public constructor of the default service class taking one Object; null until startup or
   * setDefaultServiceType runs, and while null asService refuses objects that are not IService.
   */
  private static Constructor defaultServiceType;

  public static void startup()
	         throws ClassNotFoundException, NoSuchMethodException
  {
    setDefaultServiceType( ObjectService.class.getName() );
    // Every string starts with the empty path, so this registry receives any path for which no
    // longer prefix is mounted.
    addRegistry( "", new DirectoryRegistry() );
  }

  public static void setDirectory( String name, IDirectory directory )
			   throws DirectoryException
  {
    directories.put( name, directory );
  }

  public static IDirectory getDirectory( String name )
			   throws DirectoryException
  {
    IDirectory directory = (IDirectory) directories.get( name );
    if( directory == null )
      throw new DirectoryException( "no directory named " + name );
    return directory;
  }

  public static IRegistry addRegistry( String path, IRegistry registry )
  {
    return compoundRegistry.addRegistry( path, registry );
  }

  public static IRegistry getRegistry( String path )
  {
    return compoundRegistry.getRegistry( path );
  }

  public static IRegistry removeRegistry( String path )
  {
    return compoundRegistry.removeRegistry( path );
  }

  public static IRegistryListener addListener( String path, IRegistryListener listener )
  {
    return compoundRegistry.addListener( path, listener );
  }

  public static IRegistryListener getListener( String path )
  {
    return compoundRegistry.getListener( path );
  }

  public static IRegistryListener removeListener( String path )
  {
    return compoundRegistry.removeListener( path );
  }

  public static Object bind( String path, Class type )
		       throws RegistryException
  {
    return bind( path, new Class[]{ type }, null );
  }

  public static Object bind( String path, Class types[] )
		       throws RegistryException
  {
    return bind( path, types, null );
  }

  public static Object bind( String path, Class type, Context context )
		       throws RegistryException
  {
    return bind( path, new Class[]{ type }, context );
  }

  /**
   * types must be non-null and non-empty, since types[0] supplies the class loader. Each proxy
   * call, including the toString, equals and hashCode calls that Proxy routes to the handler, is
   * forwarded by method name only; argument types are dropped, so overloads sharing a name reach
   * reference.invoke alike.
   */
  public static Object bind( String path, Class types[], Context context )
		       throws RegistryException
  {
    // Resolved once, so a missing path fails here at bind time rather than on the first proxy
    // call, and the proxy holds this reference from then on.
    final IReference reference = bindRaw( path, types, context );
    return Proxy.newProxyInstance( types[ 0 ].getClassLoader(), types, new InvocationHandler()
    {
      public Object invoke( Object proxy, Method method, Object args[] )
		     throws Throwable
      {
        return reference.invoke( method.getName(), args );
      }
    } );
  }

  /**
   * These overloads take no path: they bind to a published object that is an instance of every
   * type.
   */
  public static Object bind( Class type )
		       throws RegistryException
  {
    return bind( new Class[]{ type }, null );
  }

  public static Object bind( Class types[] )
		       throws RegistryException
  {
    return bind( types, null );
  }
 
  public static Object bind( Class type, Context context )
		       throws RegistryException
  {
    return bind( new Class[]{ type }, context );
  }

  /**
   * Scans in Hashtable enumeration order, which is unspecified, and binds the first path whose
   * object passes isInstance; with null or empty types the first object found matches.
   */
  public static Object bind( Class types[], Context context )
		       throws RegistryException
  {
    for( Enumeration paths = objects.keys(); paths.hasMoreElements(); )
    {
      String path = (String) paths.nextElement();
      if( isInstance( objects.get( path ), types ) )
        return bind( path, types, context );
    }
    throw new RegistryException( "nothing published is an instance of every type" );
  }

  public static IReference bind( String path )
		       throws RegistryException
  {
    return bindRaw( path, null, null );
  }

  /**
   * The compound registry yields null both when no registry is mounted for the path and when the
   * mounted one holds nothing there; either case becomes a RegistryException.
   */
  public static IReference bindRaw( String path, Class types[],
				    Context context )
		       throws RegistryException
  {
    IReference reference = compoundRegistry.bind( path, types, context );
    if( reference == null )
      throw new RegistryException( "nothing is published at " + path );
    return reference;
  }

  public static void publish( String path, Object object )
		       throws RegistryException
  {
    publish( path, object, (Class[]) null, null );
  }

  public static void publish( String path, Object object, Context context )
		       throws RegistryException
  {
    publish( path, object, (Class[]) null, context );
  }

  public static void publish( String path, Object object, Class type )
		       throws RegistryException
  {
    publish( path, object, new Class[]{ type }, null );
  }

  public static void publish( String path, Object object, Class type,
			      Context context )
		       throws RegistryException
  {
    publish( path, object, new Class[]{ type }, context );
  }

  public static void publish( String path, Object object, Class types[] )
		       throws RegistryException
  {
    publish( path, object, types, null );
  }

  /**
   * The type check runs before anything is stored, so a mismatch leaves no trace, and a refused
   * publish adds no objects entry. Publishing again at a path replaces its objects entry. The
   * context is attached to the raw object by identity, not to the path.
   */
  public static void publish( String path, Object object, Class types[],
			      Context context )
		       throws RegistryException
  {
    if( !isInstance( object, types ) )
      throw new RegistryException( object + " is not an instance of every type given" );
    if( !compoundRegistry.publish( path, asService( object ) ) )
      throw new RegistryException( "no registry is mounted for " + path );
    objects.put( path, object );
    if( context != null )
      Context.setContext( object, context );
  }

  /**
   * objects is cleared only when the registry reports a removal, keeping the two tables in step.
   */
  public static void unpublish( String path )
		       throws RegistryException
  {
    if( !compoundRegistry.unpublish( path ) )
      throw new RegistryException( "nothing is published at " + path );
    objects.remove( path );
  }

  public static void publishInstance( String path, String className )
		       throws InstantiationException, IllegalAccessException,
			      ClassNotFoundException, RegistryException
  {
    publish( path, Class.forName( className ).newInstance() );
  }

  /**
   * The new object, built by its no-argument constructor, is passed to serviceType's public Object
   * constructor; publish records that wrapper, so get and getPath see the wrapper. A wrapper that
   * is not an IService is wrapped again by asService.
   */
  public static void publishInstance( String path, String className,
				      String serviceType )
		       throws ClassNotFoundException, RegistryException
  {
    Class type = Class.forName( className );
    Class service = Class.forName( serviceType );
    try
    {
      publish( path, service.getConstructor( Object.class ).newInstance( type.newInstance() ) );
    }
    catch( RegistryException exception )
    {
      // Rethrown as is, so a RegistryException from publish is not wrapped a second time by the
      // catch below.
      throw exception;
    }
    catch( Exception exception )
    {
      throw new RegistryException( exception );
    }
  }

  /**
   * Reports the class that declares the stored constructor, or null before any type is set.
   */
  public static String getDefaultServiceType()
  {
    if( defaultServiceType != null )
      return defaultServiceType.getDeclaringClass().getName();
    return null;
  }

  public static void setDefaultServiceType( String serviceType )
	         throws NoSuchMethodException, ClassNotFoundException
  {
    // The class needs a public constructor with exactly one Object parameter; if lookup fails the
    // exception propagates and the previous constructor stays.
    defaultServiceType = Class.forName( serviceType ).getConstructor( Object.class );
  }

  /**
   * IService objects pass through unwrapped. For the rest, a constructor failure or a result that
   * is not an IService (the cast sits inside the try) comes back as a RegistryException.
   */
  private static IService asService( Object object )
			  throws RegistryException
  {
    if( object instanceof IService )
      return (IService) object;
    if( defaultServiceType == null )
      throw new RegistryException( "no default service type is set" );
    try
    {
      return (IService) defaultServiceType.newInstance( new Object[]{ object } );
    }
    catch( Exception exception )
    {
      throw new RegistryException( exception );
    }
  }

  /**
   * Null types mean no constraint and yield true; a null object fails any non-empty types, because
   * Class.isInstance is false for null.
   */
  private static boolean isInstance( Object object, Class types[] )
  {
    for( int i = 0; types != null && i < types.length; i++ )
      if( !types[ i ].isInstance( object ) )
        return false;
    return true;
  }

  public static Object get( String path )
			  throws RegistryException
  {
    // A Hashtable holds no null values, so null here means the path is absent.
    Object object = objects.get( path );
    if( object == null )
      throw new RegistryException( "nothing is published at " + path );
    return object;
  }

  public static Object invoke( String path, String method, Object args[] )
			  throws Throwable
  {
    return invoke( path, method, args, null );
  }

  public static Object invoke( String path, String method, Object args[],
			       Context context )
			  throws Throwable
  {
    return bindRaw( path, null, context ).invoke( method, args );
  }

  /**
   * The cast selects the Object[] overload; without it the call would resolve to this String[]
   * method again and recurse.
   */
  public static Object invoke( String path, String method, String args[] )
			  throws Throwable
  {
    return invoke( path, method, (Object[]) args );
  }

  public static Object invoke( String path, String method, String args[],
			       Context context )
			  throws Throwable
  {
    return invoke( path, method, (Object[]) args, context );
  }

  /**
   * All getPath overloads return null when no path was found.
   */
  public static String getPath( String host, Object object )
  {
    String path = getPath( object );
    if( path != null )
      return host + "/" + path;
    return null;
  }

  public static String getPath( IServer server, Object object )
  {
    return getPath( server.getURL(), object );
  }

  /**
   * When one object sits at several paths, which one is returned depends on unspecified
   * enumeration order.
   */
  public static String getPath( Object object )
  {
    String paths[] = getAllPaths( object );
    if( paths != null )
      return paths[ 0 ];
    return null;
  }

  /**
   * Matches by reference, so an equal but distinct object is not found; returns null rather than
   * an empty array when nothing matches.
   */
  public static String[] getAllPaths( Object object )
  {
    Vector paths = new Vector();
    for( Enumeration keys = objects.keys(); keys.hasMoreElements(); )
    {
      Object path = keys.nextElement();
      if( objects.get( path ) == object )
        paths.addElement( path );
    }
    if( !paths.isEmpty() )
      return (String[]) paths.toArray( new String[ paths.size() ] );
    return null;
  }
}
