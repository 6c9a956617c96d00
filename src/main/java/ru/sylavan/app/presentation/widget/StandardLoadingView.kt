/*
 * An overlay that inflates the loading layout and starts hidden. It takes its background color
 * from an attribute, with loadingBackgroundColor as the fallback.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.visibleOrGone

class StandardLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.w_loading_view, this)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StandardLoadingView,
            0,
            0
        ).apply {
            try {
                @ColorRes val statusBgId = getResourceId(
                    0,
                    R.color.loadingBackgroundColor
                )

                setBackgroundColor(ContextCompat.getColor(context, statusBgId))
            } finally {
                recycle()
            }
        }

        // Because the view is clickable and focusable, it takes touches and focus while shown, so
        // controls beneath it cannot be used during loading.
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true

        // Callers have to make it visible themselves.
        visibleOrGone(false)
    }
}
