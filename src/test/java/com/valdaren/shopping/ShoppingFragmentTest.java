package com.valdaren.shopping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.melmedor.react.module.ShoppingCartModule;
import com.valdaren.shopping.cache.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.melmedor.TestApplication.class)
public class ShoppingFragmentTest {

    /** JS's ShoppingCartModule.quantityChange(3) shows 3 on the shopping tab's cart dot; 0 hides it. */
    @Test
    public void cartQuantityFromJsShowsOnTheCartDot() {
        CacheHelper.getInstance().prepare(RuntimeEnvironment.getApplication()); // as MainApplication does
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShoppingFragment fragment = ShoppingFragment.getInstance("shop");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView dot = fragment.getView().findViewById(R.id.shopping_cart_dot);
        ShoppingCartModule cart = new ShoppingCartModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        cart.quantityChange(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", dot.getText().toString());
        assertEquals(View.VISIBLE, dot.getVisibility());

        cart.quantityChange(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }
}
