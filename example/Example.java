/*
 * Starts the registry, publishes a plain Greeter object under the path "greeter", then calls it
 * twice: once through an object bound to the IGreeter interface, and once by method name with its
 * arguments given as strings.
 */
import electric.registry.Registry;

public class Example
{
  public interface IGreeter
  {
    String greet( String name );
  }

  public static class Greeter
  {
    public String greet( String name )
    {
      return "Hello, " + name;
    }

    public int add( int a, int b )
    {
      return a + b;
    }
  }

  public static void main( String args[] )
    throws Throwable
  {
    Registry.startup();
    Registry.publish( "greeter", new Greeter() );
    IGreeter greeter = (IGreeter) Registry.bind( "greeter", IGreeter.class );
    System.out.println( greeter.greet( "world" ) );
    System.out.println( "2 + 3 = " + Registry.invoke( "greeter", "add", new String[]{ "2", "3" } ) );
  }
}
