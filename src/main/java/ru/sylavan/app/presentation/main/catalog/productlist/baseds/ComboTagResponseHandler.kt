/*
 * Singleton callback taking a ComboTagResponse and an Int; invoke discards both and does nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.model.response.ComboTagResponse

object ComboTagResponseHandler : Lambda<Unit>(2), Function2<ComboTagResponse, Int, Unit> {
    override fun invoke(p1: ComboTagResponse, p2: Int) {}
}
