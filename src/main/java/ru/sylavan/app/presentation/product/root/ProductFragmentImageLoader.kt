package ru.sylavan.app.presentation.product.root

import android.widget.ImageView
import coil.load
import ru.sylavan.app.R
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.util.imageviewer.loader.ImageLoader

/** Loads the product's photos into the image viewer: the full-size source, else the small one. */
class ProductFragmentImageLoader : ImageLoader<ImageItem> {
    override fun loadImageOnBind(view: ImageView, image: ImageItem) {
        view.load(image.lowSrc) { error(R.drawable.ic_product_placeholder) }
    }

    override fun loadImageOnOpen(view: ImageView, image: ImageItem) {
        view.load(image.src ?: image.lowSrc) { error(R.drawable.ic_product_placeholder) }
    }

    companion object {
        @JvmField
        val INSTANCE = ProductFragmentImageLoader()
    }
}
