/*
 * Inflates the assortment row without attaching it to the parent, because RecyclerView attaches
 * the holder's view itself.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.LiAssortmentBinding

object AssortmentInflater
    : (LayoutInflater, ViewGroup) -> LiAssortmentBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LiAssortmentBinding =
        LiAssortmentBinding.inflate(inflater, parent, false)
}
