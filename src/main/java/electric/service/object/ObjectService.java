/*
 * Wraps one object and calls its public methods by name. invoke takes the first method from
 * getMethods whose name and argument count match, converts String arguments for numeric or boolean
 * parameters, and calls it. Exceptions thrown by the target method are rethrown as they are, not
 * wrapped.
 */
package electric.service.object;

import electric.service.IService;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The default service type: calls the public methods of the object it serves by name.
 */
public class ObjectService
  implements IService
{
  private final Object object;

  public ObjectService( Object object )
  {
    this.object = object;
  }

  public Object invoke( String method, Object args[] )
			   throws Throwable
  {
    // A null argument array counts as no arguments, so only methods that take no parameters can
    // match.
    Object values[] = new Object[ args == null ? 0 : args.length ];
    Method methods[] = object.getClass().getMethods();
    for( int i = 0; i < methods.length; i++ )
    {
      Class types[] = methods[ i ].getParameterTypes();
      if( !methods[ i ].getName().equals( method ) || types.length != values.length )
        continue;

      for( int j = 0; j < values.length; j++ )
      {
        // Wrapping turns a primitive type such as int into Integer, so "3" passed for an int
        // parameter becomes Integer.valueOf("3"); parameters of other types get the argument
        // unchanged.
        Class wrapper = MethodType.methodType( types[ j ] ).wrap().returnType();
        values[ j ] = args[ j ];
        if( args[ j ] instanceof String
            && ( Number.class.isAssignableFrom( wrapper ) || wrapper == Boolean.class ) )
          values[ j ] = wrapper.getMethod( "valueOf", String.class ).invoke( null, args[ j ] );
      }

      methods[ i ].setAccessible( true );
      try
      {
        return methods[ i ].invoke( object, values );
      }
      catch( InvocationTargetException exception )
      {
        throw exception.getTargetException();
      }
    }

    // Reached only when no public method has both the name and the argument count.
    throw new NoSuchMethodException( method );
  }
}
