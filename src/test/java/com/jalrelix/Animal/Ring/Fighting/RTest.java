/*
 * Checks every nested class of R: each field must be a public static final int whose top byte is
 * 0x7f, no id repeats within its class, and all ids in a class share one middle byte that no other
 * nested class uses.
 */
package com.jalrelix.Animal.Ring.Fighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeHoldsDistinctIdsUnderItsOwnTypeByte() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int modifiers = field.getModifiers();
                assertTrue(name, Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                        && Modifier.isFinal(modifiers) && field.getType() == int.class);
                // Reading with a null instance is valid only because the assertion above has
                // proved the field static.
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // For 0x7f020001, shifting by 16 gives 0x7f02, and masking keeps the type byte
                // 0x02.
                int idTypeByte = (id >>> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = idTypeByte;
                    // Only the class's first field claims the type byte, so a clash with an
                    // earlier class is caught once.
                    assertTrue(name + " uses the type byte of another class", typeBytes.add(typeByte));
                }
                assertEquals(name, (int) typeByte, idTypeByte);
            }
        }
    }
}
