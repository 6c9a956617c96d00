/*
 * Renders the cart screen by handing a modifier chain, two derived flags and three cart-specific
 * lambdas to MoreFragmentDSKt.ScrollableScreenBuilder. The modifier chain starts from the theme
 * colors looked up through the composer and then adds padding. The screen action, slot content and
 * scrollable factory each wrap the same CartFragmentDS. CartScreenBody receives the UI state, the
 * list state argument, the computed dirty flags and almost every callback. The class is itself a
 * three-argument composable lambda whose only input beyond the composer and flags is the list
 * state.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.main.more.sections.MoreFragmentDSKt
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

/**
 * defaultFlags and changedFlags are only used to pack the builder's flags. onRefresh and
 * contentPadding go only to the builder, onNavigate goes to both the builder and CartScreenBody,
 * and the remaining callbacks reach only CartScreenBody.
 */
class CartScreenContent(
    private val showFooter: Boolean,
    private val uiState: CartContract.UiState,
    private val contentPadding: zx.e_2,
    private val onRefresh: Function0<Unit>,
    private val onNavigate: Function1<CommonNavigation, Unit>,
    private val defaultFlags: Int,
    private val changedFlags: Int,
    private val cartFragment: CartFragmentDS,
    private val onCheckoutClick: Function0<Unit>,
    private val onSummaryClick: Function1<Summary, Unit>,
    private val appContext: AppContext,
    private val onProductClick: Function2<LocalProduct, Boolean, Unit>,
    private val onAdultCheck: Function2<IsAdultSpecified, Function0<Unit>, Boolean>,
    private val onCartOpen: Function0<Unit>,
    private val onQuantityChange: Function4<LocalCartProductPickerModel, Boolean, Double, ChangeQuantityVariant, Unit>,
    private val onPickerChange: Function2<PickerUIModel, Boolean, Unit>,
    private val onProductRemove: Function1<LocalProduct, Unit>,
    private val eventKey: androidx.compose.runtime.MutableState<String>,
    private val dialogEvent: androidx.compose.runtime.MutableState<String>,
    private val bannerState: androidx.compose.runtime.MutableState<gx.b_2>,
    private val onProductOpen: Function1<LocalProduct, Unit>,
    private val onTrackProductCardClick: Function2<LocalCartProductPickerModel, TrackProductCardData, Unit>,
    private val onClearCartClick: Function0<Unit>,
    private val onPromoClick: Function0<Unit>,
    private val onOrderClick: Function0<Unit>,
) : Lambda<Unit>(3), Function3<n1.g0_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(lazyListState: n1.g0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // A caller-supplied bit under 0xe is kept as is; only when those bits are all zero does
        // dirty gain 4 or 2, depending on composer.L(lazyListState). Example: changed=0 and L true
        // gives dirty=4.
        val dirty = (changed and 0xe).let {
            if (it == 0) changed or (if (composer.L(lazyListState)) 4 else 2)
            else changed
        }
        // On this early return nothing below runs, so none of the lambdas or the modifier chain
        // are rebuilt.
        if ((dirty and 0x5b) == 18 && composer.k()) {
            composer.E()
            return
        }
        composer.v(1551968104)
        val colors = composer.y(ux.a_2.a_5) as ux.c_2
        composer.J()
        // The chain begins with the step built from colors.a and then adds the uniform and bottom
        // paddings; reordering these steps changes which area the colors.a step covers.
        val background = androidx.compose.foundation.a_2.b(Modifier, colors.a, b3.e2_2.a)
        val padded = androidx.compose.foundation.layout.f_2.h(background, ux.h_2.i)
        val bottomPadded = androidx.compose.foundation.layout.f_2.l(padded, 0.0f, 0.0f, 0.0f, gx.z_2.a, 7)
        val modifier2 = bottomPadded.then(androidx.compose.foundation.layout.g_2.a)
        val modifier3 = modifier2.then(androidx.compose.foundation.layout.g_2.b)

        // The footer is hidden during the first opening even when showFooter is true;
        // showFooter=true with isFirstOpening=true gives false.
        val showFooter1 = showFooter && !uiState.isFirstOpening
        // First-opening mode passes on only while productsGrouped is empty; once any grouped
        // product exists it is false, even if uiState.isFirstOpening is still true.
        val isFirstOpening = uiState.isFirstOpening && uiState.productsGrouped.isEmpty()
        val screenAction = CartScreenAction(cartFragment)
        // The slot content and the body are each wrapped with its own fixed integer key,
        // -794976515 here and -873356668 below, and these keys differ.
        val slotContent = p2.c_2.b(-794976515, composer, CartScreenSlotContent(cartFragment))
        val screenableContent = CartScreenScrollableFactory(cartFragment, null)
        // The body gets dirty rather than changed, so it sees the bits added above for
        // lazyListState.
        val content = p2.c_2.b(
            -873356668,
            composer,
            CartScreenBody(
                uiState,
                lazyListState,
                dirty,
                cartFragment,
                onNavigate,
                onCheckoutClick,
                onSummaryClick,
                appContext,
                onProductClick,
                onAdultCheck,
                onCartOpen,
                onQuantityChange,
                onPickerChange,
                onProductRemove,
                eventKey,
                dialogEvent,
                bannerState,
                onProductOpen,
                onTrackProductCardClick,
                onClearCartClick,
                onPromoClick,
                onOrderClick,
            ),
        )
        // Parts are OR-ed: defaultFlags shifted right 12 and masked to 0x70000, the constant
        // 0x40C00200, and changedFlags shifted left 24 and masked to 0xE000000. Example:
        // defaultFlags=0x70000000 contributes 0x70000, and changedFlags=2 contributes 0x2000000.
        val flags =
            (defaultFlags shr 12 and 0x70000) or
                    0x40C00200 or
                    (changedFlags shl 24 and 0xE000000)
        MoreFragmentDSKt.ScrollableScreenBuilder(
            null,
            modifier3,
            contentPadding,
            showFooter1,
            isFirstOpening,
            onRefresh,
            screenAction,
            slotContent,
            onNavigate,
            screenableContent,
            content,
            composer,
            flags,
            6,
            1,
        )
    }
}
