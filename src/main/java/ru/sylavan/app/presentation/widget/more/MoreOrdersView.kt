package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.StringRes
import ru.sylavan.app.R
import ru.sylavan.app.presentation.widget.StandardItemView

/**
 * Orders and services block of the old More screen: for a logged-in user the order history and
 * services rows, each followed by its "show all" row; for a guest only the login row.
 */
class MoreOrdersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    fun bind(
        isUserLoggedIn: Boolean,
        onOrderHistoryClick: () -> Unit,
        onServicesClick: () -> Unit,
        onAuthClick: () -> Unit,
        onAllOrdersClick: () -> Unit,
        onAllServicesClick: () -> Unit,
    ) {
        // Rebuilt on every bind, so a change of login state swaps the rows instead of adding more.
        removeAllViews()
        if (isUserLoggedIn) {
            addItem(R.string.operations_history, onOrderHistoryClick)
            addItem(R.string.show_all, onAllOrdersClick)
            addItem(R.string.more_services, onServicesClick)
            addItem(R.string.show_all, onAllServicesClick)
        } else {
            addItem(R.string.more_login, onAuthClick)
        }
    }

    private fun addItem(@StringRes title: Int, onClick: () -> Unit) {
        addView(StandardItemView(context).apply {
            setTitle(title)
            setOnClickListener { onClick() }
        })
    }
}
