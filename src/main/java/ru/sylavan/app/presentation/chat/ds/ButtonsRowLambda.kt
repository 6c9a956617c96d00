/*
 * Renders one ButtonItem for each button of the captured incoming message, in list order, each
 * with the same index and click callback; an empty button list draws nothing.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalLayoutApi::class)
class ButtonsRowLambda(
    private val message: ChatItemDS.Message.IncomingMessage,
    private val onMessageBtnClick: (String) -> Unit,
    private val index: Int
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        message.buttons.forEach { btn ->
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified
            ) {
                ButtonItem(index, btn, onMessageBtnClick)
            }
        }
    }
}
