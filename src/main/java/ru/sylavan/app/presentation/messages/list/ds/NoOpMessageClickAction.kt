package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.domain.model.Message

/**
 * A click callback for a message; invoking it has no effect.
 */
val NoOpMessageClickAction = { message: Message -> }
