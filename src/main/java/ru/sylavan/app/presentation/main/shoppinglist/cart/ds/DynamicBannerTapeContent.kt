/*
 * Box-scoped composable that draws the supplied dynamic banner content only when the UI state's
 * banner tape sits in the DYNAMIC slot.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.model.CartBannerTapeSlot
import ru.sylavan.app.domain.model.CartBannerTapeEntity
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

class DynamicBannerTapeContent(
    private val uiState: CartContract.UiState,
    private val dynamicBannerContent: p2.a_2,
) : Lambda<Unit>(3), Function3<n1.d_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(boxScope: n1.d_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.k()) {
            composer.E()
            return
        }
        val bannerTape: CartBannerTapeEntity? = this.uiState.bannerTape
        // A null bannerTape makes the safe call yield null, which never equals DYNAMIC, so nothing
        // is drawn; any other slot value also draws nothing.
        if (bannerTape?.slotPosition == CartBannerTapeSlot.DYNAMIC) {
            dynamicBannerContent.invoke(composer, 0)
        }
    }
}
