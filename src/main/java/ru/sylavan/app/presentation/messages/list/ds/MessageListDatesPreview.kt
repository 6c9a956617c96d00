/*
 * Renders the message list screen inside a composable preview lambda, using fixed sample data and
 * handlers that do nothing. On each run it reads the title string, creates an empty filter list
 * and a lazy list state, builds four sample rows, and hands everything to the fragment's
 * FragmentListScreen together with the composer. None of these values is remembered, so every
 * recomposition rebuilds the lists and takes fresh timestamps.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.runtime.Composer
import messages.list.ui.EmptyFilterConsumer
import messages.list.ui.EmptyMessageConsumer
import messages.list.ui.EmptyUnitLambdaA
import messages.list.ui.EmptyUnitLambdaB
import messages.list.ui.EmptyUnitLambdaC
import messages.list.ui.EmptyUnitLambdaD
import messages.list.ui.EmptyUnitLambdaE
import messages.list.ui.MessageDeleteHandler
import messages.list.ui.MessageOpenHandler
import messages.list.ui.MessageStateChangeHandler
import messages.list.ui.MessageToggleHandler
import callbacks.ModifierCallbackY
import callbacks.ModifierCallbackZ
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.presentation.messages.list.categories.MessagesFilterWithState

class MessageListDatesPreview(
    val fragment: MessageListFragmentDS
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change-flag test passes and the composer reports skipping, the whole group is
        // skipped and the previous output stays on screen.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val messageListTitle = ag.h_2.f(
                composer,
                R.string.my_messages
            )
            val emptyFilterList = persistentListOf<MessagesFilterWithState.APIFilter>()
            val lazyListState = n1.l0_2.a(composer)
            // Two message rows with ids "1" and "2" sit between a date header for today and one
            // for tomorrow, so both headers appear around the messages. Every timestamp comes from
            // now() at composition time.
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
                    false,
                    false,
                    false
                ),
                MessageListItem.MessageWithEditState(
                    Message(
                        "2",
                        "titleasdsdsd",
                        "text",
                        LocalDateTime.now(),
                        LocalDateTime.now(),
                        false,
                        "category"
                    ),
                    false,
                    false,
                    false
                ),
                MessageListItem.Date(LocalDate.now().plusDays(1))
            )
            // Arguments are positional. This preview passes null where the selection preview
            // passes bottom sheet parameters, passes false where that preview passes true, and
            // supplies an empty filter list. The trailing integers after the composer are passed
            // as fixed values.
            fragment.FragmentListScreen(
                null,
                ModifierCallbackY,
                kk.f_2.a,
                false,
                false,
                null,
                ModifierCallbackZ,
                false,
                messageListTitle,
                R.string.btn_cancel,
                R.drawable.ic_multiselect,
                EmptyUnitLambdaA,
                EmptyUnitLambdaB,
                false,
                null,
                EmptyUnitLambdaC,
                EmptyUnitLambdaD,
                EmptyUnitLambdaE,
                emptyFilterList,
                EmptyFilterConsumer,
                lazyListState,
                itemList,
                EmptyMessageConsumer,
                MessageOpenHandler,
                MessageStateChangeHandler,
                MessageDeleteHandler,
                MessageToggleHandler,
                composer,
                14380592,
                920350128,
                18574720,
                1
            )
        }
    }
}
