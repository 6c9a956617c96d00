/*
 * Draws a filled rounded box with a triangular pointer hanging from its bottom edge, in one of
 * three preset colors. onBoundsChange reserves pointerHeight at the bottom of the bounds for the
 * pointer, and getPadding adds that height to the bottom padding so content stays inside the box.
 * setColor must run before the first draw, because it creates the Paint that draw dereferences; it
 * also resets the pointer to 40 by 40. The pointer's horizontal position comes from the alignment
 * set through the constructor or setPointerAlignment.
 */
package ru.sylavan.app.presentation.custom.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log

class DeliveryPin(pointerAlignment: Int) : Drawable() {
    private var paint: Paint? = null
    var viewWidth = 0
    var viewHeight = 0
    private var path: Path? = null
    private var cornerRadius = 0f
    private var pointerWidth = 0
    private var pointerHeight = 0
    private var pointerAlignment = 0
    private var color = 0
    /**
     * Box size used by draw; the height excludes the pointer and is recomputed only on a bounds
     * change.
     */
    var mBoxWidth = 0
    var mBoxHeight = 0
    private val padding: Rect = Rect()
    /**
     * Example: a 200-wide box with a 40-wide CENTER pointer starts the triangle at x 80, runs to
     * 120, and puts the apex at 100, pointerHeight below the box.
     */
    override fun draw(canvas: Canvas) {
        val rectF: RectF = RectF(0f, 0f, mBoxWidth.toFloat(), mBoxHeight.toFloat())
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint!!)
        path = Path()
        path!!.fillType = Path.FillType.EVEN_ODD
        var pointX: Float = 0f
        when (pointerAlignment) {
            LEFT -> pointX = cornerRadius
            RIGHT -> pointX = mBoxWidth - cornerRadius - pointerWidth
            CENTER -> pointX = (mBoxWidth / 2 - pointerWidth / 2).toFloat()
        }
        // The path goes right along the box's bottom edge, then down-left to the apex, then
        // up-left back to the start, which closes the triangle.
        path!!.moveTo(pointX, mBoxHeight.toFloat())
        path!!.rLineTo(pointerWidth.toFloat(), 0f)
        path!!.rLineTo((-(pointerWidth / 2)).toFloat(), pointerHeight.toFloat())
        path!!.rLineTo((-(pointerWidth / 2)).toFloat(), (-pointerHeight).toFloat())
        path!!.close()
        canvas.drawPath(path!!, paint!!)

        // The bounds size is recorded after each draw into the public viewWidth and viewHeight.
        viewWidth = bounds.width()
        viewHeight = bounds.height()
    }

    /**
     * Alias for pointerHeight; a change takes effect on mBoxHeight only at the next bounds change.
     */
    var mPointerHeight: Int
        get() = pointerHeight
        set(pointerHeight) {
            this.pointerHeight = pointerHeight
        }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    /**
     * The configured padding is copied and pointerHeight is added to its bottom.
     */
    override fun getPadding(padding: Rect): Boolean {
        padding.set(this.padding)
        padding.bottom += pointerHeight
        return true
    }

    /**
     * Example: bounds 60 high with pointerHeight 40 leave a box 20 high.
     */
    override fun onBoundsChange(bounds: Rect) {
        mBoxWidth = bounds.width()
        mBoxHeight = getBounds().height() - pointerHeight

        super.onBoundsChange(bounds)
    }

    override fun setAlpha(alpha: Int) {
    }

    /**
     * Codes other than GRAY, GREEN and BLACK fall back to the GREEN color; a new Paint is made on
     * every call.
     */
    fun setColor(color: Int) {
        this.color = when (color) {
            GRAY -> Color.parseColor("#B2B2B2")
            GREEN -> Color.parseColor("#00AB4E")
            BLACK -> Color.parseColor("#40444F")
            else -> Color.parseColor("#00AB4E")
        }
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.color = this.color
        setPointerWidth(40)
        setPointerHeight(40)
    }

    override fun setColorFilter(cf: ColorFilter?) {
    }

    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.left = left
        padding.top = top
        padding.right = right
        padding.bottom = bottom
    }

    fun setPadding(padding: Int) {
        this.padding.left = padding
        this.padding.top = padding
        this.padding.right = padding
        this.padding.bottom = padding
    }

    /**
     * A value outside the accepted range is logged and ignored, leaving the previous alignment,
     * which starts as 0, the LEFT value.
     */
    fun setPointerAlignment(pointerAlignment: Int) {
        if (pointerAlignment < LEFT || pointerAlignment > 3) {
            Log.e("DeliveryPin", "Invalid pointerAlignment argument")
            return
        }
        this.pointerAlignment = pointerAlignment
    }

    fun setPointerHeight(pointerHeight: Int) {
        this.pointerHeight = pointerHeight
    }

    fun setPointerWidth(pointerWidth: Int) {
        this.pointerWidth = pointerWidth
    }

    /**
     * Applies the constructor's alignment through the same check as setPointerAlignment.
     */
    init {
        setPointerAlignment(pointerAlignment)
    }

    companion object {
        const val LEFT: Int = 0
        const val CENTER: Int = 1
        const val RIGHT: Int = 2

        const val GRAY: Int = 0
        const val GREEN: Int = 1
        const val BLACK: Int = 2
    }
}
