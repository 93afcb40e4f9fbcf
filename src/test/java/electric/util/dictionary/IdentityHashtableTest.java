/*
 * Checks that IdentityHashtable matches keys by reference: two equal strings are separate keys,
 * and a lookup with another equal string misses, while contains finds a value by equality. A clone
 * changes independently, and a serialized and read-back copy still keeps both equal keys apart.
 */
package electric.util.dictionary;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;
import org.junit.Test;

public class IdentityHashtableTest
{
  @Test
  public void keysMatchByIdentityInCopiesAndSerializedForms()
    throws Exception
  {
    String a = new String( "k" ), b = new String( "k" );
    IdentityHashtable table = new IdentityHashtable();
    table.put( a, "1" );
    // b equals a but is a different object, so it starts a new entry and put returns null.
    assertNull( table.put( b, "2" ) );
    assertEquals( "1", table.put( a, "3" ) );
    assertEquals( "3", table.get( a ) );
    assertNull( table.get( "k" ) );
    assertTrue( table.contains( new String( "2" ) ) );

    IdentityHashtable copy = (IdentityHashtable) table.clone();
    copy.put( "x", "4" );
    // The entry added to the clone leaves the original at two entries.
    assertEquals( 2, table.size() );
    assertEquals( "2", copy.get( b ) );

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream( bytes ).writeObject( copy );
    IdentityHashtable read = (IdentityHashtable) new ObjectInputStream(
      new ByteArrayInputStream( bytes.toByteArray() ) ).readObject();
    Vector pairs = new Vector();
    for( Enumeration keys = read.keys(); keys.hasMoreElements(); )
    {
      Object key = keys.nextElement();
      pairs.addElement( key + "=" + read.get( key ) );
    }
    // Sorting gives a fixed order to compare, and the result shows both "k" keys kept their own
    // values after reading back.
    Collections.sort( pairs );
    assertEquals( "[k=2, k=3, x=4]", pairs.toString() );
  }
}
