/*
 * Shows a title and a value in two text views. They are filled from XML attributes at inflation
 * and replaced later through setData or the single-text setters.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WTwoLinesTextViewBinding

class TwoLinesTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: WTwoLinesTextViewBinding =
        WTwoLinesTextViewBinding.inflate(LayoutInflater.from(context), this, true).also {
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.TwoLinesTextView,
                    0,
                    0
                ).apply {
                    try {
                        val titleText = getString(0)
                        val valueText = getString(1)
                        // orEmpty turns a missing attribute into an empty string, so the view
                        // starts blank instead of holding null text.
                        it.titleTextView.text = titleText.orEmpty()
                        it.valueTextView.text = valueText.orEmpty()
                    } finally {
                        recycle()
                    }
                }
        }

    fun setData(titleText: String, valueText: String) {
        binding.titleTextView.text = titleText
        binding.valueTextView.text = valueText
    }

    /**
     * This overload keeps a CharSequence as it is, so styled text such as spans survives. A plain
     * String argument resolves to the String overload above.
     */
    fun setData(titleText: String, valueText: CharSequence) {
        binding.titleTextView.text = titleText
        binding.valueTextView.text = valueText
    }

    fun setTitleText(text: String) {
        binding.titleTextView.text = text
    }

    fun setValueText(text: String) {
        binding.valueTextView.text = text
    }
}
