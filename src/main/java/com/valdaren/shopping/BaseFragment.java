/*
 * Turns fragment visibility-hint changes and pause/resume into onAppear and onDisappear callbacks
 * for subclasses, with pendingResume carrying an appearance that must wait for the next onResume.
 */
package com.valdaren.shopping;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * Null until the first hint arrives; that first call only records the value and fires nothing.
     */
    private Boolean visibleToUser = null;
    private boolean pendingResume = false;

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser != null && visibleToUser) {
            onDisappear();
            // Lets onResume fire onAppear again when the fragment returns while still visible.
            pendingResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResume) {
            onAppear();
            pendingResume = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (visibleToUser == null) {
            visibleToUser = isVisibleToUser;
            return;
        }

        if (isVisibleToUser) {
            if (!visibleToUser) {
                if (getActivity() == null || getActivity().getApplication() == null) {
                    // With no activity or application yet, the appearance is deferred to onResume
                    // instead of fired now.
                    pendingResume = true;
                } else {
                    onAppear();
                }
            }
        } else {
            if (visibleToUser) {
                if (getActivity() != null && getActivity().getApplication() != null) {
                    onDisappear();
                }
            }
        }

        visibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected void onDisappear() {

    }

    protected void onAppear() {

    }
}
