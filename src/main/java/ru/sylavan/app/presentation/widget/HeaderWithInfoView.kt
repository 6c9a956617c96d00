package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import ru.sylavan.app.R

/**
 * Section header of the profile list: a title with an info icon after it. Written from the old
 * profile screen, its only caller, with the members it calls.
 */
class HeaderWithInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val title = TextView(context)

    private val info = ImageView(context).apply { setImageResource(R.drawable.ic_info) }

    init {
        orientation = HORIZONTAL
        addView(title)
        addView(info)
    }

    fun setTitle(@StringRes text: Int) {
        title.setText(text)
    }

    fun setInfoClickListener(action: () -> Unit) {
        info.setOnClickListener { action() }
    }
}
