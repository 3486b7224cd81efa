package androidx.savedstate;

import com.Weldevik.SavedStateOwner;
import com.Weldevik.Session;

/**
 * Stand-in for the Recreator of the app's own build of androidx.savedstate: the observer that
 * SavedStateController adds to the owner's lifecycle before restoring.
 */
public final class Recreator implements Session.Observer {

    public Recreator(SavedStateOwner owner) {
    }
}
