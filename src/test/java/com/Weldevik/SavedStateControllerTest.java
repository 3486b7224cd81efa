package com.Weldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.savedstate.Recreator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateControllerTest {

    static class TestSession extends Session {
        State state;
        final List<Observer> observers = new ArrayList<>();

        @Override
        public State getCurrentState() {
            return state;
        }

        @Override
        public void addObserver(Observer observer) {
            observers.add(observer);
        }
    }

    private final TestSession session = new TestSession();
    private final SavedStateController controller = SavedStateController.create(() -> session);

    @Test
    public void restoreWhileInitializedAddsARecreatorAndSaveGivesTheValuesBack() {
        session.state = Session.State.INITIALIZED;
        Bundle saved = new Bundle();
        saved.putInt("count", 3);

        controller.restoreState(saved);
        Bundle out = new Bundle();
        controller.saveState(out);

        assertEquals(1, session.observers.size());
        assertTrue(session.observers.get(0) instanceof Recreator);
        assertEquals(3, out.getInt("count"));
    }

    @Test
    public void restorePastInitializedThrowsAndAddsNoObserver() {
        session.state = Session.State.CREATED;

        assertThrows(IllegalStateException.class, () -> controller.restoreState(new Bundle()));
        assertTrue(session.observers.isEmpty());
    }
}
