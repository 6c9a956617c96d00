/*
 * Messages count as the same list item when their ids match.
 */
package ru.sylavan.app.presentation.messages.list.adapter

import ru.sylavan.app.domain.model.Message

internal fun Message.isSame(other: Message): Boolean = this.id == other.id
