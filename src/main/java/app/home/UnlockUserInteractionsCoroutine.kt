/*
 * Wraps the view model's user interaction unlock as a suspend function object that can be passed
 * where a suspend lambda is expected.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeViewModel

/**
 * Runs [HomeViewModel.unlockUserInteractions] inside coroutine
 *
 * @param viewModel [HomeViewModel]
 */
class UnlockUserInteractionsCoroutine(
    private val viewModel: HomeViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.unlockUserInteractions()
    }
}
