/*
 * Handles a retry click by running buttonClickListener first. Then, only for network and
 * unexpected errors, it tracks an "error_update" event through the fragment's view model. Any
 * other ErrorEvent only runs the callback.
 */
package presentation.filters

import android.view.View
import ru.sylavan.app.presentation.main.filters.FiltersFlowFragment
import ru.sylavan.app.presentation.model.ErrorEvent

class ErrorRetryClickListener(
    private val buttonClickListener: () -> Unit,
    private val errorEvent: ErrorEvent,
    private val fragment: FiltersFlowFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        buttonClickListener.invoke()
        when (errorEvent) {
            ErrorEvent.NETWORK_ERROR,
            ErrorEvent.UNEXPECTED_ERROR,
            -> fragment.viewModel.trackEvent(
                "error_update"
            )
            else -> {}
        }
    }
}
