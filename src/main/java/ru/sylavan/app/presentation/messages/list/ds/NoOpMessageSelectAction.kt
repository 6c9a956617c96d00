package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.domain.model.Message

/**
 * Takes a message and a selected flag, and ignores both of them.
 */
val NoOpMessageSelectAction = { message: Message, selected: Boolean -> }
