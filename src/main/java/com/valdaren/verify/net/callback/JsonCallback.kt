package com.valdaren.verify.net.callback

import com.lzy.okgo.callback.AbsCallback
import com.valdaren.verify.model.LzyResponse
import com.valdaren.verify.net.utils.Convert
import okhttp3.Response
import java.lang.reflect.ParameterizedType

/**
 * Reads the reply as the subclass's type argument (e.g. LzyResponse<CaptchaResourceData>); an
 * LzyResponse whose code is not 200 fails the request, so it reaches onError.
 */
abstract class JsonCallback<T> : AbsCallback<T>() {

    override fun convertResponse(response: Response): T {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val body: T = Convert.fromJson(response.body()?.string() ?: "", type)
        if (body is LzyResponse<*> && body.code != 200) throw IllegalStateException("code ${body.code}: ${body.msg}")
        return body
    }
}
