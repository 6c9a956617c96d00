package ru.sylavan.app.presentation.adapter.delegation

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as a_2

/**
 * Exposes the binding so subclasses reach views without findViewById.
 */
open class ViewBindingViewHolder<out B : a_2>(
    open val binding: B
) : RecyclerView.ViewHolder(binding.root)
