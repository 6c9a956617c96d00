/*
 * A FrameLayout widget that inflates a quantity-picker layout and lets the user step a product's
 * cart quantity up or down. bindItem stores the model in a lateinit field, and the click handlers
 * and focus listener read that field. So bindItem must run before any interaction, or the read
 * throws. Each add or remove computes a new quantity, writes it into the text field, and reports a
 * copy of the model plus the old quantity through changeProductQuantityListener. bindItem also
 * chooses from the model's pickerState which controls are visible. The setters only store the
 * callbacks that the handlers later invoke.
 */
package ru.sylavan.app.presentation.widget.quantitypicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WQuantityPickerBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.round
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder

abstract class QuantityPicker<M : PickerUIModel> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced only by bindItem. The add and remove handlers build copies of it but never store
     * them, so the old quantity they report stays the bound value until the next bind.
     */
    private lateinit var productEntityWithCache: M

    /**
     * Inflates with this view as parent. It is first touched in init, so every child view exists
     * before its listener is attached.
     */
    val binding: WQuantityPickerBinding by lazy { WQuantityPickerBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * The Boolean argument is always false from notifyShowPicker.
     */
    internal var showPickerEventListener: ((M, Boolean) -> Unit)? = null
    internal var productLimitEventListener: (() -> Unit)? = null
    internal var changeProductQuantityListener: ((productEntity: M, increased: Boolean, oldQuantity: Double, changeQuantityEventVariant: ChangeQuantityVariant) -> Unit)? = null
    /**
     * Handed to invokeBlockWithCheck, together with the bound model's isAdultHolder and the add
     * action as the callback.
     */
    internal var ageRestrictionCheck: ((isAdultSpecified: IsAdultSpecified, positiveCallback: () -> Unit) -> Boolean)? = null
    /**
     * Its result is passed to the snackbar's create call. It defaults to false.
     */
    internal var toolbarListenerBlock: () -> Boolean = { false }

    init {
        with(binding) {
            quantityInBasketView.setOnClickListener { notifyShowPicker() }

            // The icon, the button and the plus image all share this lambda, so each goes through
            // the same age check and reports CHANGE_PLUS.
            val onAddToCart = {
                ageRestrictionCheck.invokeBlockWithCheck(productEntityWithCache.isAdultHolder) {
                    onAddToCartIconClicked(ChangeQuantityVariant.CHANGE_PLUS)
                }
            }
            addToCartIcon.setOnClickListener { onAddToCart() }
            addToCartButton.setOnClickListener { onAddToCart() }

            imageViewAdd.setOnClickListener { onAddToCart() }
            imageViewRemove.setOnClickListener { onRemoveFromCartButtonClicked() }

            editTextCount.setOnEditorActionListener { view, _, _ ->
                view.clearFocus()
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs after focus is cleared.
                false
            }

            uom.setOnClickListener { editTextCount.selectAll() }

            editTextCount.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Selecting the whole count means typed digits replace it. The unit label is
                    // shown alongside it.
                    editTextCount.selectAll()
                    with(uom) {
                        isVisible = true
                        text = productEntityWithCache.unitBasketTextFormatted
                    }
                } else {
                    editTextCount.isCursorVisible = false
                }
            }
        }
    }

    private fun notifyShowPicker() {
        showPickerEventListener?.invoke(productEntityWithCache, false)
    }

    /**
     * Notifies the show-picker listener before computing anything. Example: quantity 3,
     * quantityMax 5, new quantity 6, restricted: the model is capped at 5, the snackbar shows, the
     * limit listener fires, and the change is reported with increased true and old quantity 3.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun onAddToCartIconClicked(variant: ChangeQuantityVariant) {
        notifyShowPicker()
        val newIncreasedQuantity = productEntityWithCache.getNewIncreasedQuantity()
        // Compared against the uncapped new value, so a capped step still counts as an increase.
        val increased = newIncreasedQuantity > (productEntityWithCache.quantity ?: 0.0)
        val updatedModel: PickerUIModel
        // A missing quantityMax is treated as 1.0. Products without restrictions are never capped.
        if (newIncreasedQuantity > (productEntityWithCache.quantityMax ?: 1.0) && productEntityWithCache.isHasRestrictions) {
            // Restricted products are capped at the maximum quantity and the user is notified
            updatedModel = productEntityWithCache.makeCopy<PickerUIModel>(quantity = productEntityWithCache.quantityMax)!!
            binding.editTextCount.setText(updatedModel.userFriendlyQuantityMax)
            SnackbarNotificationBuilder()
                .fromOptions(SnackBarMessageOptions.QUANTITY_OF_ITEMS)
                .create(binding.root, toolbarListenerBlock())
                .show()
            productLimitEventListener?.invoke()
        } else {
            updatedModel = productEntityWithCache.makeCopy<PickerUIModel>(quantity = newIncreasedQuantity)!!
            binding.editTextCount.setText(updatedModel.userFriendlyQuantity)
        }
        // makeCopy is typed as PickerUIModel, and the cast assumes the copy has the widget's model
        // type M.
        changeProductQuantityListener?.invoke(
            updatedModel as M,
            increased,
            productEntityWithCache.quantity ?: 0.0,
            variant
        )
    }

    @Suppress("UNCHECKED_CAST")
    internal fun onRemoveFromCartButtonClicked() {
        notifyShowPicker()
        // Example: quantity 1.5 and basketStep 0.5 give 1.0. Quantity 0.3 and step 0.5 give a
        // negative value, which is clamped to 0.0.
        var newQuantity = ((productEntityWithCache.quantity ?: 0.0) - productEntityWithCache.basketStep).round(2)
        if (newQuantity < 0.0) {
            newQuantity = 0.0
        }
        // Quantities below the minimal order volume remove the product entirely
        if (newQuantity < productEntityWithCache.orderMinVolume) {
            newQuantity = 0.0
        }
        val updatedModel = productEntityWithCache.makeCopy<PickerUIModel>(quantity = newQuantity)!!
        binding.editTextCount.setText(updatedModel.userFriendlyQuantity)
        // Always reported as a decrease with CHANGE_MINUS, even when the quantity is already 0.0
        // and stays unchanged.
        changeProductQuantityListener?.invoke(
            updatedModel as M,
            false,
            productEntityWithCache.quantity ?: 0.0,
            ChangeQuantityVariant.CHANGE_MINUS
        )
    }

    /**
     * Caches the model, then refreshes the texts and control visibility from it.
     */
    fun bindItem(itemToBind: M) {
        productEntityWithCache = itemToBind
        with(binding) {
            editTextCount.setText(productEntityWithCache.userFriendlyQuantity)
            maxQuantityText.setText(productEntityWithCache.userFriendlyQuantity)
            maxQuantitySubtitle.setText(productEntityWithCache.unitBasketTextFormatted)
            uom.setText(productEntityWithCache.unitBasketTextFormatted)
            // noAvailableButton is shown only when active is false. active must be non-null, or
            // the !! throws.
            noAvailableButton.visibleOrGone(!productEntityWithCache.active!!)
            productEntityWithCache.activeText?.let { text ->
                noAvailableButton.setText(
                    text
                )
            }

            // Only the opacity reflects isAddButtonEnable.
            imageViewAdd.alpha = if (productEntityWithCache.isAddButtonEnable) 1.0f else 0.5f

            // QUANTITY_IN_CART_ICON, ADD_TO_CART_ICON and ADD_TO_CART_BUTTON show their control
            // only when active == true. Those three branches leave inputContainer, progress and
            // the enabled flags as earlier binds left them.
            when (productEntityWithCache.pickerState) {
                PickerState.QUANTITY_IN_CART_ICON -> {
                    quantityInBasketView.isVisible = productEntityWithCache.active == true
                    addToCartButton.isVisible = false
                    picker.isVisible = false
                    addToCartIcon.isVisible = false
                }

                PickerState.ONLY_PICKER -> {
                    picker.isVisible = true
                    inputContainer.isVisible = true
                    progress.isVisible = false

                    addToCartIcon.isVisible = false
                    addToCartButton.isVisible = false
                    quantityInBasketView.isVisible = false

                    imageViewAdd.isEnabled = true
                    imageViewRemove.isEnabled = true
                }

                // The progress indicator replaces the input, and both step buttons are disabled
                // while it shows.
                PickerState.LOADER -> {
                    picker.isVisible = true
                    inputContainer.isVisible = false
                    progress.isVisible = true

                    addToCartIcon.isVisible = false
                    addToCartButton.isVisible = false
                    quantityInBasketView.isVisible = false

                    imageViewAdd.isEnabled = false
                    imageViewRemove.isEnabled = false
                }

                PickerState.ADD_TO_CART_ICON -> {
                    addToCartIcon.isVisible = productEntityWithCache.active == true
                    addToCartButton.isVisible = false
                    picker.isVisible = false
                    quantityInBasketView.isVisible = false
                }

                PickerState.ADD_TO_CART_BUTTON -> {
                    addToCartButton.isVisible = productEntityWithCache.active == true
                    addToCartIcon.isVisible = false
                    picker.isVisible = false
                    quantityInBasketView.isVisible = false
                }
            }
        }
    }

    fun setAgeRestrictionCheck(ageRestrictionCheckToSet: ((isAdultSpecified: IsAdultSpecified, positiveCallback: () -> Unit) -> Boolean)?) {
        ageRestrictionCheck = ageRestrictionCheckToSet
    }

    fun setChangeProductQuantityListener(listener: (productEntity: M, increased: Boolean, oldQuantity: Double, changeQuantityEventVariant: ChangeQuantityVariant) -> Unit) {
        changeProductQuantityListener = listener
    }

    fun setContext(isOnline: Boolean) {
        with(binding) {
            // isOnline selects the store icon and cart title. Otherwise the shopping-list icon and
            // title are used.
            addToCartIcon.setImageResource(if (isOnline) R.drawable.ic_online_store else R.drawable.ic_add_to_shopping_list_button)
            addToCartButton.text = context.getString(if (isOnline) R.string.add_to_cart_title else R.string.add_to_shopping_list)
        }
    }

    fun setProductLimitEventListener(listener: (() -> Unit)?) {
        productLimitEventListener = listener
    }

    fun setShowPickerEventListener(showPickerEventListener: ((M, Boolean) -> Unit)?) {
        this.showPickerEventListener = showPickerEventListener
    }

    fun setToolbarListenerBlock(block: () -> Boolean) {
        toolbarListenerBlock = block
    }

    companion object
}
