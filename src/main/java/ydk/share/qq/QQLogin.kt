package ydk.share.qq

import android.content.Intent

/**
 * Request code of the QQ sign-in screen. The QQ sign-in service is not part of this build, so no
 * sign-in is ever pending and its results have nothing to complete.
 */
class QQLogin {
    companion object {
        private const val REQUEST_CODE = 0x2b67

        fun getQQLoginRequestCode(): Int = REQUEST_CODE

        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?) {
        }
    }
}
