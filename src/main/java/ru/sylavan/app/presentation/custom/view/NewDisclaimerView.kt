/*
 * Shows an informational text with a tintable icon. Setting text turns literal "/n" sequences into
 * real line breaks, and reading it returns what the text view currently holds. setIconTint
 * resolves a color resource through ContextCompat and applies it as the icon's tint list.
 */
package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.sylavan.app.databinding.WDisclaimerBinding

class NewDisclaimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: WDisclaimerBinding = WDisclaimerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * A value read back contains real line breaks, not the "/n" sequences that were set.
     */
    var text: String
        get() = binding.infoText.text.toString()
        set(value) {
            // Turns literal "/n" sequences into line breaks
            val formattedString = value.replace("/n", "\n")
            binding.infoText.setText(formattedString)
        }

    fun setIconTint(@ColorRes iconTintColor: Int) {
        binding.infoIcon.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, iconTintColor))
    }

    /**
     * Fixed list of disclaimer code strings, shared by all instances.
     */
    companion object {
        val disclaimerCodeList: List<String> =
            arrayOf(
                "alcohol",
                "tabacco",
                "fireworks",
                "18+",
                "energy").toList()
    }

}
