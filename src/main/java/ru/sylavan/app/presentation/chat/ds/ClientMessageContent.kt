/*
 * Emits a Material 3 icon button sized to AppDimens.buttonInset. Each tap passes the client
 * message captured at construction to onClick.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.IconButton
import app.theme.AppDimens

private class ClientMessageContent(
                    private val onClick: (ChatItemDS.Message.ClientMessage) -> Unit,
                    private val message: ChatItemDS.Message.ClientMessage
                ) {
                    @Composable
                    operator fun invoke() {
                        // The content lambda is empty, so only the clickable area of the button
                        // appears.
                        IconButton(
                            onClick = { onClick(message) },
                            modifier = Modifier.size(AppDimens.buttonInset),
                        ) {}
                    }
                }
