package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Balance

/**
 * Bonus card of the home and info screens: shows the last cached balance with the time it was
 * updated, through BonusBalanceContent.
 */
class CachedBonusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Null until a balance is shown; the content draws nothing then.
     */
    val itemState = mutableStateOf<Balance?>(null)

    var cardClickListener: (() -> Unit)? = null

    private val content = BonusBalanceContent(this)

    @Composable
    override fun Content() {
        content()
    }

    fun showBalanceCard(balance: Balance) {
        itemState.value = balance
        visibility = VISIBLE
    }

    fun hideCardInfo() {
        visibility = GONE
    }

    fun setOnCardClickListener(listener: () -> Unit) {
        cardClickListener = listener
    }

    fun getLastUpdatedPresentation(date: String?, time: String?): String =
        resources.getString(R.string.bonuses_last_update_pattern, date, time)
}
