package com.alralin.empay

import com.alralin.empay.model.EMPayResponse

/**
 * 网络请求结果；请求失败时 response 的 code 为 -1
 */
internal interface IEMNetCallback {

    fun onResult(response: EMPayResponse?)
}
