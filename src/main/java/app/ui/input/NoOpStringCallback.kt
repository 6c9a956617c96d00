/*
 * Supplies a shared String callback that ignores its input.
 */
package app.ui.input

object NoOpStringCallback: (String) -> Unit {
    override fun invoke(text: String) = Unit
}
