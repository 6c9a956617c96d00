/*
 * Renders one attachment as a clickable element that wraps a picture built from iconRes. A tap
 * reports the attachment held by the instance to onClick, so the caller decides what opening or
 * acting on it means.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import d2.b2_2
import h1.p1_2
import app.theme.AppDimens
import y3.c_2

private class AttachmentItemComposable(
                    private val onClick: (ChatItemDS.Attachment) -> Unit,
                    private val attachment: ChatItemDS.Attachment,
                    private val iconRes: Int?,
                ) {
                    @Composable
                    operator fun invoke() {
                        // The click lambda takes no click data and always passes the attachment
                        // stored at construction. The outer modifier is sized to
                        // AppDimens.buttonInset after the b_2.a call.
                        b2_2.a(
                            onClick = { onClick(attachment) },
                            modifier = b_2.a.d(Modifier, u2.b_2.a_2.b).size(AppDimens.buttonInset),
                        ) {
                            // Only the width of the inner content is fixed, at AppDimens.iconSize;
                            // no height is set here.
                            p1_2.a(
                                painter = c_2.a(iconRes),
                                contentDescription = null,
                                modifier = Modifier.width(AppDimens.iconSize),
                            )
                        }
                    }
                }
