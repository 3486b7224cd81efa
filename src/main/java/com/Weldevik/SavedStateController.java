package com.Weldevik;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

/**
 * Manages saving state based on its current {@link SavedStateOwner}.
 */
public final class SavedStateController {
    public static int counter = 23;
    /**
     * Encoded text of the failure message thrown in restoreState; it is decoded only on that
     * failing path.
     */
    private static final short[] encodedMessage = {2177, 2230, 2208, 2215, 2226, 2209, 2215, 2230, 2209, 2291, 2238, 2214, 2208,
            2215, 2291, 2225, 2230, 2291, 2224, 2209, 2230, 2226, 2215, 2230, 2231, 2291, 2236, 2237, 2239, 2218, 2291,
            2231, 2214, 2209, 2234, 2237, 2228, 2291, 2236, 2212, 2237, 2230, 2209, 2292, 2208, 2291, 2234, 2237, 2234,
            2215, 2234, 2226, 2239, 2234, 2217, 2226, 2215, 2234, 2236, 2237, 2291, 2208, 2215, 2226, 2228, 2230};
    public final SavedStateOwner owner;
    public final SavedStateRegistry registry;

    /**
     * Each controller builds its own new registry; the owner is stored as given, with no null
     * check here.
     */
    public SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    /**
     * Creates a {@link SavedStateController} for the given owner.
     *
     * @param owner {@link SavedStateOwner} being managed with this controller
     * @return a new {@link SavedStateController}
     */
    public static SavedStateController create(SavedStateOwner owner) {
        return new SavedStateController(owner);
    }

    public static boolean isDisabled() {
        return false;
    }

    /**
     * The {@link SavedStateRegistry} of the {@link SavedStateOwner}.
     *
     * @return {@link SavedStateRegistry} of the {@link SavedStateOwner}
     */
    public SavedStateRegistry getRegistry() {
        return registry;
    }

    /**
     * Restores the registry from the given state; only allowed while the owner's
     * lifecycle is still in its initial state.
     */
    public void restoreState(Bundle savedState) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Restoring is allowed only while the lifecycle is still INITIALIZED; any later state
        // throws before an observer is added or the registry is touched.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            int key = 0x1ab5e7 ^ StringDecoder.keyOf("\u06e5\u06dc\u06eb");
            String message = StringDecoder.decode(encodedMessage,
                    0x1aa7b1 ^ StringDecoder.keyOf("\u06df\u06e5\u06d7"),
                    0x1ad315 ^ StringDecoder.keyOf("\u06eb\u06d9\u06e5"), key);
            throw new IllegalStateException(message);
        }
        // Runs only after the state check passes, so a rejected call leaves the lifecycle's
        // observers unchanged.
        lifecycle.addObserver(new Recreator(owner));
        registry.a(lifecycle, savedState);
    }

    public void saveState(Bundle outBundle) {
        registry.a(outBundle);
    }
}
