/*
 * Checks that the int constants written by hand in the resource-id classes equal those in the
 * app's generated R classes. It matches fields by name through reflection, and looks up view ids
 * in ViewIds first and in R.id when ViewIds lacks the name.
 */
package com.taldetia.ezgamesframework;

import static org.junit.Assert.assertEquals;

import com.taldetia.ezappframework.StringResourceIds;
import com.taldetia.ezappframework.ViewIds;

import org.junit.Test;

import java.lang.reflect.Field;

/** The numbers written in the resource-id classes are the ones the resource build gives. */
public class PinnedResourceIdsTest {

    /**
     * Walks every public field of the pinned class; getField throws NoSuchFieldException when the
     * generated class has no such name, which fails the test, and getInt(null) needs static int
     * fields.
     */
    private static void assertPinned(Class<?> pinned, Class<?> generated) throws Exception {
        for (Field field : pinned.getFields()) {
            assertEquals(pinned.getSimpleName() + "." + field.getName(),
                    generated.getField(field.getName()).getInt(null), field.getInt(null));
        }
    }

    @Test
    public void numbersInTheCodeEqualTheGeneratedOnes() throws Exception {
        assertPinned(StringResources.class, com.taldetia.ezwordgame.english.in.kn.R.string.class);
        assertPinned(StringResourceIds.class, com.taldetia.ezwordgame.english.in.kn.R.string.class);
        assertPinned(DrawableResources.class, com.taldetia.ezwordgame.english.in.kn.R.drawable.class);
        assertPinned(com.taldetia.ezwordgame.DrawableResources.class, com.taldetia.ezwordgame.english.in.kn.R.drawable.class);
        for (Field field : IdResources.class.getFields()) {
            int expected = field.getInt(null);
            try {
                assertEquals("IdResources." + field.getName(), ViewIds.class.getField(field.getName()).getInt(null), expected);
            } catch (NoSuchFieldException notAViewId) {
                assertEquals("IdResources." + field.getName(),
                        com.taldetia.ezwordgame.english.in.kn.R.id.class.getField(field.getName()).getInt(null), expected);
            }
        }
    }
}
