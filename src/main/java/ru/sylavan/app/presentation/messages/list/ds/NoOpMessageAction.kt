package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.domain.model.Message

/**
 * A message callback that does nothing with the message it gets.
 */
val NoOpMessageAction = { message: Message -> }
