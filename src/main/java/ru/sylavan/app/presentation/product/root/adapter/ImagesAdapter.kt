/*
 * Shows product images through one ImageDelegate, starting from an empty mutable list; image
 * clicks call the given clickListener.
 */
package ru.sylavan.app.presentation.product.root.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ImagesAdapter(clickListener: () -> Unit) : ListDelegationAdapter<List<Any>>() {
    init {
        items = mutableListOf<Any>()

        delegatesManager.addDelegate(ImageDelegate(clickListener)) // Items Картинки
    }
}
