/*
 * Builds a purchase-method interceptor that records in the shared flag whether the solution is
 * REFRESH, then reports the event and its source.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import kotlin.jvm.internal.Ref
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam

private typealias ItemClickInterceptor = (PurchaseMethodSolutionParam?, String?, String) -> Unit

@JvmSynthetic
internal fun PurchaseMethodHandler(purchaseFlag: Ref.BooleanRef, fragment: ProductFragmentDS): ItemClickInterceptor {
    return { solution, event, source ->
        purchaseFlag.element = solution == PurchaseMethodSolutionParam.REFRESH
        fragment.viewModel.trackProductAvailable(event.orEmpty(), source)
    }
}
