/*
 * Zero-argument action that asks the fragment to record a screen open by hand through
 * manuallyTrackScreenOpen.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

class ScreenOpenTrackAction(
    @JvmField val fragment: HomeFragment
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
                this.fragment.manuallyTrackScreenOpen()
            }

}
