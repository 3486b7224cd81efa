/*
 * Static argument checks that return their input unchanged, so they can wrap an expression inline.
 */
package com.Weldevik;

public final class Preconditions {
    public static boolean flag;

    public static <T> T requireNonNull(T t) {
        if (t == null) {
            // Throwing null raises a NullPointerException with no message.
            throw null;
        }
        return t;
    }

    public static <T> T requireNonNull(T t, Object message) {
        if (t == null) {
            // String.valueOf turns a null message into the text "null".
            throw new NullPointerException(String.valueOf(message));
        }
        return t;
    }

    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static boolean alwaysTrue() {
        return true;
    }
}
