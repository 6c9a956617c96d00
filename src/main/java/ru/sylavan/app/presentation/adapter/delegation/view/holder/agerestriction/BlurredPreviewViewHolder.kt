/*
 * Loads a product preview into an ImageView with Coil. For adult products without permission it
 * blurs the image on a background coroutine, and it dims inactive products. The first call per
 * holder subscribes a PreviewRefreshObserver to refresh events and a RecyclerViewHolderMatcher to
 * recycling events. On recycle the matcher cancels the blur and detaches both. All three share
 * state through the holder's properties.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder.agerestriction

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import coil.Coil
import ru.sylavan.app.R
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.extension.androidx.lifecycle.observePredicateOnce
import ru.sylavan.app.presentation.transformations.BlurTransformation
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.SingleLiveEvent
import coil.request.ImageRequest
import coil.target.ViewTarget

interface BlurredPreviewViewHolder {
    /**
     * Last successfully loaded drawable, kept unblurred so a refresh event can show the original
     * image.
     */
    var imagePreviewDrawable: Drawable?
    val refreshProductsEvent: SingleLiveEvent<*>?
    var refreshProductEventObserver: Observer<*>?
    val viewHolderRecyclingEvents: LiveData<RecyclerView.ViewHolder>
    /**
     * Non-null while this holder is subscribed; the matcher sets it back to null on recycle, which
     * lets the next fetchPreview register again.
     */
    var viewHolderRecyclingEventsObserver: Observer<RecyclerView.ViewHolder>?
    var isPreviewImageVisible: Boolean
    /**
     * Blur coroutine from the latest adult load; it is cancelled before each new load and when the
     * holder is recycled, so a late blur cannot overwrite another item's image.
     */
    var blurJob: Job?

    fun ImageView.fetchPreview(
        isAdultProduct: Boolean?,
        isActiveProduct: Boolean?,
        singleImage: String?,
        activeAlphaGetterBlock: (() -> Float)? = null,
        isActiveBlock: () -> Boolean?
    ) {

        // Used by onStart and onError instead of the placeholder that Coil passes in.
        val placeHolderDrawable = ContextCompat.getDrawable(context, R.drawable.ic_product_placeholder)
        // Subscriptions are made once per holder between recycles, so the observer keeps the
        // ImageView and lambdas from the call that created it.
        if (viewHolderRecyclingEventsObserver == null) {
            val refreshObserver = PreviewRefreshObserver(
                viewHolder = this@BlurredPreviewViewHolder,
                imageView = this@fetchPreview,
                isActiveProvider = isActiveBlock,
                alphaProvider = activeAlphaGetterBlock
            )
            refreshProductsEvent?.observeForever(refreshObserver)
            refreshProductEventObserver = refreshObserver
            viewHolderRecyclingEventsObserver =
                viewHolderRecyclingEvents.observePredicateOnce(
                    RecyclerViewHolderMatcher(
                        viewHolder = this@BlurredPreviewViewHolder,
                        observer = refreshObserver
                    )
                )
        }
        val request = ImageRequest.Builder(context)
            .data(singleImage)
            .placeholder(R.drawable.ic_product_placeholder)
            .target(
                object : ViewTarget<ImageView> {
                    override val view: ImageView get() = this@fetchPreview

                    // Marking the preview not visible stops the refresh observer from replacing
                    // the placeholder with the previous item's drawable.
                    override fun onStart(placeholder: Drawable?) {
                        this@fetchPreview.setImageDrawable(placeHolderDrawable)
                        isPreviewImageVisible = false
                    }

                    override fun onError(error: Drawable?) {
                        this@fetchPreview.setImageDrawable(placeHolderDrawable)
                        isPreviewImageVisible = false
                    }

                    override fun onSuccess(result: Drawable) {
                        this@BlurredPreviewViewHolder.imagePreviewDrawable = result
                        // для возрастных товаров, если нет разрешения
                        if (isAdultProduct == true && !AdultPermissionProvider.permission) {
                            // The bitmap is copied before blurring, so the transformation works on
                            // its own bitmap rather than the one Coil returned.
                            val bitmap = (result as BitmapDrawable).bitmap
                                .copy(Bitmap.Config.ARGB_8888, false)
                            // Until the blur finishes, the placeholder from onStart stays shown
                            // and isPreviewImageVisible stays false.
                            blurJob = blurScope.launch {
                                val blurredBitmap: Bitmap
                                try {
                                    blurredBitmap = BlurTransformation(
                                        context = this@fetchPreview.context,
                                        radius = 10f
                                    ).transform(bitmap)
                                } catch (exception: Exception) {
                                    // Logged and the coroutine returns, so a failed blur never reaches the
                                    // main-thread block and the preview stays not visible.
                                    CrashReporter.log("Blur error $exception")
                                    return@launch
                                }
                                val blurredDrawable =
                                    BitmapDrawable(this@fetchPreview.resources, blurredBitmap)
                                // View updates must run on the main thread, while the blur ran on
                                // Default.
                                withContext(Dispatchers.Main) {
                                    // Permission is read again because it may have been granted
                                    // during the blur; in that case the original drawable is
                                    // shown.
                                    this@fetchPreview.setImageDrawable(
                                        if (!AdultPermissionProvider.permission) blurredDrawable else result
                                    )
                                    this@fetchPreview.alpha = if (
                                        isActiveProduct == false ||
                                        !AdultPermissionProvider.permission
                                    ) {
                                        0.2f
                                    } else {
                                        activeAlphaGetterBlock?.invoke() ?: 1f
                                    }
                                    isPreviewImageVisible = true
                                }
                            }
                        } else {
                            this@fetchPreview.setImageDrawable(result)
                            // A null isActiveProduct counts as active: only an explicit false dims
                            // to 0.2, otherwise the getter's alpha or 1f is used.
                            this@fetchPreview.alpha =
                                if (isActiveProduct == false) 0.2f
                                else activeAlphaGetterBlock?.invoke() ?: 1f
                            isPreviewImageVisible = true
                        }
                    }
                }
            )
            .build()

        // Cancels the blur left from the previous load before the new request starts on the reused
        // view.
        blurJob?.cancel()
        Coil.imageLoader(context).enqueue(request)
    }

    companion object {
        /**
         * One scope shared by every holder implementing the interface; its jobs are cancelled
         * individually through blurJob.
         */
        private val blurScope = CoroutineScope(Dispatchers.Default)
    }
}
