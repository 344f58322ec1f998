/*
 * Shows the role selection layout and reads the logged-in user's id as a Long, which is null when
 * the login info or its userId is null.
 */
package com.braneria.webrtc.ui.activity

import android.app.Activity
import android.os.Bundle

import com.braneria.webrtc.R
import com.valdaren.database.DAOManager

class SelectRoleActivity : Activity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_role)


        var userId = DAOManager.getInstance().loginServ.loginUserInfo?.userId?.toLong()

    }


}
