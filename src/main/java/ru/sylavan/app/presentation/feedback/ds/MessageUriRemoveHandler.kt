/*
 * When an attached image is removed, the handler clears the picker flag first and then asks the
 * flow view model to drop that uri.
 */
package ru.sylavan.app.presentation.feedback.ds

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class MessageUriRemoveHandler(
    private val messageFragment: EnterMessageFragmentDS,
    private val pickerVisible: MutableState<Boolean>,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        pickerVisible.value = false
        messageFragment.flowViewModel.removeUri(uri)
    }
}
