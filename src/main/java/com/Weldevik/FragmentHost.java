/*
 * Abstract host that finds views by id and reports whether it has a view; instantiateFragment just
 * delegates to Fragment.instantiate.
 */
package com.Weldevik;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {

    public abstract View findViewById(int id);

    public abstract boolean hasView();

    @Deprecated
    public Fragment instantiateFragment(Context context, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }
}
