/*
 * Checks each public field of DrawableIds except offset against the app's resources. Each value
 * must be the id of a drawable whose entry name equals the field name and which loads under an
 * AppCompat light theme.
 */
package com.Weldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.qingyan.normalxp.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {

    @Test
    public void everyIdLoadsTheDrawableOfItsOwnName() throws Exception {
        // Wrapping the application in an AppCompat theme lets drawables that refer to theme
        // attributes resolve when they load.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        Resources resources = context.getResources();
        int ids = 0;
        for (Field field : DrawableIds.class.getFields()) {
            if (field.getName().equals("offset")) {
                continue;
            }
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertNotNull(field.getName(), context.getDrawable(id));
            ids++;
        }
        // The field count is pinned at 108, so adding or removing an id field fails here until
        // this number changes too.
        assertEquals(108, ids);
        assertEquals(-20, DrawableIds.offset);
    }
}
