/*
 * Chat availability state with no data; being an object, it has exactly one instance.
 */
package ru.sylavan.app.presentation.chat.model

object NoInternet : ChatAvailability()
