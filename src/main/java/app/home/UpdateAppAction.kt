/*
 * Zero-argument action that calls updateApp on the activity hosting the fragment.
 */
package app.home

import ru.sylavan.app.extension.android.app.updateApp
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class UpdateAppAction(
    @JvmField val fragment: HomeFragment
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        fragment.requireActivity().updateApp()
    }

}
