/*
 * Lets a view holder host a Compose quantity picker inside a ComposeView. Implementers supply the
 * view, a Compose State holding the current product model, and the callbacks. initPicker wires
 * them together, and each recomposition reads the state's value to choose the padding and to pass
 * data and listeners to QuantityPicker. The composition is disposed on detach or pool release and
 * rebuilt on the next attach.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder.ds

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.theme.AppPaddings
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.QuantityPicker
import theme.AppTheme

interface PickerViewHolderDS<M : PickerUIModel> {
    val viewHolderRecyclingEvents: LiveData<RecyclerView.ViewHolder>
    val isOnlineContext: Boolean
    /**
     * This is invoked during composition, so the enabled flag reflects connectivity at the last
     * recomposition rather than at setup.
     */
    val isOnline: () -> Boolean
    val lifecycleOwner: (() -> LifecycleOwner)?
    val ageRestrictionCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?
    val quantityPicker: ComposeView
    val productEntityWithCacheState: State<M>
    val productQuantityListener: (productIM: M, isManualInput: Boolean, productQuantity: Double, event: ChangeQuantityVariant) -> Unit
    val showPickerEventListener: (productIM: M, isVisible: Boolean) -> Unit
    val productLimitEventListener: () -> Unit

    /**
     * Each call registers one more attach listener on quantityPicker.
     */
    fun initPicker() {
        quantityPicker.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                quantityPicker.createComposition()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
        // Disposes the composition when the view detaches or is released from the pool; the attach
        // listener above then rebuilds it when the view returns to a window.
        quantityPicker.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        quantityPicker.setContent {
            AppTheme(false) {
                // Icon states use iconEndPadding unless active is exactly false. For example,
                // QUANTITY_IN_CART_ICON with active null or true gets iconEndPadding, while with
                // active false it gets defaultEndPadding.
                val modifier = when (
                    productEntityWithCacheState.value.pickerState) {
                    PickerState.ADD_TO_CART_BUTTON, PickerState.ONLY_PICKER, PickerState.LOADER ->
                        Modifier.padding(end = AppPaddings.defaultEndPadding).fillMaxWidth()

                    PickerState.ADD_TO_CART_ICON, PickerState.QUANTITY_IN_CART_ICON ->
                        Modifier.padding(
                            end =
                            if (productEntityWithCacheState.value.active == false) AppPaddings.defaultEndPadding else AppPaddings.iconEndPadding
                        ).fillMaxWidth()
                }

                // The goods_not_available string is used only when activeText is null.
                QuantityPicker(
                    modifier = modifier,
                    productEntityWithCache = productEntityWithCacheState.value,
                    notAvailableText = productEntityWithCacheState.value.activeText
                        ?: stringResource(R.string.goods_not_available),
                    enabled = isOnline(),
                    adultCheck = ageRestrictionCheck,
                    changeProductQuantityListener = productQuantityListener,
                    showPickerEventListener = showPickerEventListener,
                    onProductLimitBlock = productLimitEventListener
                )
            }
        }
    }
}
