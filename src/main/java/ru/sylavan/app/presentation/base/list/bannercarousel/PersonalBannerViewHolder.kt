/*
 * Binds one Banner into a 16:9 card that layers a title and a subtitle over an image, sized from
 * the screen width minus margin_medium on both sides. bind resizes the image and the card, narrows
 * and resizes the title according to item.isIndividualBanner(), sets the click with a position
 * mapped through realAdapterPosition, and starts a Coil load into a custom target. The text views
 * and the placeholder are then shown or hidden from the banner's name and description. The current
 * request is kept so that a rebind disposes of the previous one.
 */
package ru.sylavan.app.presentation.base.list.bannercarousel

import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import coil.request.Disposable
import coil.target.Target
import kotlin.math.roundToInt
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiTextBannerBinding
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.extension.android.content.getScreenSize
import ru.sylavan.app.extension.android.text.fromHtml
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.extension.java.util.addEllipsizedEnd

class PersonalBannerViewHolder(
    val binding: LiTextBannerBinding,
    private val horizontalMarginPx: Int = 0,
    private val realAdapterPosition: (Int) -> Int
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    /**
     * The request started by the last bind, disposed of at the start of the next one.
     */
    private var imageRequest: Disposable? = null

    fun bind(item: Banner, clickListener: (Banner, Int, ModuleCarouselType?) -> Unit) {

        val isIndividualBanner = item.isIndividualBanner()
        val rootView = binding.root
        val subtitle = binding.bannerSubtitle
        val title = binding.bannerTitle
        val screenSize = rootView.context.getScreenSize()

        val margin = binding.root.resources.getDimensionPixelSize(R.dimen.margin_medium)
        val marginTop = binding.root.resources.getDimensionPixelSize(R.dimen.margin_xsmall)

        val cardWidth = screenSize.x - 2 * margin
        // 16:9 banner
        val cardHeight = (cardWidth / 1.7777777777777777).toInt()

        with(binding.bannerImage) {
            layoutParams = ConstraintLayout.LayoutParams(layoutParams as ConstraintLayout.LayoutParams).apply {
                width = cardWidth
                height = cardHeight
            }
        }

        with(binding.rootCard) {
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

        // Keeps the title clear of the right part of the card. With a 984 px card, 0.44 gives
        // 432.96, rounded to 433 px, and 0.4 gives 393.6, rounded to 394 px.
        val marginEnd = (cardWidth.toDouble() *
            if (isIndividualBanner) 0.44
            else 0.4).roundToInt()

        with(title) {
            layoutParams = ConstraintLayout.LayoutParams(layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginEnd = marginEnd
            }
            // Individual banners use 18 sp text and other banners use 20 sp; the sp unit makes the
            // size follow the user's font scale.
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (isIndividualBanner) 18F
                else 20F
            )
        }

        rootView.setOnClickListener {
            clickListener(item, realAdapterPosition(bindingAdapterPosition), null)
        }

        imageRequest?.dispose()
        imageRequest = binding.bannerImage.load(item.imageUrl) {
            target(object : Target {
                override fun onStart(placeholder: Drawable?) {

                }

                override fun onSuccess(result: Drawable) {
                    binding.placeholderImage visibleOrGone false
                    binding.bannerImage visibleOrInvisible true
                    binding.bannerImage.setImageDrawable(result)
                }

                // Only the image is hidden here, because placeholder visibility is decided from
                // the text fields further down.
                override fun onError(error: Drawable?) {
                    binding.bannerImage visibleOrInvisible false
                }
            })
        }

        // The placeholder shows only when both name and description are null or empty, and a later
        // successful image load hides it.
        binding.placeholderImage visibleOrGone (item.name.isNullOrEmpty() && item.description.isNullOrEmpty())
        title visibleOrGone !item.name.isNullOrEmpty()
        subtitle visibleOrGone !item.description.isNullOrEmpty()

        // Newlines become <br/> because fromHtml would otherwise fold them into spaces. When the
        // name is empty the old text stays in the view, but the title is already hidden.
        item.name?.let { if (it.isNotEmpty()) title.text = it.replace("\n", "<br/>").fromHtml().addEllipsizedEnd(60) }
        item.description?.let { if (it.isNotEmpty()) subtitle.text = it.replace("\n", "<br/>").fromHtml().addEllipsizedEnd(48) }
    }

    fun onRecycled() {
        binding.root.setOnClickListener(null)
    }

    companion object
}
