/*
 * Calls onStoreSelectionAbortion only while the shared flag is false, then always tracks the
 * screen open. For example, a flag of true goes straight to tracking.
 */
package app.home

import kotlin.jvm.internal.Ref
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class StoreSelectionLambda(
    private val flag: Ref.BooleanRef,
    private val fragment: HomeFragment,
) : Function0<Unit> {
    override fun invoke() {
        val shouldRefresh = flag.element
        if (!shouldRefresh) {
            fragment.onStoreSelectionAbortion()
        }
        fragment.manuallyTrackScreenOpen()
    }
}
