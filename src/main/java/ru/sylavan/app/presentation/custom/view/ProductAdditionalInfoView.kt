/*
 * Small compound view that shows an icon next to a line of text, both taken from the paivIcon and
 * paivText XML attributes at construction time. The binding is public, so callers can change the
 * inner views after inflation.
 */
package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.sylavan.app.R
import ru.sylavan.app.databinding.ProductAdditionalInfoLayoutBinding

class ProductAdditionalInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    val binding = ProductAdditionalInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ProductAdditionalInfoView, 0, 0)
        // A missing paivText attribute yields null, which is replaced with an empty string so
        // setText always receives a non-null value.
        setDescription(typedArray.getString(R.styleable.ProductAdditionalInfoView_paivText) ?: "")
        // A missing paivIcon attribute passes resource id 0 to setLogo.
        setLogo(typedArray.getResourceId(R.styleable.ProductAdditionalInfoView_paivIcon, 0))
    }

    private fun setDescription(desc: String) {
        binding.titleText.setText(desc)
    }

    private fun setDescription(@StringRes stringRes: Int) {
        binding.titleText.setText(stringRes)
    }

    private fun setLogo(@DrawableRes logo: Int) {
        binding.logoImage.setImageResource(logo)
    }
}
