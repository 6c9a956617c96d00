/*
 * Fetches one history page from the chat interactor and feeds the result, or any failure, into the
 * paginator store as a NewPage or PageError action.
 */
package chat

import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract
import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.util.CrashReporter

class LoadMessageHistoryContinuation(
    private val viewModel: ChatViewModelDS,
    private val page: Int,
) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.chatInteractor.getChatHistory(page)
            // A missing page count throws here and is routed to the PageError branch below.
            val pages = requireNotNull(response.pages)
            // The last-page flag is true when the requested page equals the total, e.g. page 3
            // with pages 3 gives true, page 2 gives false.
            viewModel.paginatorStore.proceed(
                PaginatorContract.Action.NewPage(
                    page,
                    response.messages,
                    false,
                    page == pages.toInt()
                )
            )
        } catch (throwable: Throwable) {
            CrashReporter.logException(throwable)
            viewModel.paginatorStore.proceed(PaginatorContract.Action.PageError(throwable))
        }
    }
}
