/*
 * Messenger kinds keyed by integer id; findById falls back to WHATSAPP for unknown ids.
 */
package ru.sylavan.app.presentation.widget.more

enum class MoreHelpMessengerType(val id: Int) {
    WHATSAPP(1),
    TELEGRAM(2);

    companion object {
        fun findById(id: Int) = MoreHelpMessengerType.values().find { it.id == id } ?: WHATSAPP
    }
}
