package ru.sylavan.app.util.imageviewer.viewer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Full-screen view of the image viewer dialog, showing images of type T.
 */
class ImageViewerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
