/*
 * Calls ChatFragmentDS.ChatScreen with fixed sample data, so the screen can be drawn without a
 * view model. The data is a new LazyListState, no-op callbacks, input text "123", two UserFileInfo
 * files of size 100 and sampleChatMessages. The arguments are positional, so their order must
 * match the parameter list of ChatScreen.
 */
package ru.sylavan.app.presentation.chat.ds

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import java.io.File
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.domain.model.UserFileInfo

class ChatScreenLambda(private val chatFragment: ChatFragmentDS) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        chatFragment.ChatScreen(
            Modifier,
            LazyListState(),
            {},
            {},
            kk.f_2.a,
            false,
            null,
            "Доступен с 07:00 до 01:00",
            {},
            {},
            {},
            TextFieldValue("123"),
            persistentListOf(
                UserFileInfo(Uri.fromFile(File("foo. jpg")), 100L, "", "", true),
                UserFileInfo(Uri.fromFile(File("foo2. jpg")), 100L, "", "", true),
            ),
            {},
            sampleChatMessages,
            {},
            {},
            {},
            {},
            {},
            null,
            null,
            {},
            {},
            {},
            {},
            {},
            true,
            {},
            false,
            false,
            false,
            "inputPlaceholderText",
            false
        )
    }
}
