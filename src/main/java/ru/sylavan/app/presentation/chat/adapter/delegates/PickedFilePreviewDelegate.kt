/*
 * Lists the files the user has picked, one row per UserFileInfo, each with a rounded thumbnail and
 * a remove button. The remove click listener is attached once per holder. It reads the holder's
 * fileInfo field, which every bind overwrites, so a click always reports the file currently shown.
 * Recycling a row disposes its image request, which keeps a late load from landing in a reused
 * view.
 */
package ru.sylavan.app.presentation.chat.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import coil.dispose
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.UserFileInfo
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.chat.adapter.extension.loadAttachmentPreview

class PickedFilePreviewDelegate(
    private val onRemoveClick: (UserFileInfo) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PickedFilePreviewViewHolder(parent.inflate(R.layout.li_picked_file))
    }

    /**
     * The cast assumes only holders created by this delegate are recycled through it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Drops the pending image request of the recycled preview
        (holder as PickedFilePreviewViewHolder).containerView.filePreview.dispose()
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UserFileInfo
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val fileInfo = items[position] as UserFileInfo
        // This bare cast statement smart-casts holder for the rest of the method.
        holder as PickedFilePreviewViewHolder

        // The field is set before the image load so the remove listener already refers to this
        // file.
        holder.fileInfo = fileInfo

        // getDimensionPixelSize returns whole pixels. The value becomes a Float because
        // loadAttachmentPreview takes the radius in that form.
        val cornerRadius = holder.containerView.context.resources.getDimensionPixelSize(R.dimen.round_corner_radius).toFloat()
        holder.containerView.filePreview.loadAttachmentPreview(fileInfo.fileType, fileInfo.uri.toString(), cornerRadius)
    }

    inner class PickedFilePreviewViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * The field is null until the first bind. A click that arrives before then does nothing.
         */
        var fileInfo: UserFileInfo? = null

        /**
         * The listener is registered once here rather than in every bind. It stays correct because
         * it reads fileInfo when the click happens.
         */
        init {
            containerView.removeFile.setOnClickListener {
                fileInfo?.let {
                    onRemoveClick(it)
                }
            }
        }
    }
}

// Views of li_picked_file.xml, looked up by id.
private val android.view.View.filePreview: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.filePreview)!!

/**
 * Each read runs findViewById again. The !! throws if the layout has no removeFile id.
 */
private val android.view.View.removeFile: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.removeFile)!!
