/*
 * Renders CategoryItem rows in a delegation-based RecyclerView adapter. isForViewType claims any
 * position holding a CategoryItem, onCreateViewHolder inflates the row into a CategoryHolder, and
 * onBindViewHolder sets the title, the click handling and the start icon on every bind. The icon
 * image is loaded asynchronously through Coil.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.main.catalog.model.CategoryItem

class CategoryDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup) = CategoryHolder(parent.inflate(R.layout.li_category_item))

    /**
     * Matching is by runtime type only, so every CategoryItem in the shared list is handled here
     * wherever it sits.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CategoryItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        val item = items[position] as CategoryItem
        val holderCategory = holder as CategoryHolder

        // The listener is replaced on each bind, so a recycled holder reports the category of its
        // current item rather than the one it was first bound to.
        holderCategory.containerView.setOnClickListener { item.clickListener(item.category) }

        holderCategory.containerView.findViewById<AppCompatTextView>(R.id.itemTitle)!!.text = item.category.name

        with(holderCategory.containerView.findViewById<View>(R.id.itemStartIcon)) {
            visibleOrGone(item.needToShowIcons)
        }

        // The image request runs even when the icon view was just hidden by needToShowIcons.
        setCategoryIcon(holderCategory.containerView.findViewById(R.id.itemStartIcon)!!, item)
    }

    inner class CategoryHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    private fun setCategoryIcon(imageView: ImageView, item: CategoryItem) {
        val context = imageView.context

        /**
         * With no URL the placeholder itself is the request data; otherwise it is only shown while
         * the URL loads.
         */
        if (item.category.imageUrl == null) {
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(R.drawable.ic_category_placeholder)
                    .target(imageView)
                    .build()
            )
        } else {
            val imageUrl = item.category.imageUrl
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(imageView)
                    .placeholder(R.drawable.ic_category_placeholder)
                    .build()
            )
        }
    }
}
