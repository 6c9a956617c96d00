package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.presentation.listeners2.CartClickListener
import app.presentation.listeners2.DecreaseQuantityClickListener
import app.presentation.listeners2.FindChangesClickListener
import app.presentation.listeners2.FocusInputClickListener
import app.presentation.listeners2.IncreaseQuantityClickListener
import app.presentation.listeners2.QuantityFocusChangeListener
import ru.sylavan.app.databinding.AddingToCartQrScreenViewBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.extension.android.view.visibleOrGone

/**
 * Quantity control of a cart row: minus, the typed quantity and plus, or, for a product that is
 * not available, the block that opens its replacements. The changes go to [listener]; the view
 * changes no basket itself.
 */
class AddToCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: AddingToCartQrScreenViewBinding =
        AddingToCartQrScreenViewBinding.inflate(LayoutInflater.from(context), this)

    private var buttonListener: AddToCartButtonListener? = null

    val listener: AddToCartButtonListener?
        get() = buttonListener

    fun setListener(listener: AddToCartButtonListener) {
        buttonListener = listener
    }

    /**
     * Shows [localProduct]'s quantity and points the controls at it; a quantity of zero makes plus
     * the first add. A typed quantity is committed when the field loses focus.
     */
    fun renderWith(localProduct: LocalProduct, isBottomToolbarVisibleBlock: () -> Boolean = { false }) {
        with(binding) {
            editTextCount.setText(localProduct.userFriendlyQuantity)
            minusImage.setOnClickListener(DecreaseQuantityClickListener(localProduct, this@AddToCartButton))
            plusImage.setOnClickListener(
                if (localProduct.quantity > 0) IncreaseQuantityClickListener(localProduct, this@AddToCartButton)
                else CartClickListener(0, localProduct, this@AddToCartButton)
            )
            counterContainer.setOnClickListener(FocusInputClickListener(this@AddToCartButton, 0))
            editTextCount.onFocusChangeListener =
                QuantityFocusChangeListener(this@AddToCartButton, localProduct, isBottomToolbarVisibleBlock)
            goodsNotAvailableContainer.setOnClickListener(FindChangesClickListener(localProduct, this@AddToCartButton))
        }
    }

    /**
     * An available product shows the counter; any other shows the replacements block, whose click
     * runs [onFindReplacementsClick] when given, else reports the product to [listener].
     */
    fun setProductResolveState(isAvailable: Boolean, onFindReplacementsClick: (() -> Unit)? = null) {
        binding.counterContainer.visibleOrGone(isAvailable)
        binding.goodsNotAvailableContainer.visibleOrGone(!isAvailable)
        onFindReplacementsClick?.let { onClick ->
            binding.goodsNotAvailableContainer.setOnClickListener { onClick() }
        }
    }

    interface AddToCartButtonListener {
        fun onQuantityEdited(
            localProductUpdate: LocalProduct,
            isUpdating: Boolean,
            prevQuantity: Double?,
            changeQuantitySource: ChangeQuantityVariant,
        )

        fun onItemDeleted(
            localProduct: LocalProduct,
            prevQuantity: Double?,
            changeQuantitySource: ChangeQuantityVariant,
        )

        fun onItemFindChangesClicked(localProduct: LocalProduct) {
        }

        fun productLimitEventListener()
    }

    /** The button's caption ("add to cart" or "add to list"), given to its add control. */
    var title: CharSequence?
        get() = binding.plusImage.contentDescription
        set(value) {
            binding.plusImage.contentDescription = value
        }
}
