/*
 * Wraps one text view in a shimmer layout so it can switch between real text and a skeleton
 * placeholder. At construction the styleable attributes set the initial text, max lines, pixel
 * size, font family and color. setLoading then toggles the skeleton look. The loading flag means
 * that turning it off only restores colors after it was turned on, and the restored text color
 * comes from textColor.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WShimmerTextViewBinding

class ShimmerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is the color restored when loading ends, and the inflation block overwrites it when a
     * color attribute is given. It is declared before binding so that its initializer runs first
     * and does not undo that overwrite. Assigning it later only shows at the next
     * setLoading(false) that follows a setLoading(true).
     */
    @ColorInt
    var textColor: Int = ContextCompat.getColor(context, R.color.textColorPrimary)

    private var loading = false

    private val binding: WShimmerTextViewBinding =
        WShimmerTextViewBinding.inflate(LayoutInflater.from(context), this).also {
                val textView = it.valueTextView
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.ShimmerTextView,
                    0,
                    0
                ).apply {
                    try {
                        val titleText = getString(4)
                        val textStyle = getInteger(0, 0)
                        val textSize =
                            getDimensionPixelSize(3, 0)
                        val textFont = getString(2)
                        val colorRes: Int = getResourceId(1, 0)

                        textView.text = titleText

                        // A nonzero integer from index 0 is applied as maxLines, and zero keeps
                        // the layout's value.
                        if (textStyle != 0) {
                            textView.maxLines = textStyle
                        }

                        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps
                        // the size from being scaled a second time.
                        if (textSize != 0) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                        }

                        if (!textFont.isNullOrEmpty()) {
                            textView.typeface = Typeface.create(textFont, Typeface.NORMAL)
                        }

                        if (colorRes != 0) {
                            textColor = ContextCompat.getColor(context, colorRes)
                            textView.setTextColor(textColor)
                        }
                    } finally {
                        recycle()
                    }
                }
            }

    fun setLoading(loading: Boolean) {
        when (loading) {
            // Background and text take the same skeleton color, so the text is hidden behind a
            // solid block while the shimmer plays.
            true -> with(true) {
                this@ShimmerTextView.loading = true
                binding.valueTextView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.skeletonColor)
                )
                binding.valueTextView.setTextColor(
                    ContextCompat.getColor(context, R.color.skeletonColor)
                )
                showShimmer(true)
            }
            false -> {
                // Returns without touching colors when not loading, so a false call before any
                // true call leaves the current text color in place.
                if (!this@ShimmerTextView.loading) {
                    return
                }
                this@ShimmerTextView.loading = false
                binding.valueTextView.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
                binding.valueTextView.setTextColor(textColor)
                stopShimmer()
                hideShimmer()
            }
        }
    }

    fun setText(text: String) {
        binding.valueTextView.text = text
    }

    fun setText(@StringRes textResId: Int) {
        binding.valueTextView.setText(textResId)
    }
}
