/*
 * Callback for album actions: cancel by type, one selected item, and publish completion.
 */
package com.valdaren.module_common.business.media.album

import com.luck.picture.lib.entity.LocalMedia

interface OnActionListener {
    fun onCancle(type: String)

    fun onSelectResult(localMedia: LocalMedia)
    fun onPublisComplete()
}
