/*
 * A callback for any attachment that ignores its argument and has no effect.
 */
package ru.sylavan.app.presentation.chat.ds

private object AttachmentCheck : (ChatItemDS.Attachment) -> Unit {
                    override fun invoke(p1: ChatItemDS.Attachment) {
                        // No-op
                    }
                }
