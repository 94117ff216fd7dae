/*
 * Two activation kinds, SYS and CUSTOM, carrying no further data.
 */
package com.drasabex.app.news.infostream.business.analysis

/**
 * 激活类型：系统激活 / 自定义激活
 */
enum class ActiveType {
    SYS, CUSTOM
}
