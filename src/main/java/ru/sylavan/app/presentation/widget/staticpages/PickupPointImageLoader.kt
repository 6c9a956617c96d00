package ru.sylavan.app.presentation.widget.staticpages

import android.widget.ImageView

import coil.Coil

import ru.sylavan.app.R
import ru.sylavan.app.util.imageviewer.loader.ImageLoader

import coil.request.ImageRequest

class PickupPointImageLoader : ImageLoader<String> {
    override fun loadImageOnBind(view: ImageView, image: String) {
        val imageLoader = Coil.imageLoader(view.context)
        val requestBuilder = ImageRequest.Builder(view.context)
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
        val imageLoader = Coil.imageLoader(view.context)
        val requestBuilder = ImageRequest.Builder(view.context)
        requestBuilder.data(image)
        requestBuilder.target(view)
        requestBuilder.error(R.drawable.ic_product_placeholder)
        imageLoader.enqueue(requestBuilder.build())
    }
}
