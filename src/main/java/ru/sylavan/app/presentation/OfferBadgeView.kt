/*
 * Shows an offer's discount badge. renderView hides the whole view unless the offer is active and
 * the promotion list yields a badge promotion; otherwise it colours the badge by that promotion's
 * type and fills the badge and description texts. The background chosen in init is shared by the
 * container and the discount text. setDiscountBackground gives the text its own mutated copy
 * before tinting it. renderFullCardView only enlarges both texts to 16 sp and then delegates to
 * renderView.
 */
package ru.sylavan.app.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.getOfferPromotionForOfferBadge
import ru.sylavan.app.databinding.OfferBadgeLayoutBinding
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.util.CrashReporter

/**
 *  Вью значков со скидками, которые могут быть разных цветов.
 *  Выбор цвета происходит внутри в зависимости от типа скидки.
 *
 *  Варианты:
 *  1. Бонусная скидка - оранжевый фон и текст
 *  2. Остальные - красный, кроме нет скидки (белый).
 *  Если описание пустое, то не отображается,
 *  значок скрывается, если нет скидок.
 */
class OfferBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument inflate adds the inflated views directly to this LinearLayout, so no extra
     * wrapper sits between them.
     */
    private val binding: OfferBadgeLayoutBinding =
        OfferBadgeLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        val attributes = context.obtainStyledAttributes(attrs,
            R.styleable.OfferBadgeView,
            0,
            0
        )

        // When the layout does not set obvBackground, the light grey rounded drawable is used
        // instead.
        val background = if(attributes.hasValue(R.styleable.OfferBadgeView_obvBackground)) {
            attributes.getDrawable(R.styleable.OfferBadgeView_obvBackground)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.bg_rounded_8_ultralight_grey_color)
        }

        orientation = HORIZONTAL
        setBackground(background)
        // One drawable instance now backs both views, so tinting it in place would recolour the
        // container too. setDiscountBackground clones it first to prevent that.
        binding.discountTextView.setBackground(background)

        // Recycling must come after every attribute read above, because the TypedArray cannot be
        // used afterwards.
        attributes.recycle()
    }

    private fun setDiscountBackground(type: Offer.Type) {
        with(binding) {
            // constantState plus mutate gives the text an independent drawable, so the tint below
            // leaves the container's background untouched. If constantState is null, the chain
            // yields null and the text loses its background.
            val newBackground =
                discountTextView.background.constantState?.newDrawable()?.mutate()
            discountTextView.setBackground(newBackground)
            // The tint is reapplied on every render, so a reused badge takes the colour of its
            // newest promotion type.
            discountTextView.backgroundTintList = getDiscountColor(type)
            discountDescriptionTextView.setTextColor(getDiscountColor(type))
        }
    }

    /**
     * This is only reached for a non-empty description. It sets VISIBLE again because an earlier
     * render may have set the view to GONE.
     */
    private fun setDiscountDescription(value: String?) {
        with(binding) {
            discountDescriptionTextView.visibility = VISIBLE
            discountDescriptionTextView.text = value
        }
    }

    /**
     * Both bonus-related types map to orange, NONEXISTENT to white, and every other type to red.
     * COMBO is also logged before falling back to red. The !! throws if the colour lookup returns
     * null.
     */
    fun getDiscountColor(type: Offer.Type): ColorStateList {
        val colorId = when (type) {
            Offer.Type.BONUSES_DISCOUNT -> R.color.primary_globus_orange
            Offer.Type.EXTRA_BONUS -> R.color.primary_globus_orange
            Offer.Type.NONEXISTENT -> R.color.white
            Offer.Type.COMBO -> {
                CrashReporter.log("badges can't have COMBO type")
                R.color.globus_red
            }
            else -> {
                R.color.globus_red
            }
        }
        return ContextCompat.getColorStateList(context, colorId)!!
    }

    fun renderFullCardView(promotions: List<PromotionEntity>?, active: Boolean?) {
        binding.discountTextView.setTextSize(16f)
        binding.discountDescriptionTextView.setTextSize(16f)
        renderView(promotions, active)
    }

    fun renderView(promotions: List<PromotionEntity>?, active: Boolean?) {
        // A null active flag counts as inactive, so the badge is hidden.
        if (active != true) {
            visibility = GONE
            return
        }
        val promo = promotions?.getOfferPromotionForOfferBadge()
        // A null list or a list with no promotion fit for a badge leaves the badge hidden.
        if (promo == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        setDiscountBackground(promo.type)
        with(binding.discountTextView) {
            text = promo.badgeText
        }
        // Null and empty descriptions both hide the description line, while blank text such as
        // spaces is still shown.
        if (promo.badgeTextAdditional.isNullOrEmpty()) {
            binding.discountDescriptionTextView.visibility = GONE
        } else {
            setDiscountDescription(promo.badgeTextAdditional)
        }
    }
}
