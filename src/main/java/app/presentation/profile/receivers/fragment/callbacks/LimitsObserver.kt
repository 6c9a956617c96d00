package app.presentation.profile.receivers.fragment.callbacks

import android.view.View
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.presentation.profile.receivers.ReceiversFragment

/**
 * Hides the add row once the profile holds as many receivers as its limit allows.
 */
class LimitsObserver(private val fragment: ReceiversFragment) : (Limits) -> Unit {
    override fun invoke(limits: Limits) {
        val isLimitReached = fragment.receiversAdapter.itemCount >= limits.recipientsMaxAmount
        fragment.binding.llAdd.visibility = if (isLimitReached) View.GONE else View.VISIBLE
    }
}
