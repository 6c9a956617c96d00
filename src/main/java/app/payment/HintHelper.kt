/*
 * The text of a hint paired with an integer priority value.
 */
package app.payment

internal data class HintHelper(
    val priority: Int,
    val text: TextSource,
)
