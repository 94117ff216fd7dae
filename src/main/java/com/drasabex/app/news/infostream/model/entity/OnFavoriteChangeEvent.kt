package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep
import com.drasabex.app.news.infostream.db.entity.Favorite

/**
 * 收藏增删 (removed = false: added)
 */
@Keep
class OnFavoriteChangeEvent(val removed: Boolean, val item: Favorite?)
