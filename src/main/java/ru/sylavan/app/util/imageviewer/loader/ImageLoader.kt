package ru.sylavan.app.util.imageviewer.loader

import android.widget.ImageView

/**
 * Loads an image of type T into a view: once when a list row is bound, once when the image is opened
 * (written from its implementation, PickupPointImageLoader).
 */
interface ImageLoader<T> {
    fun loadImageOnBind(view: ImageView, image: T)

    fun loadImageOnOpen(view: ImageView, image: T)
}
