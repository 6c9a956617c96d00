/*
 * Holds the Telegram and WhatsApp contact strings for the help block.
 */
package ru.sylavan.app.domain.model.more

data class MoreDataHelp(
    val telegram: String,
    val whatsApp: String
)
