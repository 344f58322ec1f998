/*
 * Inflates the first page's header from its own layout inside a bare activity, without the home
 * screen around it, and clicks each entry in turn. Each click starts one activity, read off the
 * shadow's queue in click order: the first two carry a React component name extra, the third names
 * a native activity class, and the last fires the listener set beforehand.
 */
package com.melmedor.fpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;

import com.melmedor.R;
import com.melmedor.TestApplication;
import com.valdaren.module_course.ui.activity.CourseScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** The first page's header, inflated from its own layout: the three entries open their pages, the service view calls back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class FirstPageHeaderViewTest {

    @Test
    public void entriesOpenTheirPagesAndTheServiceViewCallsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent and never laid out, which is enough here because performClick
        // calls the click listener without any layout.
        FirstPageHeaderView header = (FirstPageHeaderView) LayoutInflater.from(activity).inflate(FirstPageHeaderView.getRes(), null);
        AtomicBoolean called = new AtomicBoolean();
        // Set before the click below; the AtomicBoolean gives the lambda a flag it can change.
        header.setServiceCallListener(() -> called.set(true));

        header.findViewById(R.id.fun_tab1).performClick();
        assertEquals("MyDiningTable", shadowOf(activity).getNextStartedActivity().getStringExtra("Component"));
        header.findViewById(R.id.fun_tab2).performClick();
        assertEquals("DieticianIntroduceScreen", shadowOf(activity).getNextStartedActivity().getStringExtra("Component"));
        header.findViewById(R.id.fun_tab3).performClick();
        assertEquals(CourseScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.open_service_view).performClick();
        assertTrue(called.get());
    }
}
