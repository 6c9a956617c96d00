/*
 * View extensions that handle insets, visibility, padding, keyboard, binding inflation, one-shot
 * layout callbacks, bitmap rendering and styled snackbars. doOnApplyWindowInsets records the
 * padding through recordInitialPadding before installing its listener, so the block receives the
 * padding from before it runs. toBitmap draws at the current size once the view has been laid out;
 * otherwise it first measures the view against its parent. Both showSnackMessage overloads build
 * the same snackbar style; the resource-based one can also add an icon.
 */
@file:JvmName("ViewKt")

package ru.sylavan.app.extension.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import ru.sylavan.app.R
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination
import ru.sylavan.app.util.CrashReporter
import app.home.GestureTouchListener
import callbacks.InsetsListener

/**
 * Each null side falls back to the source's margin, so copyMargins(src, top = 0) keeps src's left,
 * right and bottom and sets top to 0.
 */
fun ViewGroup.MarginLayoutParams.copyMargins(
    source: ViewGroup.MarginLayoutParams,
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    setMargins(
        left ?: source.leftMargin,
        top ?: source.topMargin,
        right ?: source.rightMargin,
        bottom ?: source.bottomMargin
    )
}

fun View.doOnApplyWindowInsets(block: (view: View, insets: WindowInsetsCompat, initialPadding: Rect) -> WindowInsetsCompat) {
    // Captured once, at call time, and handed to InsetsListener together with block.
    val initialPadding = recordInitialPadding()
    // Перехватываем листенер применения отступов у view, который мы обрабатываем
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(block, initialPadding))
    // Если view уже прикреплена к окну, запрашиваем отступы сразу, иначе — после прикрепления
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself on the first attach, so insets are requested once
                // and the listener does not stay registered.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * The Rect's four fields hold padding values, not view bounds.
 */
fun View.recordInitialPadding(): Rect = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

infix fun View?.visibleOrGone(visible: Boolean) {
    if (this == null) {
        return
    }
    // A null receiver is ignored; GONE frees the layout space, unlike INVISIBLE in
    // visibleOrInvisible, which keeps it.
    visibility = if (visible) View.VISIBLE else View.GONE
}

infix fun View?.visibleOrInvisible(visible: Boolean) {
    if (this == null) {
        return
    }
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    // The defaults read the current padding, so updatePadding(top = 8) changes only the top.
    setPadding(left, top, right, bottom)
}

@SuppressLint("ClickableViewAccessibility")
fun View.enableClickListener() {
    val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // GestureDetector confirms a single tap only after the double-tap timeout passes
            // without a second tap, so a double tap does not click.
            performClick()
            return super.onSingleTapConfirmed(e)
        }
    }
    val gestureDetector = GestureDetector(context, onGestureListener)
    // Клик срабатывает только по подтверждённому одиночному тапу
    setOnTouchListener(GestureTouchListener(gestureDetector))
}

/**
 * Проверка наличия троеточия, как индикатор того, что текст не уместился на экране.
 */
fun TextView.hasEllipsis(): Boolean {
    return layout?.let {
        val lines = lineCount
        if (lines > 0) {
            val ellipsisCount = it.getEllipsisCount(lines - 1)
            ellipsisCount > 0
        } else {
            false
        }
    } ?: false
}

fun View?.showKeyboard() {
    if (this == null) {
        return
    }
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        // Nothing is shown when the input method manager reports no active view.
        if (isActive) {
            showSoftInput(this@showKeyboard, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun View?.hideKeyboard() {
    if (this == null) {
        return
    }
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        if (isActive) {
            // Flag 0 hides the keyboard for this view's window without extra conditions.
            hideSoftInputFromWindow(windowToken, 0)
        }
    }
}

fun <T : androidx.viewbinding.ViewBinding> ViewGroup.viewBinding(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T,
    attachToParent: Boolean = false
): T {
    val inflater = LayoutInflater.from(context)
    // The parent is passed as root so layout params are resolved against it; with attachToParent
    // false the binding root is not added to it.
    return bindingInflater.invoke(inflater, this, attachToParent)
}

fun ViewGroup.viewBinding(layoutRes: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot true, LayoutInflater returns this parent rather than the inflated layout.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

inline fun <T : androidx.viewbinding.ViewBinding> ViewGroup.viewBinding(
    attachToRoot: Boolean = false,
    crossinline bindingInflate: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> T
): T {
    // Does the same as the first overload, with attachToRoot taken before the lambda.
    return bindingInflate.invoke(LayoutInflater.from(context), this, attachToRoot)
}

fun View.onGlobalLayoutOnce(block: ((View) -> Unit)? = null) {
    val vto = viewTreeObserver
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            try {
                // Removing first makes block run only on the next global layout. Any
                // IllegalStateException, whether from a dead observer or from block, is swallowed.
                this@onGlobalLayoutOnce.viewTreeObserver.removeOnGlobalLayoutListener(this)
            block?.invoke(this@onGlobalLayoutOnce)
            } catch (e: IllegalStateException) {}
        }
    })
}

