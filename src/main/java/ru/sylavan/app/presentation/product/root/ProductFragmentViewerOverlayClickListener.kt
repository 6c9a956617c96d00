package ru.sylavan.app.presentation.product.root

import android.view.View

/** The image viewer's overlay (its close control): closes the viewer. */
class ProductFragmentViewerOverlayClickListener(
    private val fragment: ProductFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.imageViewer?.close()
    }
}
