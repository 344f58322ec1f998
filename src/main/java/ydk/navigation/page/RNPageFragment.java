/*
 * Builds a fragment for a named component; non-null extras supply the component id and become the
 * arguments, while null extras leave both unset.
 */
package ydk.navigation.page;

import android.os.Bundle;

public class RNPageFragment extends BaseRNPageFragment {

    public static RNPageFragment getInstance(String componentName, Bundle extras) {
        RNPageFragment rnPageFragment = new RNPageFragment();
        rnPageFragment.mComponentName = componentName;
        if (extras != null) {
            rnPageFragment.mComponentId = extras.getString(Content.KEY_ID_COMPONENT);
            rnPageFragment.setArguments(extras);
        }
        return rnPageFragment;
    }



}
