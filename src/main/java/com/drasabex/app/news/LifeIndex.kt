/*
 * Daily life indices, one list per kind, each element keyed by date.
 */
package com.drasabex.app.news

import java.io.Serializable

data class LifeIndex(
    val carWashing: List<CarWashing>,
    val coldRisk: List<ColdRisk>,
    val ultraviolet: List<Ultraviolet>
) : Serializable
