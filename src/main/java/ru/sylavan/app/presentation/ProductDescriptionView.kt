/*
 * Compound row showing an icon, a title, a description rendered from compact HTML and a bottom
 * divider. The title, the icon and whether the divider shows can be read once from XML attributes
 * at construction or set later through the setters. The setDescriptionOrHide overloads collapse
 * the whole row when they are given nothing to show.
 */
package ru.sylavan.app.presentation

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.databinding.RowProductDescriptionBinding

class ProductDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = RowProductDescriptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Attribute indices: 0 = icon, 1 = bottom line visibility, 2 = title
        context.theme.obtainStyledAttributes(attrs, R.styleable.ProductDescriptionView, 0, 0).apply {
            // A missing title attribute still calls setTitle, with an empty string.
            setTitle(getString(R.styleable.ProductDescriptionView_pdvTitle).orEmpty())
            getResourceId(R.styleable.ProductDescriptionView_pdvIcon, 0).apply {
                // Resource id 0 means the icon attribute is absent, so the layout's own image is
                // left in place.
                if (this != 0) {
                    setIcon(this)
                }
            }
            // The divider stays visible unless the attribute is explicitly false.
            if (!getBoolean(R.styleable.ProductDescriptionView_pdvLineVisible, true)) {
                hideBottomLineDecoration()
            }
        }
    }

    fun setIcon(@DrawableRes drawableId: Int?) {
        binding.logoImage.setImageDrawable(drawableId?.let { ContextCompat.getDrawable(context, it) })
    }

    fun setTitle(value: String) {
        binding.titleText.text = value
    }

    private fun setDescription(values: List<String>) {
        val description = SpannableStringBuilder()
        values.forEach {
            // A newline is added only once the builder already holds text, so leading items that
            // render empty add no separator; for example ["<b>A</b>", "B"] becomes a bold A, a
            // newline, then B.
            if (description.isNotEmpty()) {
                description.append("\n")
            }
            description.append(Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT))
        }
        binding.descriptionText.text = description
    }

    fun setDescription(value: String) {
        binding.descriptionText.text = Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)
    }

    fun hideBottomLineDecoration() {
        binding.bottomLineDecoration.visibility = View.GONE
    }

    /**
     * Hiding is one-way: a later non-empty call sets the text but does not make the row visible
     * again.
     */
    fun setDescriptionOrHide(value: List<String>) = if (value.isEmpty()) {
        this.setVisibility(View.GONE)
    } else {
        setDescription(value)
    }

    /**
     * Only null hides the row; an empty string is rendered as an empty description.
     */
    fun setDescriptionOrHide(value: String?) = if (value == null) {
        this.setVisibility(View.GONE)
    } else {
        setDescription(value)
    }
}
