package app.payment

/**
 * Message event that carries a single text string.
 */
internal class TextMessageEvent(val text: String) : MessageEvent()
