/*
 * Passes every click to the delegate's clickListener; it is attached to the root after a
 * successful load.
 */
package ru.sylavan.app.presentation.product.root.adapter

import android.view.View

class ImageDelegateClickListener(private val delegate: ImageDelegate) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.clickListener.invoke()
    }
}
