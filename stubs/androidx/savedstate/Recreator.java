package androidx.savedstate;

import androidx.lifecycle.LifecycleObserver;

import com.Weldevik.SavedStateOwner;

/**
 * Stand-in for the Recreator of the app's own build of androidx.savedstate: the observer that
 * SavedStateController adds to the owner's lifecycle before restoring.
 */
public final class Recreator implements LifecycleObserver {

    public Recreator(SavedStateOwner owner) {
    }
}
