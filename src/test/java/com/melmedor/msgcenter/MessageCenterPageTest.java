/*
 * Opens the message centre, lays its list out by hand and collects, in screen order, the title of
 * each row that has one, to check the three fixed rows and that the system-notice row starts the
 * AppSystemNotice component.
 */
package com.melmedor.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmedor.R;
import com.melmedor.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message centre: its three fixed rows; the system-notice row opens the notice page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class MessageCenterPageTest {

    @Test
    public void showsTheFixedRowsAndSystemNoticesOpenTheirPage() {
        MessageCenterPage page = Robolectric.buildActivity(MessageCenterPage.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterPage.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.msg_recycleview);
        // A 4000 px height leaves room for every row, so all of them are bound as children and
        // none is left off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Idling runs the layout and adapter work the page posted, so the children exist before
        // they are walked.
        shadowOf(Looper.getMainLooper()).idle();
        View system = null;
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.msg_title);
            // Rows without a msg_title view are skipped; each title ends with '|', so three rows
            // give the string checked below.
            if (title != null) {
                titles.append(title.getText()).append('|');
                if ("系统通知".contentEquals(title.getText())) {
                    system = list.getChildAt(i);
                }
            }
        }
        assertEquals("系统通知|评论、回复和赞|客服|", titles.toString());
        // system stays null if no row reads 系统通知, but the titles assertion above fails first in
        // that case.
        system.performClick();
        assertEquals("AppSystemNotice", shadowOf(page).getNextStartedActivity().getStringExtra("Component"));
    }
}
