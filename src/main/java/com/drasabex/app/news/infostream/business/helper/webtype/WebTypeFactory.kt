/*
 * Maps a web type string from the constants below to the strategy that reads that page's title and
 * address.
 */
package com.drasabex.app.news.infostream.business.helper.webtype

class WebTypeFactory {

    companion object{
        const val NORMAL = "normal"
        const val DETAIL = "detail"
        const val PRIVACY = "privacy"
        const val AGREEMENT = "agreement"
    }

    fun create(wetType: String): IWebType {
        return when (wetType) {
            NORMAL -> NormalStrategy()
            DETAIL -> DetailStrategy()
            PRIVACY -> PrivacyAgreementStrategy()
            // PRIVACY and AGREEMENT share one strategy. That strategy picks its page from the
            // intent's "index", not from this string. Unknown strings fall back to NormalStrategy.
            AGREEMENT -> PrivacyAgreementStrategy()
            else -> NormalStrategy()
        }
    }
}
