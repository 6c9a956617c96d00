/*
 * A text source holding a plain string, printed as Text(text=...).
 */
package app.payment

internal data class TextDescription(
    val text: String
) : TextSource {
    override fun toString(): String = "Text(text=$text)"
}
