/*
 * Binds one Banner into an image card whose width is the screen width minus margin_medium on each
 * side and whose height keeps a 16:9 ratio. bind resizes both the image and the card, sets a click
 * that reports the banner with its position mapped through realAdapterPosition, and starts a Coil
 * load. That load's custom target switches between the image and a placeholder view. The current
 * request is kept so that each new bind disposes of the previous one, while onRecycled only clears
 * the click listener.
 */
package ru.sylavan.app.presentation.base.list.bannercarousel

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import coil.request.Disposable
import coil.target.Target
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiImageBannerBinding
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.extension.android.content.getScreenSize
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible

class CommonBannerViewHolder(
    val binding: LiImageBannerBinding,
    private val horizontalMarginPx: Int = 0,
    private val realAdapterPosition: (Int) -> Int
) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    /**
     * The last Coil request started by bind, kept so the next bind can dispose of it before a
     * reused view loads another banner.
     */
    private var imageRequest: Disposable? = null

    fun bind(item: Banner, clickListener: (Banner, Int, ModuleCarouselType?) -> Unit) {
        val screenSize = binding.root.context.getScreenSize()

        val margin = binding.root.resources.getDimensionPixelSize(R.dimen.margin_medium)
        val marginTop = binding.root.resources.getDimensionPixelSize(R.dimen.margin_xsmall)

        // For example, a 1080 px screen and a 48 px margin_medium give a 984 px width and a height
        // of 984 / 1.777… = 553.5, which toInt cuts to 553 px.
        val cardWidth = screenSize.x - 2 * margin
        // 16:9 banner
        val cardHeight = (cardWidth / 1.7777777777777777).toInt()

        with(binding.bannerImage) {
            // A copy of the params is assigned back rather than edited in place, so the new size
            // goes through the layoutParams setter.
            layoutParams = ConstraintLayout.LayoutParams(layoutParams as ConstraintLayout.LayoutParams).apply {
                width = cardWidth
                height = cardHeight
            }
        }

        with(binding.card) {
            layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(
                layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
            ).apply {
                width = cardWidth
                height = cardHeight

                setMargins(
                    horizontalMarginPx,
                    marginTop,
                    horizontalMarginPx,
                    0
                )
            }
        }

        binding.root.setOnClickListener {
            // The position is read when the click happens, so it reflects where the holder sits at
            // that moment, not where it was bound.
            clickListener(item, realAdapterPosition(bindingAdapterPosition), null)
        }

        imageRequest?.dispose()
        imageRequest = binding.bannerImage.load(item.imageUrl) {
            // With a custom target, Coil passes the drawable to these callbacks instead of setting
            // it on the view, so onSuccess sets it itself.
            target(object : Target {
                override fun onStart(placeholder: Drawable?) {

                }

                override fun onSuccess(result: Drawable) {
                    binding.placeholderImage visibleOrGone false
                    binding.bannerImage visibleOrInvisible true
                    binding.bannerImage.setImageDrawable(result)
                }

                override fun onError(error: Drawable?) {
                    binding.placeholderImage visibleOrGone true
                    binding.bannerImage visibleOrInvisible false
                }
            })
        }
    }

    fun onRecycled() {
        binding.root.setOnClickListener(null)
    }
}
