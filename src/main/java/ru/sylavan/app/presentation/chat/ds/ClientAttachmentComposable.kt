/*
 * Holds a modifier, a client attachment and three callbacks. On invoke it passes all of them
 * unchanged to the ClientAttachment composable, so the whole call can be stored and run later as
 * one object.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ClientAttachmentComposable(
                    private val modifier: Modifier,
                    private val attachment: ChatItemDS.Attachment.ClientAttachment,
                    private val onAttachmentClick: (ChatItemDS.Attachment) -> Unit,
                    private val onAttachmentAction: (ChatItemDS.Attachment) -> Unit,
                    private val onClientAttachmentClick: (ChatItemDS.Attachment.ClientAttachment) -> Unit
                ) {
                    @Composable
                    operator fun invoke() {
                        // The arguments are named, so swapping the two base-typed handlers would
                        // still compile and would silently mix up their roles.
                        ClientAttachment(
                            modifier = modifier,
                            attachment = attachment,
                            onAttachmentClick = onAttachmentClick,
                            onAttachmentAction = onAttachmentAction,
                            onClientAttachmentClick = onClientAttachmentClick
                        )
                    }
                }
