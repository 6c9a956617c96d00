package ru.sylavan.app.presentation.scanner.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The scanner's drawing layer over the camera preview (written from ScannerFragment and
 * ScannerViewModel): holds the graphics added to it and draws them in order.
 */
class GraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** One drawing on the overlay. */
    abstract class Graphic(protected val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)
    }

    private val graphics = mutableListOf<Graphic>()

    fun clear() {
        graphics.clear()
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        graphics.add(graphic)
        postInvalidate()
    }

    /** Scales a box found in a frame of frameWidth x frameHeight to this view's coordinates. */
    fun translateRect(rect: Rect, frameWidth: Int, frameHeight: Int): RectF {
        val scaleX = width.toFloat() / frameWidth
        val scaleY = height.toFloat() / frameHeight
        return RectF(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        graphics.forEach { it.draw(canvas) }
    }
}
