package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.sylavan.app.R

/**
 * Advertising mark shown on banners that carry an advertising marking; the banner delegates show
 * or hide it and open the marking details on its click.
 */
class AdvertisingLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setText(R.string.advertising)
    }
}
