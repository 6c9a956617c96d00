/*
 * Inflates the original products header layout, passing the parent so layout params resolve but
 * with attachToParent false, since RecyclerView attaches item views itself.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.LiOnlineOrderOriginalProductsHeaderBinding

object OriginalProductsHeaderInflater : (LayoutInflater, ViewGroup) -> LiOnlineOrderOriginalProductsHeaderBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): LiOnlineOrderOriginalProductsHeaderBinding =
        LiOnlineOrderOriginalProductsHeaderBinding.inflate(
            layoutInflater,
            root,
            false,
        )
}
