/*
 * A selectable row for a receiving method, with a start icon and a title set from XML attributes.
 * Its root card's checked state and click listener are controlled from outside. The attributes are
 * read once while the binding is inflated, and later title changes go through setTitle.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WStandardReceivingMethodItemBinding
import ru.sylavan.app.extension.android.view.visibleOrGone

class StandardReceivingMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WStandardReceivingMethodItemBinding =
        WStandardReceivingMethodItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).also {
                it.run {
                    val startIcon = icon
                    context.theme.obtainStyledAttributes(
                        attrs,
                        R.styleable.StandardReceivingMethodItemView,
                        0,
                        0
                    ).apply {
                        try {
                            val startIconId = getResourceId(
                                1,
                                0
                            )

                            val titleText = getString(4)

                            // With no icon resource the icon view is hidden instead of being left
                            // empty.
                            if (startIconId != 0) {
                                startIcon.setImageResource(startIconId)
                            } else {
                                startIcon.visibleOrGone(false)
                            }

                            title.text = titleText
                        } finally {
                            recycle()
                        }
                    }
                }
            }

    fun setTitle(@StringRes titleResId: Int) {
        binding.title.setText(titleResId)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * The listener is also set on rootCard so taps on the card reach it, not only taps on this
     * layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        binding.rootCard.setOnClickListener(l)
    }

    /**
     * This only changes rootCard's checked state. Nothing here unchecks other items, so keeping a
     * single selection is left to the caller.
     */
    fun check(check: Boolean) {
        binding.rootCard.isChecked = check
    }
}
