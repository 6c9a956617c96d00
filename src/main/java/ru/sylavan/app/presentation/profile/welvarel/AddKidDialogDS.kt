/*
 * Shows a bottom sheet with the add-kid title, subtitle and icon, drawn inside AppTheme. Callers
 * open it through the companion show, which adds it to a FragmentManager and then stores the close
 * callback on it. FragmentContent accepts the base sheet's loading, error, side-effect, navigation
 * and refresh inputs but uses none of them. The view model is the shared StubComposeViewModel
 * object.
 */
package ru.sylavan.app.presentation.profile.welvarel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import app.theme.AppPaddings
import theme.AppTheme

class AddKidDialogDS : BaseBottomSheetFragmentDS() {

    @Composable
    private fun AddKidDialogScreen() {
        BottomSheetWithStrings(
            title = stringResource(id = R.string.add_kid),
            subtitle = stringResource(id = R.string.my_kids_bs_content),
            iconRes = R.drawable.ic_add_child_ds,
            contentModifier = Modifier.padding(horizontal = AppPaddings.horizontal),
            modifier = Modifier
                .clip(shape = AppTheme.shapes.bottomSheet)
                .background(color = AppTheme.colors.primaryLvl1, shape = RectangleShape)
                .padding(horizontal = AppPaddings.horizontal)
        ) { }
    }

    @Composable
    fun AddKidDialogScreenPreview() {
        AppTheme {
            AddKidDialogScreen()
        }
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        AppTheme {
            AddKidDialogScreen()
        }
    }

    /**
     * Returns the same StubComposeViewModel object on every read instead of creating one per
     * fragment.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    companion object {
        /**
         * The tag defaults to the class name, so every call that keeps the default adds the sheet
         * under one tag.
         */
        fun show(
            fm: FragmentManager,
            onBSClosed: () -> Unit,
            tag: String = AddKidDialogDS::class.java.name
        ) {
            val dialog = AddKidDialogDS()
            dialog.show(fm, tag)
            // The close callback is set on the same instance that show has just handed to fm.
            dialog.onBSClosed = onBSClosed
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_ADD_CHILD

    /**
     * Gives view model factories for this fragment no creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}
