package ydk.ui.pickview.react;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

import ydk.ui.pickview.builder.SingleOptionsPickerBuilder;
import ydk.ui.pickview.view.SingleOptionsPickerView;

/**
 * Shows a native single-column picker for JS and resolves the pick.
 */
public class NativePickerModule extends ReactContextBaseJavaModule {

    public NativePickerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "NativePickerModule";
    }

    /**
     * params: {title, data: [text...], selectedIndex}. Resolves {index, value} on confirm; rejects
     * with "cancel" on cancel, and when there is no activity to show it on.
     */
    @ReactMethod
    public void showPicker(ReadableMap params, final Promise promise) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject("500", "current activity is null");
            return;
        }
        final String title = params.hasKey("title") ? params.getString("title") : null;
        final int selectedIndex = params.hasKey("selectedIndex") ? params.getInt("selectedIndex") : 0;
        final List<String> data = new ArrayList<>();
        ReadableArray array = params.hasKey("data") ? params.getArray("data") : null;
        for (int i = 0; array != null && i < array.size(); i++) {
            data.add(array.getString(i));
        }
        UiThreadUtil.runOnUiThread(() -> {
            SingleOptionsPickerBuilder builder = new SingleOptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
                WritableMap result = Arguments.createMap();
                result.putInt("index", options1);
                result.putString("value", data.get(options1));
                promise.resolve(result);
            });
            builder.setTitleText(title);
            builder.addOnCancelClickListener(v -> promise.reject("cancel", "cancel"));
            SingleOptionsPickerView<String> picker = builder.build();
            picker.setPicker(data);
            picker.setSelectOptions(selectedIndex);
            picker.show();
        });
    }
}
