/*
 * Tests SavedStateController against a hand-made Lifecycle whose state is set directly and whose
 * observers are kept in a list. Restoring while the lifecycle is still INITIALIZED must add one
 * Recreator observer and keep the restored values, which saveState then writes back out. Restoring
 * once the state has moved past INITIALIZED must throw IllegalStateException and add no observer.
 */
package com.Weldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.savedstate.Recreator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateControllerTest {

    /**
     * This lifecycle never changes state by itself and sends no events, so each test sets the
     * state it needs before calling the controller.
     */
    static class TestLifecycle extends Lifecycle {
        State state;
        final List<LifecycleObserver> observers = new ArrayList<>();

        @Override
        public State getCurrentState() {
            return state;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }
    }

    private final TestLifecycle lifecycle = new TestLifecycle();
    /**
     * The lambda compiles only because getLifecycle is the single abstract method of
     * SavedStateOwner; it gives the controller this test lifecycle.
     */
    private final SavedStateController controller = SavedStateController.create(() -> lifecycle);

    @Test
    public void restoreWhileInitializedAddsARecreatorAndSaveGivesTheValuesBack() {
        lifecycle.state = Lifecycle.State.INITIALIZED;
        Bundle saved = new Bundle();
        saved.putInt("count", 3);

        controller.restoreState(saved);
        Bundle out = new Bundle();
        controller.saveState(out);

        assertEquals(1, lifecycle.observers.size());
        assertTrue(lifecycle.observers.get(0) instanceof Recreator);
        // The 3 put under count before restoring comes back from saveState, so the controller
        // keeps the restored values until it saves.
        assertEquals(3, out.getInt("count"));
    }

    @Test
    public void restorePastInitializedThrowsAndAddsNoObserver() {
        lifecycle.state = Lifecycle.State.CREATED;

        assertThrows(IllegalStateException.class, () -> controller.restoreState(new Bundle()));
        // An empty list shows the state check runs before any observer is added.
        assertTrue(lifecycle.observers.isEmpty());
    }
}
