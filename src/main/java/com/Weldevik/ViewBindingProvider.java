package com.Weldevik;

import androidx.lifecycle.Lifecycle;

public interface ViewBindingProvider {

    /**
     * Supplies the Lifecycle of the implementing object.
     */
    Lifecycle getLifecycle();
}
