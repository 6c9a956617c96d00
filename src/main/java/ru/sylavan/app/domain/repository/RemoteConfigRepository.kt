/*
 * Declares the contract for loading remote configuration and reading boolean flags by key, plus
 * the six flag keys and a defaults map. CONFIG_DEFAULTS gives every key the string "true", so
 * defaults are stored as strings rather than Booleans.
 */
package ru.sylavan.app.domain.repository

interface RemoteConfigRepository {
    suspend fun fetch()

    fun getBoolean(key: String): Boolean
}

const val KEY_SHOW_TELEGRAM_FEEDBACK = "Show_Telegram_Feedback"
const val KEY_SHOW_WHATSAPP_FEEDBACK = "Show_WhatsApp_Feedback"
const val KEY_SHOW_MESSENGERS_FEEDBACK = "Show_Messengers_Feedback"
const val KEY_CONFIG_SHOW_TELEGRAM_NORE = "Show_Telegram_More"
const val KEY_CONFIG_SHOW_WHATSAPP_NORE = "Show_WhatsApp_More"
const val KEY_SHOW_CHAT = "Show_Chat"

val CONFIG_DEFAULTS = mapOf(
    KEY_SHOW_TELEGRAM_FEEDBACK to "true",
    KEY_SHOW_WHATSAPP_FEEDBACK to "true",
    KEY_SHOW_MESSENGERS_FEEDBACK to "true",
    KEY_CONFIG_SHOW_TELEGRAM_NORE to "true",
    KEY_CONFIG_SHOW_WHATSAPP_NORE to "true",
    KEY_SHOW_CHAT to "true"
)
