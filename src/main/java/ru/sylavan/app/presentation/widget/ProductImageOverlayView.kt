/*
 * Transparent overlay laid over product images, holding a close control and a page indicator. The
 * constructor inflates the layout into this view and, through a window-insets callback, moves the
 * view's top and bottom margins clear of the system bars. setupCircleIndicator must be called
 * before onImageChanged, since it creates the indicator dots that onImageChanged animates.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat

import app.ui.listeners2.ProductImageTouchListener
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WProductImageOverlayBinding
import ru.sylavan.app.extension.android.view.doOnApplyWindowInsets
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.product.model.ImageItem

class ProductImageOverlayView : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = WProductImageOverlayBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(Color.TRANSPARENT)
        doOnApplyWindowInsets { view, insets, padding ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The parent must give this view FrameLayout.LayoutParams, otherwise the cast throws.
            // Each margin is the padding value handed to the callback plus the matching system-bar
            // inset.
            val parentLayoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = padding.top + systemBarInsets.top
                bottomMargin = padding.bottom + systemBarInsets.bottom
            }
            layoutParams = parentLayoutParams
            insets
        }
    }
    private lateinit var binding: WProductImageOverlayBinding

    /**
     * This overload takes a lambda and installs a touch listener on closeContainer only, so
     * touches elsewhere on the overlay do not trigger onCloseClick.
     */
    fun setOnClickListener(onCloseClick: () -> Unit) {
        binding.closeContainer.setOnTouchListener(ProductImageTouchListener(onCloseClick))
    }

    fun setupCircleIndicator(images: List<ImageItem>, startPosition: Int) {
        val margin = resources.getDimensionPixelSize(R.dimen.margin_medium)
        // The indicator's current params are copied and the margins changed, ending up with start,
        // end and bottom equal to margin_medium and a top margin of 0.
        val parentLayoutParams = LayoutParams(binding.indicator.layoutParams as LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
            setMargins(margin, 0, margin, margin)
        }
        binding.indicator.layoutParams = parentLayoutParams
        binding.indicator.createIndicators(images.size, startPosition)
        // With zero or one image there is nothing to page through, so the indicator is hidden.
        binding.indicator.visibleOrGone(images.size > 1)
    }

    fun onImageChanged(newPosition: Int) {
        binding.indicator.animatePageSelected(newPosition)
    }
}
