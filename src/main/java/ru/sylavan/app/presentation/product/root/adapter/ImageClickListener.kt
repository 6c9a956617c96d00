/*
 * Forwards every click to the delegate's clickListener, whichever view was clicked.
 */
package ru.sylavan.app.presentation.product.root.adapter

import android.view.View

class ImageClickListener(private val delegate: ImageDelegate) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.clickListener.invoke()
    }
}
