package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

internal suspend fun applyBnplTag(
    viewModel: PaymentViewModelHolder,
    action: ActionHandler,
    dispatcher: CoroutineDispatcher,
) {
    // The tag is hidden before the new run, so a stale tag never stays visible.
    viewModel.featuresHandler.handlers[BNPL]?.update(
        showTag = ShowTag(false)
    )
    // supervisorScope keeps a failing child inside runBnplTag from cancelling its siblings.
    withContext(dispatcher) {
        supervisorScope {
            runBnplTag(viewModel, action, dispatcher)
        }
    }
}
