/*
 * Declares a begin callback and an end callback for implementers.
 */
package com.Weldevik;

public interface StateCallbacks {
    public void onBegin();

    public void onEnd();
}
