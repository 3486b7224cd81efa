package com.Weldevik;

public interface ViewBindingProvider {

    /**
     * Supplies the Session binding of the implementing object.
     */
    Session getBinding();
}
