/*
 * Shows one of three exclusive states for a product: an add button (downSmall), an editable
 * counter (contentLayout) or a read-only basket quantity (rootLayout). renderWith fills the texts
 * and picks a state, consulting the shared pickerVisibilityValueHashMap so an open counter
 * survives re-rendering. showCounter marks the product there and starts a three-second timer whose
 * callback clears the mark and falls back by quantity. A text watcher greys the plus icon once the
 * typed amount reaches the product maximum.
 */
package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.sylavan.app.presentation.custom.listener.AddToCartClickListener
import ru.sylavan.app.presentation.custom.listener.ClearClickListener
import ru.sylavan.app.presentation.custom.listener.EditTextFocusListener
import ru.sylavan.app.presentation.custom.listener.EditorActionListener
import ru.sylavan.app.presentation.custom.listener.MinusClickListener
import ru.sylavan.app.presentation.custom.listener.PlusClickListener
import ru.sylavan.app.presentation.custom.listener.QuantityInBasketClickListener
import ru.sylavan.app.R
import ru.sylavan.app.databinding.AddingToCartSmallBinding
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class AddToCartButtonSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: AddingToCartSmallBinding =
        AddingToCartSmallBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: AddToCartButton.AddToCartButtonListener? = null
    /**
     * Read at each use; being lateinit, it must be assigned before the first text change, since
     * renderWith's setText fires the watcher that reads it.
     */
    lateinit var product: () -> LocalProduct?
    private var pickerActive = true
    /**
     * Replaced on each showCounter call, so the timer runs the closure from the latest call.
     */
    private var pickerCallback: (() -> Unit)? = null

    // Runs the picker callback once, three seconds after the counter was shown
    private val pickerTimer: CountDownTimer? by lazy {
        // Interval equals duration, so only onFinish matters; lazy creates one timer per view that
        // each showCounter starts.
        object : CountDownTimer(3000, 3000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (pickerActive) {
                    pickerCallback?.invoke()
                }
            }
        }
    }

    init {
        binding.count.addTextChangedListener(getTextWatcher())
        // The cancel view gets the plus handler and down the minus handler; the watcher below
        // swaps the icon on cancel to match.
        binding.downSmall.setOnClickListener(AddToCartClickListener(this, binding))
        binding.cancel.setOnClickListener(PlusClickListener(this))
        binding.down.setOnClickListener(MinusClickListener(this))
        binding.linearLayout.setOnClickListener(ClearClickListener(binding))
        binding.rootLayout.setOnClickListener(QuantityInBasketClickListener(this))
        binding.count.setOnEditorActionListener(EditorActionListener)
        binding.count.setOnFocusChangeListener(EditTextFocusListener(this, binding))
    }

    fun addIconBackground(addBackground: Boolean) {
        if (addBackground) {
            binding.downSmall.setBackgroundResource(R.drawable.bg_rounded_8_ultralight_grey_color)
        }
    }

    fun showAddToCartButton() {
        binding.downSmall.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
    }

    fun showCounter() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.downSmall.visibility = View.GONE
        binding.rootLayout.visibility = View.GONE
        // On timeout, a quantity above zero such as 2 shows the basket state and 0 shows the add
        // button; a null product changes nothing.
        pickerCallback = {
            product.invoke()?.let { product ->
                pickerVisibilityValueHashMap?.set(product.id, false)
                if (product.quantity > 0) {
                    showQuantityInBasket()
                } else {
                    showAddToCartButton()
                }
            }
        }
        // Marks this id as showing the counter so a renderWith during the timeout reopens it; with
        // a null map nothing is remembered.
        product.invoke()?.let { product ->
            pickerVisibilityValueHashMap?.set(product.id, true)
        }
        pickerTimer?.start()
    }

    fun showQuantityInBasket() {
        binding.rootLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        binding.downSmall.visibility = View.GONE
    }

    fun renderWith(localProduct: LocalProduct?) {
        localProduct?.also {
            it.userFriendlyQuantity.also { quantity ->
                binding.count.setText(quantity)
                binding.inactiveCount.text = quantity
            }
            binding.title.text = it.unitPriceText
            binding.inactiveUom.text = it.unitPriceText
            // The mark beats quantity: a product marked true shows the counter and starts the
            // timer again even with quantity 0.
            if (pickerVisibilityValueHashMap?.get(it.id) == true) {
                showCounter()
            } else {
                if (it.quantity > 0) {
                    showQuantityInBasket()
                } else {
                    showAddToCartButton()
                }
            }
            binding.count.text?.also { editable ->
                binding.count.setSelection(editable.length)
            }
        }
    }

    fun setIcon(selectedReceivingMethod: SelectedReceivingMethod) {
        binding.downSmall.setImageResource(selectedReceivingMethod.pickerIcon)
    }

    var pickerVisibilityValueHashMap: HashMap<String, Boolean>? = null

    companion object {
    }

    private fun getTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // "1,5" parses to 1.5; empty or unparsable text counts as 1.0, and a null product
                // makes the maximum 1.0.
                val quantity = binding.count.text?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 1.0
                val maxQuantity = product.invoke()?.maxQuantity ?: 1.0
                // Equal reaches the limit: with maxQuantity 10, "10" shows the disabled plus icon
                // and "9,5" the enabled one.
                if (quantity >= maxQuantity) {
                    binding.cancel.setImageResource(R.drawable.ic_plus_disabeled)
                } else {
                    binding.cancel.setImageResource(R.drawable.ic_plus)
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        }
    }
}
