/*
 * Singleton availability case that carries no times.
 */
package ru.sylavan.app.presentation.chat.model

object Connecting : ChatAvailability()
