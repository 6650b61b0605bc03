/*
 * Checks by reflection that each public static field of every class nested in R is a well-formed
 * resource id: top byte 0x7f, unique within its class, one type byte per class.
 */
package com.renrania.books103209;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowResourceIdRules() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Set<Integer> typesOfClass = new HashSet<>();
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                assertEquals(c.getSimpleName() + "." + f.getName(), 0x7f, id >>> 24);
                assertTrue("duplicate id " + f.getName(), ids.add(id));
                // Bits 16 to 23 hold the type byte, so 0x7f020001 gives 0x02.
                typesOfClass.add((id >>> 16) & 0xff);
            }
            // A nested class with no fields also fails here, since its set is empty.
            assertEquals(c.getSimpleName() + " type bytes", 1, typesOfClass.size());
            // The set of seen bytes only changes if this class's byte is new, so a second class
            // reusing 0x02 fails.
            assertTrue(c.getSimpleName() + " shares its type byte", types.addAll(typesOfClass));
        }
    }
}
