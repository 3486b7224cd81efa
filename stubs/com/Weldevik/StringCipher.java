package com.Weldevik;

/**
 * Stand-in for the second name under which the app's build generated its string helper: the
 * same thing as {@link StringDecoder}.
 */
public class StringCipher extends StringDecoder {
}
