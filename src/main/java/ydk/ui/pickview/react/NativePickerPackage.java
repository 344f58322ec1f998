/*
 * Registers the picker bridge with React Native. createNativeModules returns one
 * NativePickerModule built from the given context. createViewManagers returns an empty list, so no
 * native views are added.
 */
package ydk.ui.pickview.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class NativePickerPackage implements ReactPackage {
	@Nonnull
	@Override
	public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
		return Arrays.<NativeModule>asList(new NativePickerModule(reactContext));
	}

	@Nonnull
	@Override
	public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
		return Arrays.asList();
	}
}
