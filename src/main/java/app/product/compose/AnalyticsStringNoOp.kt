/*
 * Function object that takes a text and optional analytics parameters and does nothing with them.
 */
package app.product.compose

import ru.sylavan.app.domain.analytics.AnalyticsParams2

internal object AnalyticsStringNoOp : (String, AnalyticsParams2?) -> Unit {
    override fun invoke(text: String, params: AnalyticsParams2?) = Unit
}
