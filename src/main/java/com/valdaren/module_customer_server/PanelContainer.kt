/*
 * Bundles the host activity with the proxy the message panel calls back.
 */
package com.valdaren.module_customer_server

import android.app.Activity

data class PanelContainer(var activity: Activity,
                              var proxy: PanelProxy)
