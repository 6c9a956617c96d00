/*
 * Draws an offer's price block. It shows the main price and currency in a colour derived from the
 * price representation, plus an optional struck-through regular price, promotion price comments
 * and a chips text. renderView is the variant with a unit-of-measure currency, column crossed
 * price, comments and chips. renderOfferLocalProduct fills only the price, a plain currency and
 * the row crossed price. Both record in hasCrossedPrice whether a crossed price was shown, and
 * setPriceFieldsVisibility reads that flag, so it belongs after rendering. Text sizes come from
 * XML attributes, and setActualPriceSize can later override the main and currency sizes.
 */
package ru.sylavan.app.presentation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation.Companion.getSpecialColorResourceId
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation.Companion.getSpecialColorResourceIdForCart
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.Style
import ru.sylavan.app.data.model.response.secondlevel.getChipsText
import ru.sylavan.app.data.model.response.secondlevel.getOfferPromotionForOfferBadge
import ru.sylavan.app.databinding.PriceCommentViewBinding
import ru.sylavan.app.databinding.PriceLayoutBinding
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType

class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: PriceLayoutBinding
    /**
     * This is the pixel size from pvFractionTextSize, or 0 when unset. renderView applies it to
     * the crossed price and to comment rows.
     */
    private val secondaryTextSize: Float
    /**
     * True only while the latest render showed a crossed regular price.
     */
    private var hasCrossedPrice: Boolean = false

    init {
        binding = PriceLayoutBinding.inflate(LayoutInflater.from(context), this)
        val priceAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PriceView, 0, 0
        )


        val priceLayoutStyle = priceAttributes.getInt(R.styleable.PriceView_pvLayoutStyle, 0)
        // Sizes are read as whole pixels, so a missing attribute gives text a size of 0 px.
        setTextSize(priceAttributes)
        secondaryTextSize =
            priceAttributes.getDimensionPixelSize(R.styleable.PriceView_pvFractionTextSize, 0)
                .toFloat()
    }

    private fun setTextSize(attributes: TypedArray) {
        val mainTextPixelSize =
            attributes.getDimensionPixelSize(R.styleable.PriceView_pvMainTextSize, 0)
        val textCurrencySize =
            attributes.getDimensionPixelSize(R.styleable.PriceView_pvCurrencyTextSize, 0)
        binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextPixelSize.toFloat())
        binding.currencyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textCurrencySize.toFloat())
        // The chips text deliberately shares the currency size rather than having its own
        // attribute.
        binding.chipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textCurrencySize.toFloat())
    }


    fun renderOfferLocalProduct(priceRepresentation: PriceRepresentation?) {
        // The colour resource is picked by an extension on the nullable representation, so a null
        // representation still yields a colour.
        val colorForOfferLocalProduct =
            priceRepresentation.getSpecialColorResourceIdForCart()
        val color = ContextCompat.getColor(context, colorForOfferLocalProduct)
        binding.priceText.setTextColor(color)
        binding.currencyText.setTextColor(color)

        binding.priceText.text = priceRepresentation?.formattedMainValue
        // The currency sign appears only when the main value is non-null and not blank, so a
        // missing price leaves no lone currency sign.
        binding.currencyText.text =
            if ((priceRepresentation?.formattedMainValue != null) && !priceRepresentation.formattedMainValue!!.isBlank()) {
                context.getString(R.string.currency_rubble)
            } else {
                null
            }

        // A null representation fails this check and falls to the else branch, which hides the row
        // crossed price and clears the flag.
        if (priceRepresentation?.style == Style.SPECIAL_REGULAR_CROSSED) {
            binding.regularPriceInRowText.let {
                // The crossed style alone is not enough: with no additional value, the crossed
                // line stays hidden.
                if (priceRepresentation.additionalValue == null) {
                    hasCrossedPrice = false
                    it.isVisible = false
                } else {
                    it.isVisible = true
                    hasCrossedPrice = true
                    it.text = context.getString(
                        R.string.crossed_price,
                        priceRepresentation.formattedAdditionalValue
                    )
                    // Assigning rather than OR-ing replaces all existing paint flags with
                    // strike-through only.
                    it.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        } else {
            hasCrossedPrice = false
            binding.regularPriceInRowText.isVisible = false
        }
    }

    fun renderView(
        unitPriceText: String?,
        isActive: Boolean?,
        promotions: List<PromotionEntity>?,
        priceRepresentation: PriceRepresentation?
    ) {
        val colorId = priceRepresentation.getSpecialColorResourceId()
        val color = ContextCompat.getColor(context, colorId)
        binding.priceText.setTextColor(color)
        binding.currencyText.setTextColor(color)
        val mainPriceText: String? = priceRepresentation?.formattedMainValue
        binding.priceText.text = mainPriceText
        // This needs both a non-blank main value and a unit text. For example, a unit of "kg" is
        // formatted through currency_with_uom_short, while a null unit leaves the currency empty.
        binding.currencyText.text =
            if ((priceRepresentation?.formattedMainValue != null) && !priceRepresentation.formattedMainValue!!.isBlank() && unitPriceText != null) {
                context.getString(R.string.currency_with_uom_short, unitPriceText)
            } else {
                null
            }
        val regularCrossedPriceStyle =
            priceRepresentation?.style == Style.SPECIAL_REGULAR_CROSSED

        val crossedPriceTextSize = secondaryTextSize
        // renderView uses only the column crossed view and never touches the row one;
        // renderOfferLocalProduct does the reverse.
        if (regularCrossedPriceStyle) {
            binding.regularPriceInColumnText.let {
                if (priceRepresentation.additionalValue == null) {
                    hasCrossedPrice = false
                    it.isVisible = false
                } else {
                    it.isVisible = true
                    hasCrossedPrice = true
                    it.text = context.getString(
                        R.string.crossed_price,
                        priceRepresentation.formattedAdditionalValue
                    )
                    it.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, crossedPriceTextSize)
                }
            }
        } else {
            hasCrossedPrice = false
            binding.regularPriceInColumnText.isVisible = false
        }
        binding.commentsContainer.let { commentsContainer ->
            commentsContainer.removeAllViews()
            // A null or false isActive hides all comments.
            if (isActive != true) {
                commentsContainer.isGone = true
            } else {
                // takeIf requires at least one non-null comment. After that, forEach adds a row
                // for every entry, so a null entry becomes a row with empty text.
                promotions.getOfferPromotionForOfferBadge()?.priceComments?.takeIf {
                    it.filterNotNull().isNotEmpty()
                }?.let {
                    val inflater = LayoutInflater.from(binding.root.context)
                    it.forEach { comment ->
                        with(
                            PriceCommentViewBinding.inflate(
                                inflater,
                                commentsContainer,
                                /* attachToRoot = */ false
                            )
                        ) {
                            commentText.let { text ->
                                text.text = comment
                                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, crossedPriceTextSize)
                            }
                            commentsContainer.addView(root)
                        }
                    }
                    commentsContainer.isVisible = true
                } ?: run {
                    commentsContainer.isGone = true
                }
            }
        }

        // Chips are computed regardless of isActive, so an inactive offer can still show chips.
        val chipsText = if (promotions != null) {
            promotions.getChipsText()
        } else null
        if (!chipsText.isNullOrEmpty()) {
            with(binding.chipsText) {
                text = chipsText
                isVisible = true
            }
        } else {
            binding.chipsText.isGone = true
        }
    }

    fun setActualPriceSize(cellWidthType: CellWidthType?) {
        @DimenRes
        val actualPriceTextSizeId = when (cellWidthType) {
            null,
            CellWidthType.TAPE_CELL -> R.dimen.actual_price_text_size_tape
            CellWidthType.HALF_SCREEN_GRID_CELL -> R.dimen.actual_price_text_size_half_screen
        }
        val actualPriceTextSize = resources.getDimension(actualPriceTextSizeId)
        with(binding) {
            priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, actualPriceTextSize)
            currencyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, actualPriceTextSize)
        }
    }

    fun setPriceFieldsVisibility(isPriceVisible: Boolean) {
        val mainPrice = binding.priceText
        val chipsPrice = binding.chipsText
        val regularColumnPrice = binding.regularPriceInColumnText
        val regularRowPrice = binding.regularPriceInRowText
        // INVISIBLE rather than GONE keeps the fields' space, so hiding prices does not change the
        // block's size.
        mainPrice.visibility = if (!isPriceVisible) {
            INVISIBLE
        } else {
            VISIBLE
        }
        binding.currencyText.visibility = if (!isPriceVisible) {
            INVISIBLE
        } else {
            VISIBLE
        }

        // Views already GONE stay GONE. Otherwise, crossed prices show only if hasCrossedPrice is
        // set, and chips only with non-empty text; each of them is INVISIBLE otherwise.
        if (isPriceVisible) {
            if (regularRowPrice.visibility != GONE)
                regularRowPrice.visibility = if (!hasCrossedPrice) INVISIBLE else VISIBLE
            if (regularColumnPrice.visibility != GONE)
                regularColumnPrice.visibility = if (!hasCrossedPrice) INVISIBLE else VISIBLE
            if (chipsPrice.visibility != GONE)
                chipsPrice.visibility = if (!chipsPrice.text.isNullOrEmpty()) VISIBLE else INVISIBLE
        } else {
            // Here isPriceVisible is false, so every secondary field that is not GONE becomes
            // INVISIBLE.
            if (regularRowPrice.visibility != GONE)
                regularRowPrice.visibility = if (!isPriceVisible) INVISIBLE else VISIBLE
            if (regularColumnPrice.visibility != GONE)
                regularColumnPrice.visibility = if (!isPriceVisible) INVISIBLE else VISIBLE
            if (chipsPrice.visibility != GONE)
                chipsPrice.visibility = if (isPriceVisible) VISIBLE else INVISIBLE
        }
    }
}
