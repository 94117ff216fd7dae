/*
 * Payload-free event; posting it is the whole signal.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
class DeepLinkRemoveEvent
