package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.domain.model.Message

/**
 * A toggle callback taking a message and a flag; it does nothing.
 */
val NoOpMessageToggleAction = { message: Message, selected: Boolean -> }
