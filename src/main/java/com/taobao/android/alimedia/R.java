package com.taobao.android.alimedia;

public final class R {
    private R() {}
}
