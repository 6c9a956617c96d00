/*
 * Stateless no-argument callback that does nothing; it is the default for onClick.
 */
package app.ui.input

public object NoOpAction: () -> Unit {

    override fun invoke() {

    }
}
