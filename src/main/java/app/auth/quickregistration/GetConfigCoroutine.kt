/*
 * Asks the view model's urls interactor for URLs and stores the result in the view model's _urls
 * state flow.
 */
package app.auth.quickregistration

import kotlinx.coroutines.flow.update
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationViewModelDS

internal class GetConfigCoroutine(
    private val viewModel: QuickRegistrationViewModelDS,
) {
    suspend operator fun invoke() {
        viewModel._urls.update { viewModel.urlsInteractor.fetchUrls() }
    }
}
