/*
 * Stateless callback that takes a String and ignores it entirely.
 */
package app.ui.input

public object EmptyStringAction: (String) -> Unit {
    override fun invoke(text: String) {

    }
}
