/*
 * Wraps a layout holding a main text, optional left and right images and an end icon, on a rounded
 * ripple background. Child views are looked up by id on every call instead of being kept in
 * fields. XML attributes supply the text and both side images; a left image also reattaches the
 * text's start edge through a cloned ConstraintSet, the same approach setEndIconMargin uses for
 * the end icon's margin. Other setters change visibility, icons, padding, text color, length
 * filters and an error background at run time.
 */
package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.widget.setTextColorRes

class BaseOrderEditText : ConstraintLayout {

    /**
     * Property initializers run after the super call and before any secondary constructor body, so
     * the children exist when applyAttributes looks them up.
     */
    private val view = inflate(context, R.layout.custom_edit_text, this)

    companion object {
        const val DEFAULT_STATE = 0
    }
    init {
        setBackgroundResource(R.drawable.ripple_bg_rounded_8_ultralight_grey_color)
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        attrs?.also { applyAttributes(it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0) {
        attrs?.also { applyAttributes(it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private fun setupLeftSideImageFromAttributes(attributes: TypedArray) {
        // -1 marks an absent attribute; then the image stays as inflated and the text keeps its
        // start constraint from the layout.
        attributes.getResourceId(R.styleable.BaseOrderEditText_boetLeftImage, -1).takeIf { it != -1 }?.also { resId ->
            view.findViewById<ImageView>(R.id.leftSideImageView)!!.visibility = VISIBLE
            view.findViewById<ImageView>(R.id.leftSideImageView)!!.setImageResource(resId)
            // Cloning the current constraints before applying keeps all others; only mainText's
            // start moves to the image's end, with margin_medium_3.
            val set = ConstraintSet()
            set.clone(this)
            set.connect(
                view.findViewById<TextView>(R.id.mainText)!!.id,
                ConstraintSet.START,
                view.findViewById<ImageView>(R.id.leftSideImageView)!!.id, ConstraintSet.END
            )
            set.setMargin(
                view.findViewById<TextView>(R.id.mainText)!!.id,
                ConstraintSet.START,
                resources.getDimensionPixelSize(R.dimen.margin_medium_3)
            )
            set.applyTo(this)
        }
    }

    private fun setupRightSideImageFromAttributes(attributes: TypedArray) {
        attributes.getResourceId(R.styleable.BaseOrderEditText_boetRightImage, -1).takeIf { it != -1 }?.also { resId ->
            view.findViewById<ImageView>(R.id.rightSideImageView)!!.visibility =
                VISIBLE
            view.findViewById<ImageView>(R.id.rightSideImageView)!!.setImageResource(resId)
        }
    }

    private fun setupTextFromAttributes(attributes: TypedArray) {
        // A missing boetText yields null from getString, which leaves mainText showing no text.
        view.findViewById<TextView>(R.id.mainText)!!.text = attributes.getString(R.styleable.BaseOrderEditText_boetText)
    }

    fun applyAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BaseOrderEditText)
        setupTextFromAttributes(array)
        setupRightSideImageFromAttributes(array)
        setupLeftSideImageFromAttributes(array)
        // The typed array must not be read after recycle, so all three setup steps run before it.
        array.recycle()
    }

    /**
     * Keeps every other input filter and drops each LengthFilter, so no length limit set through
     * such a filter applies to mainText any more.
     */
    fun disableMaxTextLength() {
        view.findViewById<TextView>(R.id.mainText)!!.filters =
            view.findViewById<TextView>(R.id.mainText)!!.filters.toMutableList()
                .apply {
                    removeAll(LengthFilterPredicate)
                }
                .toTypedArray()
    }

    /**
     * The cast throws ClassCastException unless the text the TextView returns is a String
     * instance.
     */
    fun getText(): String = view.findViewById<TextView>(R.id.mainText)!!.text as String

    fun setText(value: String) {
        setMainText(value)
    }

    fun setBackground(isChooseFragment: Boolean) {
        setBackgroundResource(R.drawable.ripple_bg_rounded_8_ultralight_grey_color)

    }

    fun setEllipsize(truncateAt: TextUtils.TruncateAt) {
        view.findViewById<TextView>(R.id.mainText)!!.ellipsize = truncateAt
    }

    fun setEndIcon(icon: Int) {
        view.findViewById<ImageView>(R.id.endIcon)!!.setImageResource(icon)
    }

    /**
     * Changes only endIcon's end margin via a cloned ConstraintSet; setPadding true pads all four
     * sides by barcode_reticle_ripple_stroke_width, false resets padding to zero.
     */
    fun setEndIconMargin(margin: Int, setPadding : Boolean) {
        val set = ConstraintSet()
        set.clone(this)
        set.setMargin(
            view.findViewById<ImageView>(R.id.endIcon)!!.id,
            ConstraintSet.END,
            margin
        )
        set.applyTo(this)
        if (setPadding)
            view.findViewById<ImageView>(R.id.endIcon)!!.setPadding(
                resources.getDimensionPixelSize(R.dimen.barcode_reticle_ripple_stroke_width),
                resources.getDimensionPixelSize(R.dimen.barcode_reticle_ripple_stroke_width),
                resources.getDimensionPixelSize(R.dimen.barcode_reticle_ripple_stroke_width),
                resources.getDimensionPixelSize(R.dimen.barcode_reticle_ripple_stroke_width)
            )
        else
            view.findViewById<ImageView>(R.id.endIcon)!!.setPadding(0, 0, 0, 0)
    }

    fun setEndIconOnClickListener(onClickListener: () -> Unit) {
        view.findViewById<ImageView>(R.id.endIcon)!!.setOnClickListener {
            onClickListener.invoke()
        }
    }

    fun setEndIconVisibility(isVisible: Boolean) {
        view.findViewById<ImageView>(R.id.endIcon)!!.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * false restores the same ripple drawable that init sets.
     */
    fun setErrorBackground(isError: Boolean) {
        if (isError)
            setBackgroundResource(R.drawable.bg_custom_edit_text_error)
        else
            setBackgroundResource(
                R.drawable.ripple_bg_rounded_8_ultralight_grey_color
            )
    }

    /**
     * withBackground false leaves any earlier background on rightSideImageView in place instead of
     * clearing it.
     */
    fun setIcon(@DrawableRes icon: Int, withBackground: Boolean = false) {
        val rightSideImageView = view.findViewById<ImageView>(R.id.rightSideImageView)!!
        rightSideImageView.visibility =
            VISIBLE
        rightSideImageView.setImageResource(icon)
        if (withBackground) rightSideImageView.background = AppCompatResources.getDrawable(rightSideImageView.context, R.drawable.bg_rounded_4_white_color)
    }

    fun setMainText(title: String) {
        view.findViewById<TextView>(R.id.mainText)!!.text = title
    }

    fun setRightSideImageVisibility(visibility: Boolean) {
        view.findViewById<ImageView>(R.id.rightSideImageView)!!.visibility =
            if (visibility) VISIBLE
            else View.GONE
    }

    /**
     * A function-typed object, so removeAll in disableMaxTextLength can take it directly; it
     * matches LengthFilter instances only.
     */
    object LengthFilterPredicate : (InputFilter) -> Boolean {
        override fun invoke(filter: InputFilter): Boolean {
            return filter is InputFilter.LengthFilter
        }
    }

    fun setTextColor(color: Color) {
        view.findViewById<TextView>(R.id.mainText)!!.setTextColorRes(
            when (color) {
                Color.PLACEHOLDER_COLOR -> R.color.grey_b2b2b2
                Color.SELECTED_COLOR -> R.color.black
                Color.ERROR_COLOR -> R.color.globus_red
            }
        )
    }

    enum class Color {
        PLACEHOLDER_COLOR, SELECTED_COLOR, ERROR_COLOR
    }
}
