package ru.sylavan.app.presentation.product.root

import android.view.HapticFeedbackConstants
import android.widget.CompoundButton

/** The favourite button's toggle: a tap by the user is felt (a state set from the product is not). */
class ProductFragmentCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) buttonView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    companion object {
        @JvmField
        val INSTANCE = ProductFragmentCheckedChangeListener()
    }
}
