package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Page indicator under the product image gallery of the goods rows.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
