/*
 * Inflates the product row layout with the parent given for layout params but not attached, since
 * RecyclerView adds item views itself.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding

object ProductInflater : (LayoutInflater, ViewGroup) -> LiOnlineOrderDetailsBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): LiOnlineOrderDetailsBinding =
        LiOnlineOrderDetailsBinding.inflate(
            layoutInflater,
            root,
            false,
        )
}
