/*
 * A bottom-sheet fragment for picking a gender, created and displayed through the companion
 * show(), which wires the choice callback, the close callback and the current gender into a new
 * instance first. Its content renders SelectGenderScreenWrapper inside the app theme and hands it
 * the dialog itself. It relies on the shared stub view model with empty creation extras rather
 * than a view model of its own.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithContent
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import profile.edit.compose.SelectGenderScreenWrapper
import theme.AppTheme

class SelectGenderDialogDS : BaseBottomSheetFragmentDS() {

    /**
     * Set by show(); only the arguments bundle, not this field, survives fragment recreation, so
     * it can be null.
     */
    var onChoose: ((String) -> Unit)? = null

    /**
     * Returns the shared StubComposeViewModel object for every instance instead of creating a view
     * model.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentContent(
        enabled        : Boolean,
        state          : AppError?,
        sideEffect     : Flow<CommonSideEffect>,
        onNavigate     : (CommonNavigation)->Unit,
        onRefresh      : ()->Unit
    ) {
        AppTheme(false) {
            // The parameters are passed on, though SelectGenderScreen renders without reading
            // them.
            SelectGenderScreen(enabled, state, sideEffect, onNavigate, onRefresh)
        }
    }

    @Composable
    fun EditPhoneInfoScreenPreview() {
        AppTheme(false) {
            // Preview input: disabled, no error, an empty side-effect flow and no-op callbacks.
            SelectGenderScreen(false, null, emptyFlow(), {}, {})
        }
    }

    @Composable
    private fun SelectGenderScreen(
        enabled        : Boolean,
        state          : AppError?,
        sideEffect     : Flow<CommonSideEffect>,
        onNavigate     : (CommonNavigation)->Unit,
        onRefresh      : ()->Unit
    ) {
        BottomSheetWithContent(Modifier) {
            // The wrapper receives this dialog instance itself rather than the state arguments.
            SelectGenderScreenWrapper(this@SelectGenderDialogDS)
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_EDIT_SEX

    companion object {
        fun show(
            fragmentManager     : FragmentManager,
            params              : Params,
            onBSClosed          : () -> Unit
        ) {
            val dialog = SelectGenderDialogDS()
            dialog.onChoose = params.onChoose
            dialog.onBSClosed = onBSClosed
            val bundle = Bundle()
            // The current gender travels in the arguments under the key "gender", which survives
            // recreation unlike the callbacks.
            bundle.putString("gender", params.currentGender)
            dialog.arguments = bundle
            // The class's canonical name serves as the fragment tag in the given FragmentManager.
            dialog.show(fragmentManager, SelectGenderDialogDS::class.java.canonicalName)
        }
    }

    /**
     * Bundles the choice callback with the gender to show as current.
     */
    class Params(
        val onChoose       : (String) -> Unit,
        val currentGender  : String
    )
}
