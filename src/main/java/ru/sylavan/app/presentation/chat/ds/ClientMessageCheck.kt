/*
 * A handler for client messages that takes one and does nothing with it.
 */
package ru.sylavan.app.presentation.chat.ds

private object ClientMessageCheck : (ChatItemDS.Message.ClientMessage) -> Unit {
                    override fun invoke(p1: ChatItemDS.Message.ClientMessage) {
                        // No-op
                    }
                }
