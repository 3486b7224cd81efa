/*
 * Tests Preconditions. requireNonNull must hand back the very same object, with or without a
 * message, and throw NullPointerException on null, with the given text as its message.
 * requireNonNegative must accept the boundary value 0 and reject -1 with IllegalArgumentException.
 */
package com.Weldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreconditionsTest {

    @Test
    public void requireNonNullGivesBackItsArgumentAndRejectsNull() {
        Object value = new Object();

        assertSame(value, Preconditions.requireNonNull(value));
        assertSame(value, Preconditions.requireNonNull(value, "owner"));
        assertThrows(NullPointerException.class, () -> Preconditions.requireNonNull(null));
        NullPointerException thrown = assertThrows(NullPointerException.class,
                () -> Preconditions.requireNonNull(null, "owner"));
        assertEquals("owner", thrown.getMessage());
    }

    @Test
    public void requireNonNegativeTakesZeroAndRejectsMinusOne() {
        // Zero is the smallest value accepted, and it comes back unchanged.
        assertEquals(0, Preconditions.requireNonNegative(0));
        assertThrows(IllegalArgumentException.class, () -> Preconditions.requireNonNegative(-1));
    }
}
