/*
 * On click, gets the screen's view model and sends BackAction to its reducer. The event is fixed
 * to ViewEvent.Back before the when, so the first branch is the one that runs.
 */
package app.payment

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Passes the back event to the view model of the screen behind [presenterProvider].
 */
internal class EventClickListener2(
    private val presenterProvider: BankAppSelectionFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // This throws ClassCastException if the fragment's view model is not a
        // BankAppSelectionHandler.
        val viewModel = presenterProvider.getViewModel() as BankAppSelectionHandler
        val event: Any = ViewEvent.Back
        when (event) {
            ViewEvent.Back -> (viewModel.reducer as ViewStateReducer).send(BackAction)
            NoneTokenState -> viewModel.viewModelScope.launch(block = StartCoroutine(viewModel))
            else -> {}
        }
    }
}
