/*
 * When run, adds badgeView to the holder's ivRightBottomCornerBadgeContainer; a view that already
 * has a parent cannot be added again.
 */
package app.presentation.listeners

import android.view.View
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ShortProductViewHolder

class BadgeAddRunnable(val holder: ShortProductViewHolder,
                       val badgeView: View) : Runnable {
    override fun run() {
        holder.binding.ivRightBottomCornerBadgeContainer.addView(badgeView)
    }
}
