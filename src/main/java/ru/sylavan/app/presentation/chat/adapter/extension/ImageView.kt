/*
 * Fills an attachment thumbnail view: images load asynchronously through Coil from the preview
 * link with rounded corners, while audio and all other types get a fixed local drawable.
 */
package ru.sylavan.app.presentation.chat.adapter.extension

import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.dispose
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.FileType

fun ImageView.loadAttachmentPreview(
    type: FileType,
    previewLink: String?,
    cornerRadius: Float,
) {
    if (type == FileType.IMAGE) {
        // The same picture drawable is shown while the image loads and if the load fails.
        val drawable = ContextCompat.getDrawable(context, R.drawable.img_picture_attachment)
        val request = ImageRequest.Builder(context)
            .data(previewLink)
            .target(this)
            .scale(Scale.FILL)
            .transformations(RoundedCornersTransformation(cornerRadius))
            .placeholder(drawable)
            .error(drawable)
            .build()

        context.imageLoader.enqueue(request)
    } else {
        // Only AUDIO gets the audio drawable; any other non-image type, video included, gets the
        // video drawable.
        val imageRes = when (type) {
            FileType.AUDIO -> R.drawable.img_audio_attachment
            else -> R.drawable.img_video_attachment
        }

        // Cancels any Coil request still bound to this view, so that a load started for an earlier
        // row cannot finish later and replace the static icon.
        this.dispose()
        setImageResource(imageRes)
    }
}
