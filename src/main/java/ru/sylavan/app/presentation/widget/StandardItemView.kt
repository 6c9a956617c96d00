/*
 * Builds a list row with a title, a start icon that can be shown plain or inside a round card, an
 * end icon that defaults to a chevron, and a background. XML attributes set these once in the
 * two-argument constructor, while the one-argument constructor keeps the layout's defaults. Public
 * methods later change the title, the start icon image, tint and visibility, and loadStartIcon
 * fetches the start icon from a URL through Coil.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.request.Disposable
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WStandardItemBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible

class StandardItemView : FrameLayout {

    /**
     * Declared as a property so it is inflated before either constructor body runs, which lets the
     * attribute code below use it.
     */
    private val binding: WStandardItemBinding =
        WStandardItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        binding.run {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.StandardItemView,
                0,
                0
            ).apply {
                try {
                    val startIconId = getResourceId(4, 0)
                    val startIconTintRes = getResourceId(
                        5,
                        R.color.colorPrimary
                    )
                    val endIconId = getResourceId(0, R.drawable.ic_chevron_right)
                    val visibleEndIcon = getBoolean(1, true)
                    val variantTitle = getString(3)
                    val bgLvl = getResourceId(2, R.color.lvl2)
                    val roundStartIcon = getBoolean(6, false)
                    val roundEndIcon = getBoolean(0, false)

                    // One resource goes into both the plain and the round start views, so
                    // switching with setRoundStartIcon needs no reload.
                    if (startIconId != 0) {
                        itemStartIcon.setImageResource(startIconId)
                        itemStartIconRound.setImageResource(startIconId)
                    } else {
                        itemStartIcon.visibleOrGone(false)
                        itemStartIconRound.visibleOrGone(false)
                    }

                    // Only the plain start icon is tinted, and the round one keeps its drawable's
                    // colors. Without the attribute the tint is colorPrimary.
                    itemStartIcon.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            startIconTintRes
                        )
                    )

                    // Because the fallback is the chevron, endIconId is zero only when the
                    // attribute resolves to no resource, and then the layout's image stays.
                    if (endIconId != 0) {
                        itemEndIcon.setImageResource(endIconId)
                        itemEndIconRound.setImageResource(endIconId)
                    }

                    itemEndIconLayout.visibleOrInvisible(visibleEndIcon)

                    itemTitle.text = variantTitle

                    rootLayout.setBackgroundResource(bgLvl)

                    // These calls run after the icon-id branch above, so they set the final
                    // visibility of the plain and round start views.
                    itemStartIcon.visibleOrGone(roundStartIcon.not())
                    itemStartIconRoundCard.visibleOrGone(roundStartIcon)

                    itemEndIcon.visibleOrGone(roundEndIcon.not())
                    itemEndIconRoundCard.visibleOrGone(roundEndIcon)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Returns Coil's Disposable so a caller can cancel the request, for example when the row is
     * rebound before the image arrives. The request runs asynchronously and targets only the plain
     * start icon.
     */
    fun loadStartIcon(imageUrl: String?): Disposable = when {
        imageUrl != null -> {
            val imageLoader = Coil.imageLoader(context = binding.itemStartIcon.context)
            val request = ImageRequest.Builder(binding.itemStartIcon.context)
                .data(imageUrl)
                .target(binding.itemStartIcon)
                .placeholder(R.drawable.ic_category_placeholder)
                .build()
            imageLoader.enqueue(request)
        }
        else -> {
            // Without a URL the placeholder drawable itself is loaded
            val imageLoader = Coil.imageLoader(context = binding.itemStartIcon.context)
            val request = ImageRequest.Builder(binding.itemStartIcon.context)
                .data(R.drawable.ic_category_placeholder)
                .target(binding.itemStartIcon)
                .build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * Hides the whole start icon container, unlike setStartIconVisibility, which toggles only the
     * plain icon.
     */
    fun hideIcon() {
        binding.itemStartIconLayout.visibility = View.GONE
    }

    fun setTitle(@StringRes titleResId: Int) {
        binding.itemTitle.setText(titleResId)
    }

    fun setTitle(title: String) {
        binding.itemTitle.text = title
    }

    fun setStartIconVisibility(isVisible: Boolean) {
        binding.itemStartIcon.visibleOrGone(isVisible)
    }

    fun setIconTint(@ColorRes color: Int) {
        binding.itemStartIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                color
            )
        )
    }

    /**
     * The listener is also put on itemContainer so taps there reach the same handler.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        binding.itemContainer.setOnClickListener(l)
    }

    /**
     * Sets and shows only the plain icon. The round card keeps whatever visibility
     * setRoundStartIcon gave it.
     */
    fun setStartIconRes(@DrawableRes iconRes: Int) {
        binding.itemStartIcon.run {
            setImageResource(iconRes)
            visibleOrGone(true)
        }
    }

    fun setRoundStartIcon(isRound: Boolean) {
        binding.itemStartIcon.visibleOrGone(isRound.not())
        binding.itemStartIconRoundCard.visibleOrGone(isRound)
    }
}
