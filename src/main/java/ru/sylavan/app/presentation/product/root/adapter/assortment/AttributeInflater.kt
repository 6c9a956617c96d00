/*
 * Inflates one selection chip with attachToParent set to false, leaving attachment to the
 * RecyclerView that owns the holder.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.LiAssortmentAttributeBinding

object AttributeInflater
    : (LayoutInflater, ViewGroup) -> LiAssortmentAttributeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LiAssortmentAttributeBinding =
        LiAssortmentAttributeBinding.inflate(inflater, parent, false)
}
