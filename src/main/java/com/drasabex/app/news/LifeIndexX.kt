/*
 * Realtime life indices: one Comfort and one UltravioletX.
 */
package com.drasabex.app.news

import java.io.Serializable

data class LifeIndexX(
    val comfort: Comfort,
    val ultraviolet: UltravioletX
) : Serializable
