/*
 * Activity for React Native pages that decides what back does: the navigation provider gets the
 * first chance to handle it. If it declines, a page started with the feature action sends the
 * whole task to the background instead of finishing.
 */
package ydk.navigation.page;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import ydk.navigation.Navigation;

public class RNPageActivity extends BaseRNPageActivity {

    private boolean isLoginRootPage() {
        Intent prevStartIntent = getIntent();
        return Content.ACTION_FEATURR.equals(prevStartIntent.getStringExtra(Content.KEY_ACTION));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onBackPressed() {
        //优先处于底部，底部没了，再交给rn
        try {
            // Any exception from looking up or running the provider is swallowed, so back falls
            // through to the checks below.
            if(Navigation.getNavigationProvider().onBackPressed()){
                return;
            }
        }catch (Exception e){}



        if (isLoginRootPage()) {
            moveTaskToBack(true);
            Log.i("xxx", "root page back task");
        }else{
            super.onBackPressed();
        }
    }

}
