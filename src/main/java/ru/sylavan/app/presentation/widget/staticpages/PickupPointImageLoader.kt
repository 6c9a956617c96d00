package ru.sylavan.app.presentation.widget.staticpages

import android.widget.ImageView

import coil.Coil as a_2

import ru.sylavan.app.R
import ru.sylavan.app.util.imageviewer.loader.ImageLoader

import coil.request.ImageRequest as h_2

class PickupPointImageLoader : ImageLoader<String> {
    override fun loadImageOnBind(view: ImageView, image: String) {
        val imageLoader = a_2.imageLoader(view.context)
        val requestBuilder = h_2.Builder(view.context)
        // The request data is the image argument; the placeholder is shown if loading fails.
        requestBuilder.data(image)
        requestBuilder.target(view)
        requestBuilder.error(R.drawable.ic_product_placeholder)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Identical to loadImageOnBind: it loads the passed image, showing the placeholder on error.
     */
    override fun loadImageOnOpen(view: ImageView, image: String) {
        val imageLoader = a_2.imageLoader(view.context)
        val requestBuilder = h_2.Builder(view.context)
        requestBuilder.data(image)
        requestBuilder.target(view)
        requestBuilder.error(R.drawable.ic_product_placeholder)
        imageLoader.enqueue(requestBuilder.build())
    }
}
