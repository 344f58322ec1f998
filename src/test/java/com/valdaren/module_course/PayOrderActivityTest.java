/*
 * Opens PayOrderActivity with a CourseInfo extra for a user whose shell account holds 5000, and
 * waits for the price and balance texts. It then pays through the password dialog by finding the
 * digit keys in the dialog's view tree. Afterwards the activity must finish and start a result
 * screen with payResult 3, and the course order it created must share its payNo with the recorded
 * pay attempt.
 */
package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.module_course.model.CourseInfo;
import com.valdaren.module_course.ui.activity.PayOrderActivity;
import com.valdaren.module_ui.widget.password_dialog.PasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Buying a course: the order is made, the pay password is asked, and the billing stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class PayOrderActivityTest {

    /**
     * Searches the view tree depth first, checking each view before its children, for a TextView
     * whose text equals digit. It returns the first match in child order, or null when none
     * matches.
     */
    private static TextView key(View root, String digit) {
        if (root instanceof TextView && digit.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = key(((ViewGroup) root).getChildAt(i), digit);
                if (found != null) {
                    return found;
                }
            }
        }
        // A null return makes the caller's performClick throw, so a missing key fails the test.
        return null;
    }

    @Test
    public void paymentAnswersUnpaid() throws Exception {
        BackendServer server = TestApplication.server();
        // num 5000 is shown later as "50营养贝", so the balance is displayed divided by 100.
        server.put("shellAccount", JsonParser.parseString("{userId:42,num:5000}").getAsJsonObject());
        TestApplication.login(42, "Lin", "1");
        Gson gson = new Gson();
        // Gson's lenient parsing accepts this JSON; coursePrice 1200 is shown as 12 on the pay
        // button.
        CourseInfo course = gson.fromJson("{kid:5,theme:'T',coursePrice:1200,lecturer:3,courseType:1}", CourseInfo.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("courseType", 1).putExtra("courseInfo", course);
        PayOrderActivity activity = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        Button pay = activity.findViewById(R.id.pay_order_bt);
        // 1200 / 100 = 12, the price in the confirm button's text.
        assertTrue(await(() -> "确认支付 12 营养贝".equals(pay.getText().toString())));
        TextView balance = activity.findViewById(R.id.pay_order_tv_balance);
        assertTrue(await(() -> "50营养贝".equals(balance.getText().toString())));

        pay.performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof PasswordDialog));
        View keys = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The six taps fill the password, and a full password is what sends the payment.
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) {
            key(keys, digit).performClick();
        }

        // The activity finishes on its own after payment, so the test waits for it.
        assertTrue(await(activity::isFinishing));
        Intent result = shadowOf(activity).getNextStartedActivity();
        // "NPLessonPayResult" is the Component extra of the started result screen.
        assertEquals("NPLessonPayResult", result.getStringExtra("Component"));
        assertEquals(3, result.getIntExtra("payResult", 0));
        JsonObject order = server.all("courseOrder").get(0);
        assertEquals(5L, order.get("courseKid").getAsLong());
        // The shared payNo links the stored order to the pay attempt the backend recorded.
        assertEquals(order.get("payNo").getAsString(), server.all("payAttempt").get(0).get("payNo").getAsString());
    }
}
