/*
 * Relays cart quantity changes from JavaScript to native code. quantityChange wraps the number in
 * a QuantityChangeEvent and posts it on the default EventBus, where registered subscribers receive
 * it.
 */
package com.melmedor.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.valdaren.shopping.QuantityChangeEvent;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartModule extends ReactContextBaseJavaModule {

    private final String NAME = "ShoppingCartModule";

    public ShoppingCartModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void quantityChange(Integer quantity){
        EventBus.getDefault().post(new QuantityChangeEvent(quantity));
    }

    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }
}
