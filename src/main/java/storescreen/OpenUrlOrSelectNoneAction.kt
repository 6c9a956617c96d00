/*
 * A no-argument action with two modes chosen by kind. Kind 0 opens payload as a URL from the store
 * fragment's activity and does nothing if there is no activity. Any other kind selects "N" in the
 * gender dialog.
 */
package storescreen

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.presentation.profile.edit.ds.SelectGenderDialogDS
import ru.sylavan.app.presentation.stores.store.ds.StoreFragmentDS

class OpenUrlOrSelectNoneAction(
    @JvmField val target: Fragment,
    @JvmField val payload: Any,
    @JvmField val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            (target as StoreFragmentDS).activity?.openUrl(payload as String)
            return
        }
        // The shared state is updated before onChoose is notified. The dialog is then dismissed in
        // a way that still works after its state is saved.
        @Suppress("UNCHECKED_CAST")
        (payload as MutableState<String>).value = "N"
        val dialog = target as SelectGenderDialogDS
        dialog.onChoose?.invoke("N")
        dialog.dismissAllowingStateLoss()
    }
}
