/*
 * Tests FragmentHost.instantiateFragment through an anonymous host that reports no view. A real
 * class name must give an instance of that class that carries the given arguments. A name that
 * matches no class must raise Fragment.InstantiationException.
 */
package com.Weldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostTest {

    /**
     * Public, static and with the implicit no-argument constructor, so it can be created from its
     * class name by reflection.
     */
    public static class NoteFragment extends Fragment {
    }

    /**
     * Only findViewById and hasView are overridden, returning null and false; instantiateFragment
     * is used as FragmentHost itself provides it.
     */
    private final FragmentHost host = new FragmentHost() {
        @Override
        public View findViewById(int id) {
            return null;
        }

        @Override
        public boolean hasView() {
            return false;
        }
    };

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void instantiatesTheNamedFragmentWithItsArguments() {
        Bundle args = new Bundle();
        args.putString("note", "first");

        Fragment fragment = host.instantiateFragment(context, NoteFragment.class.getName(), args);

        assertTrue(fragment instanceof NoteFragment);
        assertEquals("first", fragment.getArguments().getString("note"));
    }

    @Test
    public void nameThatIsNoClassThrows() {
        assertThrows(Fragment.InstantiationException.class,
                () -> host.instantiateFragment(context, "com.Weldevik.NoSuchFragment", null));
    }
}
