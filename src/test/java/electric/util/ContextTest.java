/*
 * Checks Context, which holds several values under one property name and falls back to a parent
 * context. The tests also cover change listeners, one context per thread under the application
 * context, contexts attached to single objects, and a static lookup that falls back to system
 * properties and then to a default.
 */
package electric.util;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Vector;
import org.junit.Test;

public class ContextTest
{
  /**
   * JUnit makes a new test object for each test method, so each test starts from fresh contexts,
   * with parent as the parent of context.
   */
  private final Context parent = new Context();
  private final Context context = new Context( parent );

  @Test
  public void propertiesHoldSeveralValuesAndFallBackToTheParent()
  {
    parent.setProperty( "a", "p" );
    assertEquals( "p", context.getProperty( "a" ) );
    context.addProperty( "a", "1" );
    context.addProperty( "a", "2" );
    context.addProperty( "a", "3" );
    // Added values keep their order: removing by value takes "2", a second try finds nothing,
    // removing by name takes the first value "1", and removeProperties returns the remaining "3".
    assertEquals( "2", context.removeProperty( "a", "2" ) );
    assertNull( context.removeProperty( "a", "2" ) );
    assertEquals( "1", context.removeProperty( "a" ) );
    assertEquals( "[3]", Collections.list( context.removeProperties( "a" ) ).toString() );
    assertFalse( context.getPropertyNames().hasMoreElements() );
    // With no local values left, the parent's "p" shows through again.
    assertEquals( "p", context.getProperty( "a" ) );
    context.setProperty( "b", "1" );
    context.setProperty( "b", "2" );
    parent.addContext( context );
    // The second setProperty replaced "1", and after addContext the parent's getProperties reaches
    // the child's value, since the parent has no "b" of its own.
    assertEquals( "[2]", Collections.list( parent.getProperties( "b" ) ).toString() );
  }

  @Test
  public void listenersHearEachChangeUntilRemoved()
  {
    final Vector heard = new Vector();
    IContextListener listener = new IContextListener()
    {
      public void propertyChanged( Context changed, String name )
      {
        heard.addElement( name + ( changed == context ) );
      }
    };
    context.addListener( listener );
    context.setProperty( "a", "1" );
    context.addProperty( "b", "2" );
    context.removeProperty( "a" );
    context.removeProperties( "b" );
    // After context.addContext(parent), the listener on context hears the parent's change to "c",
    // reported with context as the changed context. The addContext calls themselves, and the
    // change made after removeListener, add nothing to the list.
    context.addContext( parent );
    parent.setProperty( "c", "3" );
    context.addContext( parent );
    context.removeListener( listener );
    context.setProperty( "d", "4" );
    assertEquals( "[atrue, btrue, atrue, btrue, ctrue]", heard.toString() );
  }

  @Test
  public void eachThreadHasItsOwnContextUnderTheApplication()
    throws Exception
  {
    Context.application().setProperty( "scope", "application" );
    Context.thread().setProperty( "scope", "thread" );
    // Repeated calls in one thread return the same context. Another thread gets a different one,
    // whose "scope" lookup falls through to the application value.
    assertSame( Context.thread(), Context.thread() );
    final Object seen[] = new Object[ 2 ];
    Thread other = new Thread()
    {
      public void run()
      {
        seen[ 0 ] = Context.thread();
        seen[ 1 ] = Context.thread().getProperty( "scope" );
      }
    };
    other.start();
    other.join();
    assertNotSame( Context.thread(), seen[ 0 ] );
    assertEquals( "application", seen[ 1 ] );
    assertEquals( "thread", Context.thread().getProperty( "scope" ) );
  }

  @Test
  public void contextsAttachToTheVeryObject()
  {
    String object = new String( "o" );
    Context.setContext( object, context );
    assertSame( context, Context.getContext( object ) );
    // Lookup is by identity, so an equal string made separately has no context.
    assertNull( Context.getContext( new String( "o" ) ) );
  }

  @Test
  public void staticGetPropertyFallsBackToSystemPropertyThenDefault()
  {
    System.setProperty( "electric.test", "system" );
    context.setProperty( "electric.test", "context" );
    // The context's own value wins. A null context reads the system property. A name found nowhere
    // gives the default passed in, or null when none is passed.
    assertEquals( "context", Context.getProperty( context, "electric.test" ) );
    assertEquals( "system", Context.getProperty( null, "electric.test" ) );
    assertEquals( "default", Context.getProperty( parent, "electric.none", "default" ) );
    assertNull( Context.getProperty( parent, "electric.none" ) );
  }
}
