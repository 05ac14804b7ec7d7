/*
 * Inflates every generated view binding against a themed activity and collects the failures
 * instead of stopping at the first one. The list of binding classes is taken from the source files
 * in the databinding directory.
 */
package com.sytarel.timeprints;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LayoutsTest extends AppTestSupport {

    /** Every view binding of the app inflates its layout and finds all its views by R.java ids. */
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is applied before inflating, so layouts that use its attributes inflate as
        // they would in the app.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative, so the test has to run from the module root; anywhere else list()
        // returns null and the loop throws.
        File dir = new File("src/main/java/com/sytarel/timeprints/databinding");
        List<String> failures = new ArrayList<>();
        String[] names = dir.list();
        for (String file : names) {
            // For example "ActivityWelcomeBinding.java" becomes
            // com.sytarel.timeprints.databinding.ActivityWelcomeBinding.
            String name = "com.sytarel.timeprints.databinding." + file.replace(".java", "");
            try {
                Class<?> type = Class.forName(name);
                Object binding;
                try {
                    binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // <merge> layouts only inflate into a parent.
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(activity));
                }
                assertNotNull(((ViewBinding) binding).getRoot());
            } catch (InvocationTargetException e) {
                // Only failures thrown from inside inflate are collected; a missing class or an
                // empty root fails the test at once.
                failures.add(name + ": " + e.getCause());
            }
        }
        // The file count is fixed, so adding or removing a layout means changing this number.
        assertEquals(239, names.length);
        assertEquals(new ArrayList<String>(), failures);
    }
}
