/*
 * Exercises the static Registry after it is started once for the class. The tests cover lookup by
 * path until unpublished, binding to interfaces, and creating instances from class names. They
 * also cover mounting a second registry under a path prefix with a listener, keeping directories
 * by name, and the exceptions thrown for missing methods, a second publish to a used path, and
 * unknown names.
 */
package electric.registry;

import static org.junit.Assert.*;

import electric.directory.DirectoryException;
import electric.directory.IDirectory;
import electric.registry.directory.DirectoryRegistry;
import electric.service.object.ObjectService;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

public class RegistryTest
{
  public interface IAdder
  {
    int add( int a, int b );
  }

  public interface ITotal
  {
    int total();
  }

  static class Adder
  {
    public int add( int a, int b )
    {
      return a + b;
    }
  }

  /**
   * All tests share the one static registry started here, and each test publishes under paths that
   * no other test uses.
   */
  @BeforeClass
  public static void startup()
    throws Exception
  {
    Registry.startup();
  }

  @Test
  public void publishedObjectsAreFoundByPathUntilUnpublished()
    throws Exception
  {
    // Built with new String so identity decides: p3 holds an equal but separate string, so object
    // has exactly the two paths p1 and p2.
    String object = new String( "o" );
    Registry.publish( "p1", object );
    Registry.publish( "p2", object );
    Registry.publish( "p3", new String( "o" ) );
    assertSame( object, Registry.get( "p1" ) );
    assertEquals( 2, Registry.getAllPaths( object ).length );
    Registry.unpublish( "p1" );
    // With p1 gone, p2 is the only path left for object, returned after the given host and a
    // slash.
    assertEquals( "host/p2", Registry.getPath( "host", object ) );
    // The literal "o" is a different instance from both published strings, so it has no path.
    assertNull( Registry.getPath( "o" ) );
  }

  @Test
  public void bindingCallsThroughInterfaces()
    throws Exception
  {
    Registry.publish( "adder", new Adder() );
    // Adder does not implement IAdder, yet the bound object can be cast to IAdder, and its add
    // reaches the published Adder and returns 5.
    assertEquals( 5, ( (IAdder) Registry.bind( "adder", IAdder.class ) ).add( 2, 3 ) );
    Registry.publish( "total", new ITotal()
    {
      public int total()
      {
        return 9;
      }
    } );
    // Given only an interface, bind finds the published service that implements it, here the
    // anonymous ITotal under "total".
    assertEquals( 9, ( (ITotal) Registry.bind( ITotal.class ) ).total() );
  }

  @Test
  public void instancesArePublishedAndInvokedWithStringArguments()
    throws Throwable
  {
    // publishInstance creates the object from its class name. When a service class name is also
    // given, the path holds an ObjectService wrapping the object, and invoke turns "2" and "3"
    // into ints.
    Registry.publishInstance( "i1", Adder.class.getName() );
    assertTrue( Registry.get( "i1" ) instanceof Adder );
    Registry.publishInstance( "i2", Adder.class.getName(), ObjectService.class.getName() );
    assertTrue( Registry.get( "i2" ) instanceof ObjectService );
    assertEquals( 5, Registry.invoke( "i2", "add", new String[]{ "2", "3" } ) );
  }

  @Test
  public void mountedRegistriesAndListenersServeTheirPaths()
    throws Exception
  {
    // Publications whose path starts with "remote/" go to the mounted DirectoryRegistry, while
    // "local" lands in the registry found at the empty prefix.
    DirectoryRegistry mounted = new DirectoryRegistry();
    Registry.addRegistry( "remote/", mounted );
    // The listener is added for the same prefix and records each event as + or - followed by the
    // full path; the publish to "local" is not heard.
    final Vector heard = new Vector();
    Registry.addListener( "remote/", new IRegistryListener()
    {
      public void published( String path, Object service )
      {
        heard.addElement( "+" + path );
      }

      public void unpublished( String path )
      {
        heard.addElement( "-" + path );
      }
    } );
    Registry.publish( "remote/adder", new Adder() );
    Registry.publish( "local", new Adder() );
    assertNotNull( mounted.bind( "remote/adder", null, null ) );
    assertNull( mounted.bind( "local", null, null ) );
    assertNotNull( Registry.getRegistry( "" ).bind( "local", null, null ) );
    Registry.unpublish( "remote/adder" );
    assertEquals( "[+remote/adder, -remote/adder]", heard.toString() );
  }

  @Test
  public void directoriesAreKeptByName()
    throws Exception
  {
    IDirectory directory = new IDirectory()
    {
    };
    Registry.setDirectory( "d", directory );
    assertSame( directory, Registry.getDirectory( "d" ) );
  }

  @Test
  public void whatIsMissingIsReported()
    throws Throwable
  {
    // Invoking a method that Adder lacks throws NoSuchMethodException. A second publish to
    // "errors" throws RegistryException. Unknown paths and directory names throw RegistryException
    // or DirectoryException.
    Registry.publish( "errors", new Adder() );
    try
    {
      Registry.invoke( "errors", "subtract", new String[]{ "2", "3" } );
      fail();
    }
    catch( NoSuchMethodException expected )
    {
    }
    try
    {
      Registry.publish( "errors", new Adder(), IAdder.class );
      fail();
    }
    catch( RegistryException expected )
    {
    }
    try
    {
      Registry.unpublish( "none" );
      fail();
    }
    catch( RegistryException expected )
    {
    }
    try
    {
      Registry.bind( "none" );
      fail();
    }
    catch( RegistryException expected )
    {
    }
    try
    {
      Registry.getDirectory( "none" );
      fail();
    }
    catch( DirectoryException expected )
    {
    }
  }
}
