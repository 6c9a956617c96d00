/*
 * Draws a price as its own canvas text: the whole units in a large font, the two-digit cents
 * raised at the top of a right-hand column, an optional currency label on the integer's baseline
 * under the cents, an optional info line on a second row, and an optional diagonal strike line.
 * The constructor reads sizes, texts and flags from XML attributes into four TextPaints. onMeasure
 * measures each piece into bounds and widths and sets the view size from them, and onDraw places
 * the text using those stored measurements. Because of this, every price setter calls both
 * invalidate and requestLayout, so the bounds are re-measured before the next draw.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.roundToLong

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.util.StringFormat

class PriceTextView : AcrobatTextView {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The paints and fields declared below are already set up when this body runs, because Kotlin
     * runs property initializers right after the super call and before the secondary constructor
     * body.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PriceTextView, 0, 0)
        // The integer size falls back to the view's own textSize, while the fraction, info and
        // currency sizes fall back to DEFAULT_SMALL_TEXT_SIZE passed through dpToPx;
        // getDimensionPixelOffset truncates to whole pixels.
        val defaultTextSize = this.textSize.toInt()

        try {
            val integerTextSize = attributes.getDimensionPixelOffset(R.styleable.PriceTextView_ptv_integer_text_size, defaultTextSize)
            val fractionTextSize = attributes.getDimensionPixelOffset(R.styleable.PriceTextView_ptv_fraction_text_size, DEFAULT_SMALL_TEXT_SIZE.dpToPx())
            val infoTextSize = attributes.getDimensionPixelOffset(R.styleable.PriceTextView_ptv_info_text_size, DEFAULT_SMALL_TEXT_SIZE.dpToPx())
            val currencyTextSize = attributes.getDimensionPixelOffset(R.styleable.PriceTextView_ptv_currency_text_size, DEFAULT_SMALL_TEXT_SIZE.dpToPx())

            val currencyValue = TypedValue()
            attributes.getValue(R.styleable.PriceTextView_ptv_currency, currencyValue)
            // A literal string is stored as it is and a resource reference is resolved to its
            // string; any other value type, including an absent attribute, leaves currency as the
            // empty string.
            when (currencyValue.type) {
                TypedValue.TYPE_STRING -> {
                    setCurrency(currencyValue.string)
                }

                TypedValue.TYPE_REFERENCE -> {
                    setCurrency(currencyValue.data)
                }
            }

            val infoValue = TypedValue()
            attributes.getValue(R.styleable.PriceTextView_ptv_info, infoValue)
            // Handled the same way as currency: a literal string or a resolved resource, otherwise
            // info stays empty.
            when (infoValue.type) {
                TypedValue.TYPE_STRING -> {
                    info = infoValue.string.toString()
                }

                TypedValue.TYPE_REFERENCE -> {
                    val resId = infoValue.data
                    info = resources.getString(resId)
                }
            }

            val givenPrice = attributes.getFloat(R.styleable.PriceTextView_ptv_price, 0f).toDouble()
            // A price of 0 in XML is skipped, leaving the field at its initial 0.0, so the
            // displayed result is the same either way.
            if (givenPrice != 0.0) {
                price = givenPrice
            }

            currencyVisible = attributes.getBoolean(R.styleable.PriceTextView_ptv_currency_visible, true)
            infoVisible = attributes.getBoolean(R.styleable.PriceTextView_ptv_info_visible, false)
            crossLineVisible = attributes.getBoolean(R.styleable.PriceTextView_ptv_cross_line_visible, false)

            setIntegerTextSize(integerTextSize)
            setFractionTextSize(fractionTextSize)
            setCurrencyTextSize(currencyTextSize)
            setInfoTextSize(infoTextSize)

        } finally {
            // The recycle is in finally, so the TypedArray is released even if a lookup such as
            // getString on a bad resource id throws.
            attributes.recycle()
        }
        // Runs after super has applied any XML typeface, so all four pieces of the price share the
        // view's font.
        paints.forEach { it.typeface = this.typeface }

        // The cross line uses the fixed red color rather than the text color, so it stays red even
        // when onDraw recolors the text paints.
        crossLinePaint.color = ContextCompat.getColor(context, R.color.globus_red)
        crossLinePaint.strokeWidth = CROSS_LINE_STROKE_WIDTH.dpToPx().toFloat()
        crossLinePaint.style = Paint.Style.STROKE
    }

    private val integerPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val fractionPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val currencyPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val infoPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val crossLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The four text paints are grouped here so that typeface and color can be applied to all of
     * them in one loop; crossLinePaint is deliberately left out.
     */
    private val paints: List<TextPaint> = listOf(integerPaint, fractionPaint, currencyPaint, infoPaint)

    /**
     * These bounds and the widths below are written only by onMeasure and read by onDraw.
     */
    private val integerBounds = Rect()
    private val fractionBounds = Rect()
    private val currencyBounds = Rect()
    private val infoBounds = Rect()

    private var integerWidth: Float = 0f
    private var fractionWidth: Float = 0f
    private var currencyWidth: Float = 0f
    private var infoWidth: Float = 0f

    private val horizontalPadding = DEFAULT_HORIZONTAL_CONTENT_PADDING.dpToPx().toFloat()
    private val verticalPadding = VERTICAL_CONTENT_PADDING.dpToPx().toFloat()
    private val fractionTopOffset = FRACTIONAL_TOP_PADDING.dpToPx().toFloat()

    private val formatter: StringFormat = StringFormat.Builder()
        .pattern("0")
        .groupSize(3, ' ')
        .build()

    private val regularColor = ContextCompat.getColor(context, R.color.textColorPrimary)
    private val discountColor = ContextCompat.getColor(context, R.color.globus_red)

    private var currency = ""
    private var info = ""

    private var price: Double = 0.0

    private var currencyVisible = true
    private var crossLineVisible = false
    private var infoVisible = false
    /**
     * Cents of the price, rounded, e.g. 12.345 gives 12 and a fraction of 0.345 * 100 = 34.5,
     * rounded to 35. A fraction just under a whole unit, such as 12.999, carries into the integer part and gives 0.
     */
    private val fractionPart: Long get() = (price * 100).roundToLong() % 100
    /**
     * Pads the cents to two digits, so 5 cents becomes "05".
     */
    private val fractionPartString: String get() = if (fractionPart != 0L) String.format(Locale.US, "%02d", fractionPart) else "00"
    /**
     * Whole units of the price rounded to cents, so it matches the carry in fractionPart.
     */
    private val intPart: Int get() = ((price * 100).roundToLong() / 100).toInt()
    /**
     * The whole units are shown through formatter rather than as the raw Int.
     */
    private val intPartString: String get() = formatter.format(intPart)

    private fun setIntegerTextSize(size: Int) {
        integerPaint.textSize = size.toFloat()
    }

    private fun setFractionTextSize(size: Int) {
        fractionPaint.textSize = size.toFloat()
    }

    private fun setCurrencyTextSize(size: Int) {
        currencyPaint.textSize = size.toFloat()
    }

    private fun setInfoTextSize(size: Int) {
        infoPaint.textSize = size.toFloat()
    }

    private fun setCurrency(currency: CharSequence) {
        this.currency = currency.toString()
    }

    private fun setCurrency(@StringRes strRes: Int) {
        currency = resources.getString(strRes)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Text set through setTextColor is copied into the paints on every draw, which is how the
        // color chosen by the price setters reaches the custom text.
        paints.forEach {
            it.color = currentTextColor
        }

        // The baseline sits one glyph height below the top padding, so the tops of the digits line
        // up with the padding edge.
        canvas.drawText(intPartString,
            totalPaddingStart.toFloat(),
            totalPaddingTop + abs(integerBounds.height()).toFloat(),
            integerPaint)

        // The cents start after the integer width plus horizontalPadding and are top-aligned with
        // a small extra offset, which gives the raised look next to the integer.
        canvas.drawText(fractionPartString,
            totalPaddingStart + integerWidth + horizontalPadding,
            totalPaddingTop + abs(fractionBounds.height()).toFloat() + fractionTopOffset,
            fractionPaint)

        if (currencyVisible) {
            // The currency shares the cents' x position but uses the integer's baseline, so it
            // sits under the cents at the bottom of the integer.
            canvas.drawText(currency,
                totalPaddingStart + integerWidth + horizontalPadding,
                abs(integerBounds.height()).toFloat() + totalPaddingTop,
                currencyPaint)
        }
        if (infoVisible) {
            // infoBounds.top is negative, because it measures up from the baseline. Its absolute
            // value therefore pushes the baseline down so that the top of the info text starts
            // verticalPadding below the integer's baseline.
            canvas.drawText(info,
                totalPaddingStart.toFloat(),
                (integerBounds.height()) + totalPaddingTop + verticalPadding + abs(infoBounds.top),
                infoPaint)
        }
        if (crossLineVisible) {
            // The line runs from the bottom-left to the top-right corner of the whole measured
            // view, padding included.
            canvas.drawLine(0f, measuredHeight.toFloat(), measuredWidth.toFloat(), 0f, crossLinePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure is called only to satisfy the TextView contract; its result is replaced
        // by setMeasuredDimension below, so the size comes from the content alone, not from the
        // parent's constraints.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        integerPaint.getTextBounds(intPartString, 0, intPartString.length, integerBounds)
        integerWidth = integerPaint.measureText(intPartString)

        fractionPaint.getTextBounds(fractionPartString, 0, fractionPartString.length, fractionBounds)
        fractionWidth = fractionPaint.measureText(fractionPartString)

        // currencyVisible and infoVisible are set only in the constructor, so when either is false
        // its width stays at the initial 0 and adds nothing to the width.
        if (currencyVisible) {
            currencyPaint.getTextBounds(currency, 0, currency.length, currencyBounds)
            currencyWidth = currencyPaint.measureText(currency)
        }

        if (infoVisible) {
            infoPaint.getTextBounds(info, 0, info.length, infoBounds)
            infoWidth = infoPaint.measureText(info)
        }

        // For example, an integer 40 px wide, a 2 px gap, 14 px cents and a 10 px currency give a
        // text width of 40 + 2 + 14 = 56. An info text 70 px wide would then widen the view to 70
        // plus the padding.
        val textWidth = integerWidth + horizontalPadding + max(fractionWidth, currencyWidth)
        val totalWidth = max(textWidth, infoWidth) + totalHorizontalPadding

        val firstRowHeight =
            if (currencyVisible) {
                // descent() is positive, so this adds room below the shared baseline for the
                // currency's descenders.
                integerBounds.height() + currencyPaint.descent().toInt()
            } else {
                integerBounds.height() + fractionTopOffset.toInt()
            }
        val secondRowHeight =
            if (infoVisible) {
                // The info row stacks under the integer: glyph height, then the gap, then the info
                // glyph height, matching the y position used in onDraw.
                integerBounds.height() + infoBounds.height() + verticalPadding.toInt()
            } else  {
                integerBounds.height() + fractionTopOffset.toInt()
            }
        val totalHeight = max(firstRowHeight, secondRowHeight) + totalVerticalPadding
        setMeasuredDimension(totalWidth.roundToInt(), totalHeight.roundToInt())

    }

    private val totalHorizontalPadding: Float
        get() = (totalPaddingStart + totalPaddingEnd).toFloat()
    private val totalVerticalPadding: Float
        get() = (totalPaddingTop + totalPaddingBottom).toFloat()

    /**
     * When isDiscount is true, the text is drawn in discountColor instead of regularColor.
     */
    fun setPrice(@FloatRange(from = 0.0) price: Double, isDiscount: Boolean = false) {
        this.price = price
        setTextColor(if (isDiscount) discountColor else regularColor)
        invalidate()
        requestLayout()
    }

    /**
     * This sets only the price and the regular color; whether the strike line is drawn depends
     * solely on the XML attribute read in the constructor.
     */
    fun setCrossedPrice(@FloatRange(from = 0.0) price: Double) {
        this.price = price
        setTextColor(regularColor)
        invalidate()
        requestLayout()
    }

    fun setWithoutCardPrice(@FloatRange(from = 0.0) price: Double) {
        this.price = price
        setTextColor(regularColor)
        invalidate()
        requestLayout()
    }

    /**
     * The flag is the reverse of setPrice's: isRegular true gives regularColor, false gives
     * discountColor.
     */
    fun setTariffingPrice(@FloatRange(from = 0.0) price: Double, isRegular: Boolean) {
        this.price = price
        setTextColor(if (isRegular) regularColor else discountColor)
        invalidate()
        requestLayout()
    }

    companion object {
        const val DEFAULT_HORIZONTAL_CONTENT_PADDING = 2f
        const val VERTICAL_CONTENT_PADDING = 4f
        const val DEFAULT_SMALL_TEXT_SIZE = 12f
        const val FRACTIONAL_TOP_PADDING = 1f
        const val CROSS_LINE_STROKE_WIDTH = 1.3f
    }
}
