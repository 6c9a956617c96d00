package app.presentation.profile.receivers.fragment.callbacks

import androidx.lifecycle.Observer
import ru.sylavan.app.R
import ru.sylavan.app.presentation.profile.receivers.ReceiversFragment

/**
 * Shows the full-screen no-connection view while the fetch has failed on the connection, and
 * hides it once a fetch succeeds; tapping it fetches again.
 */
class FullscreenInternetErrorObserver(private val fragment: ReceiversFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        val isShown = value == true
        fragment.binding.fullscreenErrorView.run {
            if (isShown) {
                bindTitle(R.string.error_network)
                setOnClickListener { fragment.viewModel.fetchReceivers() }
            }
            show(isShown)
        }
    }
}
