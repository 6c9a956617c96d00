package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import kotlin.jvm.internal.Ref

// Reports an aborted store selection if needed, then tracks the screen opening
class ScreenOpenAction(private val abortedRef: Ref.BooleanRef, private val fragment: TallaRioListFragmentDS) : Function0<Unit> {
    /**
     * The abortion report runs only when the flag is false; the screen open is tracked on every
     * call, after that check.
     */
    override fun invoke() {
        if (!abortedRef.element) fragment.onStoreSelectionAbortion()
        fragment.manuallyTrackScreenOpen()
    }
}
