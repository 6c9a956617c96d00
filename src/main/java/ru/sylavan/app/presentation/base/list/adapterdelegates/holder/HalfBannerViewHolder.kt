/*
 * Sizes and loads an image banner that is the screen width minus a medium margin on each side,
 * with a height half that of a 16:9 frame of that width. bindImage sets this size on both the
 * image and the card, then enqueues a Coil request. When loading fails, the placeholder is shown
 * in place of the image. The class is open, so subclasses can override bindImage.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates.holder

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiImageBannerBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible

open class HalfBannerViewHolder(
    val binding: LiImageBannerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    open fun bindImage(image: String?) {
        binding.apply {
            val wm =
                root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val point = Point()
            display.getSize(point)
            // Example: a 1080 px wide display with margin_medium of 48 px gives a width of 984,
            // and a height of 984 × 9 / 16 / 2 = 276.75, truncated to 276.
            val width = point.x -
                root.resources.getDimensionPixelSize(R.dimen.margin_medium) * 2
            // Half the height of a 16:9 banner of that width
            val height = (width / (16.0 / 9.0) / 2).toInt()

            (bannerImage.layoutParams as ConstraintLayout.LayoutParams).also { lp ->
                val newLp = ConstraintLayout.LayoutParams(lp)
                // The new params are copied from the old ones, so the image keeps its constraints
                // and only its size changes.
                newLp.width = width
                newLp.height = height
                bannerImage.layoutParams = newLp
            }
            (card.layoutParams as RecyclerView.LayoutParams).also { lp ->
                val newLp = RecyclerView.LayoutParams(lp)
                newLp.width = width
                newLp.height = height
                val strokeWidth =
                    root.resources.getDimensionPixelSize(R.dimen.margin_xsmall)
                val topMargin =
                    root.resources.getDimensionPixelSize(R.dimen.margin_xsmall)
                val bottomMargin =
                    root.resources.getDimensionPixelSize(R.dimen.margin_medium)
                // The argument order is left, top, right, bottom, so bottomMargin sets both side
                // margins and strokeWidth sets the bottom margin.
                newLp.setMargins(bottomMargin, topMargin, bottomMargin, strokeWidth)
                card.layoutParams = newLp
            }

            val imageToLoad = image ?: ""
            bannerImage.context.imageLoader.enqueue(
                ImageRequest.Builder(bannerImage.context).apply {
                    data(imageToLoad)
                    target(bannerImage)
                    // This Target receives the request's results. It switches between placeholder
                    // and image and sets the drawable itself.
                    target(
                        object : Target {
                            override fun onError(error: Drawable?) {
                                placeholderImage.visibleOrGone(true)
                                bannerImage.visibleOrInvisible(false)
                            }

                            // Nothing is reset when loading starts, so the visibility from the
                            // holder's previous bind stays in place until this request succeeds or
                            // fails.
                            override fun onStart(placeholder: Drawable?) {}

                            override fun onSuccess(result: Drawable) {
                                placeholderImage.visibleOrGone(false)
                                bannerImage.visibleOrInvisible(true)

                                bannerImage.setImageDrawable(result)
                            }
                        }
                    )
                }.build()
            )
        }
    }
}
