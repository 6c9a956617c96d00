/*
 * Binds a CategoryItem to a plain inflated view that has no generated bindings. It sets the title,
 * the click handler and the start icon, and loads the category image through Coil's shared image
 * loader, falling back to a placeholder drawable.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import coil.imageLoader
import coil.request.ImageRequest
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.main.catalog.model.CategoryItem

/**
 * The view is wrapped as a ViewBinding whose root is the view itself, so the base holder can work
 * with a layout that has no binding class.
 */
class CategoryItemViewHolder(private val view: View) : CommonViewHolder(ViewBinding { view }) {

    companion object {
        const val LAYOUT_ID: Int = 0
    }

    override fun bindView(model: Any) {
        // Models of any other type are ignored, so the view keeps whatever it showed before.
        if (model !is CategoryItem) return
        view.setOnClickListener { model.clickListener(model.category) }
        view.findViewById<AppCompatTextView>(R.id.itemTitle)!!.text = model.category.name
        view.findViewById<AppCompatImageView>(R.id.itemStartIcon)!!.visibleOrGone(model.needToShowIcons)

        view.findViewById<AppCompatImageView>(R.id.itemStartIcon)!!.let {
            val context = it.context
            val target = it
            // With no URL the placeholder itself is the loaded image; with a URL the placeholder
            // shows only until the request finishes.
            if (model.category.imageUrl == null) {
                val request = ImageRequest.Builder(context)
                    .data(R.drawable.ic_category_placeholder)
                    .target(target)
                    .build()
                context.imageLoader.enqueue(request)
            } else {
                val request = ImageRequest.Builder(context)
                    .data(model.category.imageUrl)
                    .target(target)
                    .placeholder(R.drawable.ic_category_placeholder)
                    .build()
                context.imageLoader.enqueue(request)
            }
        }
    }
}
