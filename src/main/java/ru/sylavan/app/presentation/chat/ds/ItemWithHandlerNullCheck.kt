/*
 * A handler for ItemWithHandler values that ignores the item and does nothing.
 */
package ru.sylavan.app.presentation.chat.ds

private object ItemWithHandlerNullCheck : (ChatItemDS.ItemWithHandler) -> Unit {
            override fun invoke(p1: ChatItemDS.ItemWithHandler) {
                // No-op
            }
        }
