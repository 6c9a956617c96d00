/*
 * Binds image items: each bind loads the item's lowSrc with Coil and switches the placeholder and
 * the image view as the request starts, fails or succeeds. The holder keeps the running request so
 * that the next bind on it can dispose it. A root click listener is set after a successful load,
 * and after a failed one only when the list has more than one entry; both listeners call
 * clickListener.
 */
package ru.sylavan.app.presentation.product.root.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.databinding.LiImageBinding
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.transformations.BlurTransformation

// Делегат для изображения товара.
class ImageDelegate(val clickListener: () -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LiImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    /**
     * Claims a position only when its entry is an ImageItem.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ImageItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as ImageItem
        // Counts every entry in the list, not only ImageItem ones, so with a single entry a failed
        // load sets no click listener.
        val manyImages = items.size > 1
        (holder as ImageViewHolder).run {
            val imageLoader =
                binding.imageView.context.imageLoader

            val request = ImageRequest.Builder(binding.imageView.context).apply {
                data(item.lowSrc)
                target(binding.imageView)
                crossfade(true)
                // This second target call replaces the view target set above, so these callbacks
                // decide what the views show, and onSuccess sets the drawable itself.
                target(
                    onStart = {
                        binding.placeholderImageView.visibleOrGone(true)
                        binding.imageView.visibleOrGone(false)
                    },
                    onError = {
                        binding.placeholderImageView.visibleOrGone(true)
                        binding.imageView.visibleOrGone(false)
                        if (manyImages) binding.root.setOnClickListener(ImageClickListener(this@ImageDelegate))
                    },
                    onSuccess = { result ->
                        binding.placeholderImageView.visibleOrGone(false)
                        binding.imageView.visibleOrGone(true)
                        binding.imageView.setImageDrawable(result)
                        binding.root.setOnClickListener(ImageDelegateClickListener(this@ImageDelegate))
                    }
                )
                // The permission flag is read at bind time; adult items get a BlurTransformation
                // with 10f unless it is true.
                val adultOnlyItem = item.isAdult && !AdultPermissionProvider.permission
                if (adultOnlyItem) {
                    transformations(BlurTransformation(binding.root.context, 10f))
                }
            }.build()
            // Requests are enqueued on every bind; the holder's previous request is disposed first,
            // so a recycled holder never shows the previous request's result.
            imageRequest?.dispose()
            imageRequest = imageLoader.enqueue(request)
        }
    }

    inner class ImageViewHolder(val binding: LiImageBinding) : RecyclerView.ViewHolder(binding.root) {
        var imageRequest: Disposable? = null
    }
}
