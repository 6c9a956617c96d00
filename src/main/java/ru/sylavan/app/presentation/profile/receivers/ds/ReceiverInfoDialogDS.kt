/*
 * Shows a bottom sheet for entering a receiver's data, optionally prefilled with an existing
 * receiver. The companion's show overloads put the receiver into the fragment arguments, attach
 * the callbacks to the new instance and then show it. On each composition, FragmentContent reads
 * the receiver back and observes the view model's validation errors and its onUserChanged value.
 * The sheet gets a save handler bound to this fragment. A non-null onUserChanged value is passed
 * to the added-callback, and then the sheet dismisses itself.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras

import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import theme.AppTheme

import kotlinx.coroutines.flow.Flow

import org.koin.androidx.viewmodel.ext.android.viewModel

import receiverinfo.ui.ReceiverInfoContent

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.presentation.presentation.ValidationViewModel

class ReceiverInfoDialogDS : BaseBottomSheetFragmentDS() {

    companion object {
        const val RECEIVER_KEY = "receiver_key"

        /**
         * Shows the sheet with no added-callback, using the class's canonical name as the fragment
         * tag.
         */
        fun show(fm: FragmentManager, receiver: Receiver?, onBSClosed: () -> Unit) {
            show(fm, receiver, null, ReceiverInfoDialogDS::class.java.canonicalName, onBSClosed)
        }

        fun show(
            fm: FragmentManager,
            receiver: Receiver?,
            receiverAddedCallback: ((Receiver) -> Unit)?,
            onBSClosed: () -> Unit
        ) {
            show(
                fm,
                receiver,
                receiverAddedCallback,
                ReceiverInfoDialogDS::class.java.canonicalName,
                onBSClosed
            )
        }

        /**
         * A null receiver is still stored under RECEIVER_KEY, and FragmentContent then reads it
         * back as null.
         */
        fun show(
            fm: FragmentManager,
            receiver: Receiver?,
            receiverAddedCallback: ((Receiver) -> Unit)? = null,
            tag: String = ReceiverInfoDialogDS::class.java.canonicalName,
            onBSClosed: () -> Unit
        ) {
            val dialog = ReceiverInfoDialogDS()
            // The callbacks are stored as fields on this instance, not in the arguments Bundle.
            dialog.onReceiverAdded = receiverAddedCallback
            dialog.arguments = Bundle().apply {
                putParcelable(RECEIVER_KEY, receiver)
            }
            dialog.onBSClosed = onBSClosed
            dialog.show(fm, tag)
        }
    }

    /**
     * Overwritten from the arguments each time FragmentContent composes.
     */
    internal var receiver: Receiver? = null

    private var onReceiverAdded: ((Receiver) -> Unit)? = null

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_NEW_RECEIVER

    /**
     * Both Koin view models below are created with empty extras, not the fragment's default
     * extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val viewModel: ReceiverInfoViewModelDS by viewModel()

    private val validationViewModel: ValidationViewModel by viewModel()

    @Composable
    private fun ReceiverInfoDialogScreen(
        validationError: AppError.MessageError?,
        receiver: Receiver?,
        onSave: (Receiver) -> Unit
    ) {
        BottomSheetWithStrings(
            title = stringResource(R.string.recipient_data),
        ) {
            ReceiverInfoContent(receiver, validationViewModel, onSave, validationError)
        }
    }

    @Composable
    override fun FragmentContent(
        visible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        receiver = arguments?.getParcelable(RECEIVER_KEY)

        // The latest field validation error, or null if none has been posted yet.
        val validationError = viewModel.fieldValidationErrorLiveData.observeAsState()

        val isAdded = viewModel.onUserChanged.observeAsState()
        // Keyed on the observed value, so the effect runs again only when onUserChanged posts a
        // different receiver.
        LaunchedEffect(isAdded.value) {
            // A null value, such as before any save, leaves the sheet open.
            isAdded.value?.let {
                onReceiverAdded?.invoke(it)
                // The sheet closes even when no added-callback was given.
                dismiss()
            }
        }

        AppTheme(false) {
            ReceiverInfoDialogScreen(
                validationError.value,
                receiver,
                ReceiverInfoDialogSaveHandler(this@ReceiverInfoDialogDS)
            )
        }
    }

    @Preview
    @Composable
    fun ReceiverInfoDialogScreenPreview() {
        AppTheme(false) {
            // Preview with no error, no receiver and a save action that does nothing.
            ReceiverInfoDialogScreen(null, null) {}
        }
    }
}
