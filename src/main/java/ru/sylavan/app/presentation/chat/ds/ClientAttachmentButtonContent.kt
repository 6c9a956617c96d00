/*
 * Emits a Material 3 icon button sized to AppDimens.buttonInset. A tap hands the client attachment
 * stored in the instance to onClick.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.IconButton
import app.theme.AppDimens

private class ClientAttachmentButtonContent(
                    private val onClick: (ChatItemDS.Attachment.ClientAttachment) -> Unit,
                    private val attachment: ChatItemDS.Attachment.ClientAttachment
                ) {
                    @Composable
                    operator fun invoke() {
                        // The content lambda is empty, so the button draws nothing inside itself
                        // and offers only its clickable area.
                        IconButton(
                            onClick = { onClick(attachment) },
                            modifier = Modifier.size(AppDimens.buttonInset),
                        ) {}
                    }
                }
