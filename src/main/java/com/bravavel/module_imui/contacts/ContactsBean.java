/*
 * Contact list entry that wraps an IMUser and gives its user name to the index base classes as the
 * text to compare.
 */
package com.bravavel.module_imui.contacts;

import com.bravavel.module_imui.contacts.IndexBar.bean.BaseIndexPinyinBean;
import com.valdaren.im.db.datatable.IMUser;

/**
 * 通讯录联系人
 */

public class ContactsBean extends BaseIndexPinyinBean {

    private IMUser imUser;

    public IMUser getIMUser() {
        return imUser;
    }

    public ContactsBean() {
    }

    public ContactsBean(IMUser imUser) {
        this.imUser = imUser;
    }

    public void setIMUser(IMUser imUser) {
        this.imUser = imUser;
    }

    /**
     * imUser must be set, through the constructor or setIMUser, before this is called.
     */
    @Override
    public String getTarget() {
        return imUser.getUserName();
    }
}
