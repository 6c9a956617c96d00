package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Page indicator under the product image gallery of the goods rows.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Page the attached pager shows; -1 until a pager is attached. */
    var selectedPage: Int = -1
        private set

    /** Follows the pager's selected page. */
    fun attachToViewPager2(viewPager2: ViewPager2) {
        selectedPage = viewPager2.currentItem
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPage = position
                invalidate()
            }
        })
    }
}
