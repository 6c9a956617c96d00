/*
 * When run, moves the holder's ownProductViewPager to page 1 without a smooth scroll.
 */
package app.presentation.listeners

import ru.sylavan.app.presentation.adapter.delegation.view.holder.ShortProductViewHolder

class ShortProductScrollRunnable(val holder: ShortProductViewHolder) : Runnable {
    override fun run() {
        holder.binding.ownProductViewPager.setCurrentItem(1, false)
    }
}
