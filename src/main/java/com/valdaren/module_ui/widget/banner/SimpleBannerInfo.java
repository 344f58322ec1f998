package com.valdaren.module_ui.widget.banner;

/** A banner item: gives the url (or other model) its page shows. */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
