/*
 * A bottom sheet that shows a disclaimer chosen by a type string. show puts that string into the
 * fragment arguments, and the viewModel factory reads it back and passes it to the view model as a
 * Koin parameter. FragmentContent observes the view model's info and renders its title and text
 * inside a sheet with an info icon. Confirming navigates Back.
 */
package ru.sylavan.app.presentation.disclaimer.ds

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import app.theme.AppPaddings
import theme.AppTheme
import disclaimer.ui.DisclaimerContent
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen

/**
 * This key is shared by show, which writes it, and the viewModel factory, which reads it.
 */
private const val ARG_DISCLAIMER_TYPE = "arg_disclaimer_type"

class DisclaimerBottomSheetDS : BaseBottomSheetFragmentDS() {

    companion object {
        fun show(
            fm: FragmentManager,
            type: String,
            tag: String = DisclaimerBottomSheetDS::class.java.name,
        ) {
            // The type goes into arguments rather than a field, because the Fragment framework
            // saves and restores arguments when the fragment is recreated.
            DisclaimerBottomSheetDS().apply {
                arguments = Bundle().apply {
                    putString(ARG_DISCLAIMER_TYPE, type)
                }
            }.show(fm, tag)
        }
    }

    override val viewModel: DisclaimerViewModelDS by viewModel {
        // If the argument is missing, the view model receives a null type.
        parametersOf(arguments?.getString(ARG_DISCLAIMER_TYPE))
    }

    /**
     * This returns empty extras, so the view model gets no default arguments through creation
     * extras; its type arrives only through parametersOf.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen
        get() = EcomScreen.CATALOG_ADULT_DISCLAMER

    @Composable
    override fun FragmentContent(
        visible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // info stays null until the first load posts a value, so both texts start as null.
        val info by viewModel.infoLiveData.observeAsState()

        AppTheme(false) {
            DisclaimerScreen(
                visible = visible,
                primaryText = info?.title,
                secondaryText = info?.text,
                onConfirm = { onNavigate(CommonNavigation.Back) },
            )
        }
    }

    @Composable
    private fun DisclaimerScreen(
        modifier: Modifier = Modifier,
        visible: Boolean,
        primaryText: String?,
        secondaryText: String?,
        onConfirm: () -> Unit,
    ) {
        BottomSheetWithStrings(
            iconRes = R.drawable.ic_info_ds,
            block = { DisclaimerContent(primaryText, secondaryText, onConfirm) }
        )
    }

    @Composable
    @Preview(showBackground = true)
    fun DisclaimerScreenPreview() {
        AppTheme(false) {
            DisclaimerScreen(
                visible = false,
                primaryText = "Товар доступен только для самовывоза",
                secondaryText = "Товар доступен только для самовывоза",
                onConfirm = {},
            )
        }
    }
}
