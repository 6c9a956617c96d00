/*
 * A horizontal row that shows an ingredient and its value. It inflates its layout directly into
 * itself and adds equal top and bottom padding taken from the margin_small dimension. setValueText
 * replaces only the value label.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WIngredientViewBinding
import ru.sylavan.app.extension.android.view.updatePadding

class IngredientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ingredientBinding = WIngredientViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        // getDimensionPixelSize converts the dimension to whole pixels for the padding call.
        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.margin_small)
        updatePadding(top = verticalPadding, bottom = verticalPadding)
    }

    fun setValueText(text: String) {
        ingredientBinding.ingredientValue.text = text
    }
}
