/*
 * A reusable no-argument action that does nothing, reachable through one static instance.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

class EmptyUnitAction : () -> Unit {

    override fun invoke() {
    }

    companion object {

        @JvmField
        val INSTANCE = EmptyUnitAction()
    }
}
