/*
 * Generic API result: a failure code with a message, or data that may be null.
 */
package com.alralin.empay.net

/**
 * 接口请求结果
 */
internal interface IEMApiCallback<T> {

    fun onApiFail(code: Int, msg: String)

    fun onApiSuccess(data: T?)
}
