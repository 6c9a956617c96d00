/*
 * A receiving-method row with a title, a subtitle, a start icon and an end icon that defaults to a
 * chevron, all read from XML attributes while the binding is inflated. After the attributes are
 * read, the root card's stroke is made transparent when the dark theme is on. Setters change the
 * title and subtitle from string resources or plain strings, and clicks are forwarded to the root
 * card.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WStandardReceivingMethodItemFullBinding
import ru.sylavan.app.extension.android.view.visibleOrGone

class StandardReceivingMethodItemViewFull @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WStandardReceivingMethodItemFullBinding =
        WStandardReceivingMethodItemFullBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).also {
                it.run {
                    val itemStartIcon = startIcon
                    context.theme.obtainStyledAttributes(
                        attrs,
                        R.styleable.StandardReceivingMethodItemViewFull,
                        0,
                        0
                    ).apply {
                        try {
                            val startIconId = getResourceId(3, 0)
                            val endIconId = getResourceId(0, R.drawable.ic_chevron_right)
                            val variantTitle = getString(2)
                            val variantSubTitle = getString(1)

                            // A zero id means no start icon was given, so the view is hidden
                            // rather than left blank.
                            if (startIconId != 0) {
                                itemStartIcon.setImageResource(startIconId)
                            } else {
                                itemStartIcon.visibleOrGone(false)
                            }

                            // The end icon has no hide path. A zero id only skips setting the
                            // image, leaving the layout's own.
                            if (endIconId != 0) {
                                endIcon.setImageResource(endIconId)
                            }

                            title.text = variantTitle
                            subtitle.text = variantSubTitle
                        } finally {
                            recycle()
                        }
                    }

                    // The theme check runs once, at inflation. The stroke is not updated if the
                    // theme changes while this view exists.
                    if (AppDelegate.isDarkThemeEnabled(context)) {
                        rootCard.strokeColor = ContextCompat.getColor(context, android.R.color.transparent)
                    }
                }
            }

    /**
     * rootCard also gets the listener so taps landing on the card trigger it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        binding.rootCard.setOnClickListener(l)
    }

    fun setTitle(@StringRes titleResId: Int) {
        binding.title.setText(titleResId)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setSubTitle(@StringRes subTitleResId: Int) {
        binding.subtitle.setText(subTitleResId)
    }

    fun setSubTitle(subTitle: String) {
        binding.subtitle.text = subTitle
    }
}
