/*
 * Action card configured entirely from XML attributes. The init block reads the MoreHelpActionView
 * styleable for the start and end icons, their visibility flags and the title text, and sizes the
 * title's end margin from the end icon's visibility. Only the click action is set at runtime,
 * through bind, which targets the card.
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WMoreHelpActionBinding
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.extension.android.view.visibleOrGone

class MoreHelpActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WMoreHelpActionBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.apply {
            val startIconView = startIcon
            val titleView = title
            val endIconView = endIcon
            // Attributes are read by raw index 0–4 rather than named R.styleable constants, so
            // each index must match the styleable's generated index order; changing that order
            // changes which value is read.
            context.theme.obtainStyledAttributes(attrs, R.styleable.MoreHelpActionView, 0, 0)
                .apply {
                    try {
                        val startIconId = getResourceId(3, 0)
                        // A missing resource yields id 0, which hides the icon instead of setting
                        // an image.
                        if (startIconId != 0) startIconView.setImageResource(startIconId)
                        else startIconView.visibleOrGone(false)

                        val endIconId = getResourceId(0, 0)
                        if (endIconId != 0) endIconView.setImageResource(endIconId)
                        else endIconView.visibleOrGone(false)

                        startIconView.visibleOrGone(getBoolean(4, true))
                        // Defaults to true when the attribute is absent, and the same value
                        // decides the title margin below.
                        val isEndIconVisible = getBoolean(1, true)
                        endIconView.visibleOrGone(isEndIconVisible)

                        // Reserve room for the end icon only while it is shown
                        (titleView.layoutParams as RelativeLayout.LayoutParams).apply {
                            marginEnd = if (isEndIconVisible) 52f.dpToPx() else 0
                            // Assigning the params back makes the view pick up the changed margin.
                            titleView.layoutParams = this
                        }

                        // getString returns null when the attribute is absent, leaving the title
                        // empty.
                        titleView.text = getString(2)
                    } finally {
                        // In finally so the TypedArray is recycled even if one of the reads above
                        // throws.
                        recycle()
                    }
                }
        }
    }

    fun bind(onClick: () -> Unit) {
        binding.card.setOnClickListener { onClick() }
    }

}
