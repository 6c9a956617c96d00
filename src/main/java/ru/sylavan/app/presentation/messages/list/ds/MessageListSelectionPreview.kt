/*
 * Renders the message list screen in a composable preview lambda in its selection state. It builds
 * a bottom sheet configuration, two sample filters, a lazy list state and one selected message
 * row, then passes them with do-nothing handlers to the fragment's FragmentListScreen. As in the
 * dates preview, nothing is remembered, so each recomposition builds new lists with fresh
 * timestamps.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.runtime.Composer
import messages.list.ui.ClearCallback
import messages.list.ui.CloseCallback
import messages.list.ui.DismissCallback
import messages.list.ui.EmptyMessageBooleanConsumer
import messages.list.ui.EmptyMessageClickConsumer
import callbacks.IntentRequestHandler
import messages.list.ui.MessageDetailHandler
import messages.list.ui.MessageReadFlagHandler
import messages.list.ui.MessageSelectionHandler
import messages.list.ui.MessagesFilterHandler
import syvidor.ui.RefreshCallback
import messages.list.ui.ResetCallback
import messages.list.ui.ResultHandler
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.presentation.messages.list.categories.MessagesFilterWithState

class MessageListSelectionPreview(
    val fragment: MessageListFragmentDS
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the change-flag test passes while the composer is skipping, the group is skipped and
        // no preview is rebuilt.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val messageListTitle = ag.h_2.f(
                composer,
                R.string.my_messages
            )
            // The sheet gets the select-all label, the ic_check_on icon and two true flags.
            // Because this value is non-null, FragmentListScreen receives a sheet to show.
            val bottomSheetParameters = MessageListBottomSheetParameters(
                ag.h_2.f(
                    composer, R.string.bottom_sheet_select_all),
                R.drawable.ic_check_on,
                true,
                true
            )
            // Two filters with ids "1" and "2" differ only in their labels and in their third
            // flag, so the preview shows one filter with that flag set and one without it.
            val filterList = persistentListOf(
                MessagesFilterWithState.APIFilter(
                    "1",
                    "123",
                    true,
                    false
                ),
                MessagesFilterWithState.APIFilter(
                    "2",
                    "345",
                    false,
                    false
                )
            )
            val lazyListState = n1.l0_2.a(composer)
            // A date header for today precedes a single message row whose three edit-state flags
            // are all true, so the preview shows that row in its selected state.
            val itemList = persistentListOf(
                MessageListItem.Date(LocalDate.now()),
                MessageListItem.MessageWithEditState(
                    Message(
                        "1",
                        "titleasdsdsd",
                        "text",
                        LocalDateTime.now(),
                        LocalDateTime.now(),
                        false,
                        "category"
                    ),
                    true,
                    true,
                    true
                )
            )
            // Arguments are positional. Compared with the dates preview, this call passes null
            // instead of R.string.btn_cancel, true instead of false, and the bottom sheet
            // parameters instead of null. The trailing integers are passed as fixed values.
            fragment.FragmentListScreen(
                null,
                ResultHandler,
                kk.f_2.a,
                false,
                false,
                null,
                IntentRequestHandler,
                false,
                messageListTitle,
                null,
                R.drawable.ic_multiselect,
                ResetCallback,
                DismissCallback,
                true,
                bottomSheetParameters,
                RefreshCallback,
                ClearCallback,
                CloseCallback,
                filterList,
                MessagesFilterHandler,
                lazyListState,
                itemList,
                MessageDetailHandler,
                EmptyMessageClickConsumer,
                EmptyMessageBooleanConsumer,
                MessageSelectionHandler,
                MessageReadFlagHandler,
                composer,
                819686960,
                819662256,
                18574720,
                1
            )
        }
    }
}
