/*
 * Receipt header data: a name paired with a date and time.
 */
package ru.sylavan.app.presentation.syvidor.model

import java.time.LocalDateTime

data class ReceiptHeaderItem(val name: String, val dateTime: LocalDateTime)