/**
 * For a view already laid out, the bitmap has the view's own size, and layout reapplies its
 * current bounds before drawing.
 */
fun View.toBitmap() = if (height > 0 && width > 0) {
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).run {
            layout(left, top, right, bottom)
            draw(this)
        }
    }
} else {
    // This path requires a ViewGroup parent. AT_MOST caps the size at the parent's: a 1080-wide
    // parent and content wrapping to 300 give measuredWidth 300.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as ViewGroup).width, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec((parent as ViewGroup).height, View.MeasureSpec.AT_MOST)
    )
    val w = measuredWidth
    val h = measuredHeight

    // Zero measured dimensions are logged here, and createBitmap below raises them to at least one
    // pixel.
    if (w <= 0 || h <= 0) {
        val errMessage = "toBitmap dimensions error. measuredWidth: $w measuredHeight: $h" +
                " parent's width: ${(parent as ViewGroup).width} " +
                "height: ${(parent as ViewGroup).height}"
        CrashReporter.log(errMessage)
    }

    Bitmap.createBitmap(w.coerceAtLeast(1), h.coerceAtLeast(1), Bitmap.Config.ARGB_8888).apply {
        Canvas(this).run {
            // Laid out at the origin so drawing starts at the bitmap's top-left corner.
            layout(0, 0, measuredWidth, measuredHeight)
            draw(this)
        }
    }
}

/**
 * Returns null when the receiver or its observer is null.
 */
fun View?.removeOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) =
    this?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)

fun View.showSnackMessage(
    message: String, @ColorRes backgroundColorRes: Int = R.color.snack_background_color_default,
    isErrorMessage: Boolean = false,
    navParams: LinkNavigationParamsWithDestination? = null
): Snackbar {
    val swipe = BaseTransientBottomBar.Behavior().apply { setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY) }
    // Error messages stay until dismissed (LENGTH_INDEFINITE), while others use LENGTH_LONG. The
    // snackbar is shown before it is returned, so the caller gets a visible instance it can
    // dismiss.
    return Snackbar.make(this, message, if (isErrorMessage) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG).apply {
        val textView: TextView? = view.findViewById(R.id.snackbar_text)
        // Long messages wrap up to five lines in white text.
        textView?.maxLines = 5
        textView?.setTextColor(Color.parseColor("#ffffffff"))

        setBehavior(swipe)
        // A z of 100 draws the snackbar above sibling views with lower z.
        view.apply { z = 100.0f }

        // Tapping the text dismisses the snackbar as well as swiping it in any direction.
        textView?.setOnClickListener { dismiss() }

        setBackgroundTint(ContextCompat.getColor(context, backgroundColorRes))
    }.also {
        it.show()
    }
}

fun View.showSnackMessage(
    @StringRes messageRes: Int,
    @ColorRes backgroundColorRes: Int = R.color.snack_background_color_default,
    isErrorMessage: Boolean = false,
    endIcon: Int? = null,
    navParams: LinkNavigationParamsWithDestination? = null
): Snackbar {
    // Resolves the string resource, then builds the same style as the String overload.
    val message = resources.getString(messageRes)
    val swipe = BaseTransientBottomBar.Behavior().apply { setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY) }

    return Snackbar.make(this, message, if (isErrorMessage) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG).apply {

        val textView: TextView? = view.findViewById(R.id.snackbar_text)
        textView?.maxLines = 5
        textView?.setTextColor(Color.parseColor("#ffffffff"))

        setBehavior(swipe)
        view.apply { z = 100.0f }

        textView?.setOnClickListener { dismiss() }

        // endIcon is set as the left compound drawable; the zeros leave the other sides empty.
        endIcon?.let {
            textView?.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
        }

        setBackgroundTint(ContextCompat.getColor(context, backgroundColorRes))
    }.also {
        it.show()
    }
}
