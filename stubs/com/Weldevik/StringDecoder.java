package com.Weldevik;

/**
 * Stand-in for the helper that the app's build generated to hide its strings. It decodes
 * nothing: every hidden string reads as the one placeholder below, and the keys, which decode
 * ignores, are 0.
 */
public class StringDecoder {

    /**
     * Three characters long, so that ProxyLogger.formatArgs, which cuts three characters after
     * the last type name, keeps the names whole.
     */
    public static final String PLACEHOLDER = "<?>";

    public static String decode(short[] data, int start, int length, int key) {
        return PLACEHOLDER;
    }

    public static int decodeInt(String text) {
        return 0;
    }

    public static int keyOf(String text) {
        return 0;
    }
}
