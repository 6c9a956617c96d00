/*
 * Captures a client message, a modifier and two callbacks, and on invoke renders them through the
 * ClientMessage composable without changing any of them.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ClientMessageBubble(
                    private val modifier: Modifier,
                    private val message: ChatItemDS.Message.ClientMessage,
                    private val onMessageClick: (ChatItemDS.Message.ClientMessage) -> Unit,
                    private val onLinkClick: (String) -> Unit
                ) {
                    @Composable
                    operator fun invoke() {
                        ClientMessage(
                            modifier = modifier,
                            message = message,
                            onMessageClick = onMessageClick,
                            onLinkClick = onLinkClick
                        )
                    }
                }
