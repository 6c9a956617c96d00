package ru.sylavan.app.presentation.custom.listener

import android.view.View
import ru.sylavan.app.databinding.AddingToCartSmallBinding

/**
 * Clears the typed quantity of the small add-to-cart control.
 */
class ClearClickListener(
    private val binding: AddingToCartSmallBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.count.text?.clear()
    }
}
