/*
 * Holds a view binding and uses its root as the item view.
 */
package ru.sylavan.app.presentation.adapter.delegation

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ViewBindingViewHolder<out B : ViewBinding>(
    open val binding: B
) : RecyclerView.ViewHolder(binding.root)
