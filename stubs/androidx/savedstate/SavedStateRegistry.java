package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Stand-in for the SavedStateRegistry of the app's own build of androidx.savedstate, whose
 * members were renamed: it keeps the state that it is restored from and saves it again.
 */
public final class SavedStateRegistry {
    private Bundle restoredState;

    /**
     * Restores from the given state, as the owner's lifecycle starts.
     */
    public void a(Lifecycle lifecycle, Bundle savedState) {
        restoredState = savedState;
    }

    /**
     * Saves what was restored into the given bundle; nothing when nothing was restored.
     */
    public void a(Bundle outBundle) {
        if (restoredState != null) {
            outBundle.putAll(restoredState);
        }
    }
}
