/*
 * A ListAdapter over image Uris that diffs the list by uri equality and binds each row by loading
 * its uri into the preview through Coil. Each row's delete mark hands that row's uri back to
 * onImageRemoved, and the caller is expected to submit a new list without it.
 */
package ru.sylavan.app.presentation.feedback.message.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import ru.sylavan.app.databinding.LiImagePreviewBinding

/**
 * Previews of the images attached to a feedback message; the delete mark hands the image's uri to
 * [onImageRemoved].
 */
class ImagePreviewAdapter(
    private val onImageRemoved: (Uri) -> Unit
) : ListAdapter<Uri, ImagePreviewAdapter.ImagePreviewViewHolder>(ImagePreviewDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePreviewViewHolder =
        ImagePreviewViewHolder(
            LiImagePreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ImagePreviewViewHolder, position: Int) {
        // getItem reads from the current submitted list, so position always refers to the latest
        // diffed list.
        holder.bind(getItem(position))
    }

    /**
     * The holder is an inner class so that its click handler can reach the adapter's
     * onImageRemoved.
     */
    inner class ImagePreviewViewHolder(
        private val binding: LiImagePreviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Uri) {
            binding.previewImage.load(item)
            // The listener is set again on every bind, so a recycled holder removes the uri it now
            // shows, not the one it showed before.
            binding.deletePreview.setOnClickListener { onImageRemoved(item) }
        }
    }

    /**
     * The same comparison is used for identity and content, so an equal uri means an unchanged
     * row. Two equal uris in one list are treated as the same item.
     */
    object ImagePreviewDiffCallback : DiffUtil.ItemCallback<Uri>() {

        override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem
    }
}
