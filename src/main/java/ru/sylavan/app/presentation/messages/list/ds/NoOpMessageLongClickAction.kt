package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.domain.model.Message

/**
 * A long-click callback for a message; it ignores its argument entirely.
 */
val NoOpMessageLongClickAction = { message: Message -> }
