// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.session.fragment.MessageFragment.
package com.netease.nim.uikit.business.session.fragment;

import com.netease.nim.uikit.common.fragment.TFragment;

/** The message screen fragment of a session. */
public class MessageFragment extends TFragment {
}
