/*
 * Stateless callback that takes a Boolean and ignores it entirely.
 */
package app.ui.input

public object EmptyBooleanAction: (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

    }
}
