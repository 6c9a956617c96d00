/*
 * Watches the gallery pager. Dragging past the last image jumps back to the first without
 * animation, and each time scrolling settles a photo analytics event is sent.
 */
package ru.sylavan.app.presentation.product.root

import androidx.viewpager2.widget.ViewPager2

class ProductFragmentImagePageListener (
    private val viewPager: ViewPager2,
    private val fragment: ProductFragment
)
    : ViewPager2.OnPageChangeCallback()
{
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // On the last page, a zero pixel offset while the user is still dragging means a pull
        // beyond the end. The pager then jumps to page 0.
        if (viewPager.currentItem == fragment.imagesAdapter.itemCount - 1) {
            // dragging past the last image jumps back to the first one
            if (positionOffsetPixels == 0 && viewPager.scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                viewPager.setCurrentItem(0, false)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Sent on every return to idle, so each settled swipe counts as one event.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            fragment.productViewModel.trackProductEvent("product_foto_click")
        }
    }
}
