/*
 * Shows a bottom sheet that asks the user to confirm deleting one or more messages. The ids go
 * into the fragment arguments in show and are read back through the ids delegate. On confirm they
 * are handed to the shared list view model, then the sheet navigates back. Title and body pick
 * singular or plural strings from the number of ids. The base view model is a stub, so the sheet
 * keeps no state of its own.
 */
package ru.sylavan.app.presentation.messages.list.ds

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStringResIds
import app.deeplink.AppError
import theme.AppTheme
import kotlinx.coroutines.flow.Flow
import messages.list.ui.ButtonsRowContent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel

class DeleteMessagesBottomSheetDS : BaseBottomSheetFragmentDS() {
    override val screenId: EcomScreen
        get() = EcomScreen.MESSAGE_DELETION
    override val screenParamsInitial: Map<String, String>
        get() = mapOf("main_screen" to EcomScreen.MESSAGE_LIST.screenName)
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Scoped to the host activity, so this is the same instance other fragments of that activity
     * get, and submitDelete reaches it after this sheet closes.
     */
    internal val listViewModel: MessageListSharedViewModel by activityViewModel()

    // Falls back to an empty list when the argument is missing.
    internal val ids: ArrayList<String> by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("ARG_DELETE_IDS") ?: ArrayList<String>()
        // Only the outer type is checked here, so an argument of another type under this key
        // fails, but the element types are never inspected.
        if (value !is ArrayList<*>) {
            throw ClassCastException("Property ARG_DELETE_IDS has different class type")
        }
        // Generic element types are erased at runtime, so the cast to a list of strings cannot be
        // verified.
        @Suppress("UNCHECKED_CAST")
        value as ArrayList<String>
    }

    init {
        // Back press or a tap outside dismisses the sheet without deleting, the same as Cancel.
        isCancelable = true
    }

    companion object {
        fun show(
            fm: FragmentManager,
            ids: ArrayList<String>,
        ) {
            // The fragment is tagged with its class name, and the ids key must match the one the
            // ids delegate reads.
            DeleteMessagesBottomSheetDS()
                .apply {
                    arguments = Bundle().apply { putStringArrayList("ARG_DELETE_IDS", ids) }
                }.show(fm, DeleteMessagesBottomSheetDS::class.java.name)
        }
    }

    @Composable
    override fun FragmentContent(
        visible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Exactly one id selects the singular strings; zero or several select the plural ones, so
        // 3 ids give delete_messages_title.
        val titleRes =
            if (ids.size == 1) R.string.delete_message_title else R.string.delete_messages_title
        val contentRes =
            if (ids.size == 1) R.string.delete_message_content else R.string.delete_messages_content

        AppTheme(false) {
            // Continue submits the ids before navigating back, and both buttons close the sheet
            // through the same Back navigation.
            DeleteMessagesScreen(
                titleRes = titleRes,
                contentRes = contentRes,
                onContinue = {
                    listViewModel.submitDelete(ids)
                    onNavigate(CommonNavigation.Back)
                },
                onCancel = { onNavigate(CommonNavigation.Back) },
            )
        }
    }

    @Composable
    private fun DeleteMessagesScreen(
        modifier: Modifier = Modifier,
        titleRes: Int,
        contentRes: Int,
        onContinue: () -> Unit,
        onCancel: () -> Unit,
    ) {
        BottomSheetWithStringResIds(
            iconRes = R.drawable.ic_trash_bin,
            titleRes = titleRes,
            subtitleRes = contentRes,
            content = {
                ButtonsRowContent(
                    onCancel = onCancel,
                    onContinue = onContinue,
                )
            },
        )
    }

    /**
     * Renders the singular variant with callbacks that do nothing.
     */
    @Composable
    fun DeleteMessagesScreenPreview() {
        AppTheme(false) {
            DeleteMessagesScreen(
                titleRes = R.string.delete_message_title,
                contentRes = R.string.delete_message_content,
                onContinue = {},
                onCancel = {},
            )
        }
    }
}
