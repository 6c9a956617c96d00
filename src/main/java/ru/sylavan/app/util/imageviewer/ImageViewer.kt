/*
 * A Builder collects the settings, and show() builds the views, opens the dialog and returns the
 * ImageViewer that wraps it. The pager's adapter makes one ImageView per page and loads each one
 * through the ImageLoader's open call. The pager sits in a padded frame, which sits inside a frame
 * painted with the background colour, and the overlay is added over both. Dialog listeners tie the
 * rest together: showing hides the system bars and the transition view, and dismissing shows that
 * view again and calls the dismiss listener.
 */
package ru.sylavan.app.util.imageviewer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ru.sylavan.app.util.imageviewer.common.pager.MultiTouchViewPager
import ru.sylavan.app.util.imageviewer.loader.ImageLoader
import ru.sylavan.app.util.imageviewer.viewer.dialog.ImageViewerDialog

/**
 * Full-screen viewer of a list of images, built the way the product screen opens it (written from
 * that caller): a dialog with a pager of the images from a start position, an optional overlay over
 * them, and listeners for the image shown and for closing. The view it opens from is hidden while
 * the viewer is shown.
 */
class ImageViewer<T> private constructor(val dialog: ImageViewerDialog<T>) {

    /**
     * Dismissing runs the dismiss listener set in show(), so the transition view reappears and the
     * dismiss listener is called, as on any other dismissal.
     */
    fun close() = dialog.dismiss()

    class Builder<T>(
        private val context: Context,
        private val images: List<T>,
        private val imageLoader: ImageLoader<T>
    ) {
        private var startPosition = 0
        @ColorInt
        private var backgroundColor = Color.BLACK
        private var overlayView: View? = null
        private var hiddenStatusBar = true
        // Zero means no margin resource, and show() then leaves the pager's page margin as it is.
        @DimenRes
        private var imagesMarginRes = 0
        // Ordered start, top, end, bottom; show() passes them to setPadding as left, top, right,
        // bottom. All four are zero until set.
        private var containerPadding = IntArray(4)
        private var transitionView: View? = null
        private var dismissListener: (() -> Unit)? = null
        private var imageChangeListener: ((Int) -> Unit)? = null

        fun withStartPosition(position: Int) = apply { startPosition = position }

        fun withBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }

        fun withOverlayView(view: View?) = apply { overlayView = view }

        fun withHiddenStatusBar(hidden: Boolean) = apply { hiddenStatusBar = hidden }

        fun withImagesMargin(@DimenRes marginRes: Int) = apply { imagesMarginRes = marginRes }

        fun withContainerPaddingPixels(start: Int, top: Int, end: Int, bottom: Int) =
            apply { containerPadding = intArrayOf(start, top, end, bottom) }

        fun withTransitionFrom(view: View?) = apply { transitionView = view }

        fun withDismissListener(listener: () -> Unit) = apply { dismissListener = listener }

        fun withImageChangeListener(listener: (Int) -> Unit) = apply { imageChangeListener = listener }

        fun show(): ImageViewer<T> {
            val pager = MultiTouchViewPager(context).apply {
                if (imagesMarginRes != 0) pageMargin = context.resources.getDimensionPixelSize(imagesMarginRes)
                // The adapter is set before the current item so the pager has pages to select. The
                // page listener is added after, so selecting the start position does not call
                // imageChangeListener; only later page changes do.
                adapter = ImagesPagerAdapter(images, imageLoader)
                currentItem = startPosition
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        imageChangeListener?.invoke(position)
                    }
                })
            }
            val container = FrameLayout(context).apply {
                setBackgroundColor(backgroundColor)
                addView(FrameLayout(context).apply {
                    setPadding(containerPadding[0], containerPadding[1], containerPadding[2], containerPadding[3])
                    addView(pager)
                })
                // Added last, so the overlay is drawn above the padded pager frame.
                overlayView?.let { addView(it) }
            }
            val dialog = ImageViewerDialog<T>(context, container)
            dialog.setOnShowListener {
                if (hiddenStatusBar) dialog.hideSystemUI()
                transitionView?.visibility = View.INVISIBLE
            }
            dialog.setOnDismissListener {
                transitionView?.visibility = View.VISIBLE
                dismissListener?.invoke()
            }
            dialog.show()
            return ImageViewer(dialog)
        }
    }

    private class ImagesPagerAdapter<T>(
        private val images: List<T>,
        private val imageLoader: ImageLoader<T>
    ) : PagerAdapter() {
        override fun getCount() = images.size

        /**
         * Each page's key object is the ImageView that instantiateItem returns, so identity is the
         * match.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // Called for every page the pager creates, so a page removed by destroyItem and
            // created again later is loaded again.
            imageLoader.loadImageOnOpen(imageView, images[position])
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
