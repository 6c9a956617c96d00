/*
 * When a scroll that the snap helper marked as running comes to rest, reports the snapped item
 * position to the helper's listener. It prefers the helper's stored snapPosition; if that is
 * NO_POSITION, it finds the snap view through the layout manager and uses that view's adapter
 * position.
 */
package app.payment

import androidx.recyclerview.widget.RecyclerView

class PagerScrollListener(private val snapHelper: CustomSnapHelper) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val mSnapListener = snapHelper.onSnapListener
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && mSnapListener != null
            && snapHelper.isScrolling
        ) {
            val snapPosition: Int = snapHelper.snapPosition
            if (snapPosition != RecyclerView.NO_POSITION) {
                mSnapListener.onSnap(snapPosition)
            } else {
                // Fallback path: if there is no layout manager, no snap view or no adapter
                // position, nothing is reported.
                val layoutManager: RecyclerView.LayoutManager? = snapHelper.recyclerView!!.layoutManager
                if (layoutManager != null) {
                    val snapView = snapHelper.findSnapView(layoutManager, false)
                    if (snapView != null) {
                        val position = snapHelper.recyclerView!!.getChildAdapterPosition(snapView)
                        if (position != RecyclerView.NO_POSITION) {
                            mSnapListener.onSnap(position)
                        }
                    }
                }
            }
        }

        // Set last, so the check above sees the state from before this event; an idle event after
        // a non-idle one reports once, and a repeated idle event reports nothing.
        snapHelper.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
    }

}
