/*
 * Shows a bottom sheet with the advertising marking of a banner: its description, advertiser and
 * erid. The companion show packs a BannerAdvertisingMarkingBusinessEntity into the fragment
 * arguments under the ARGUMENT_* keys, attaches the close callback and hands the fragment to the
 * FragmentManager. FragmentContent later reads the same keys back and renders them inside
 * AppTheme, and screenParamsInitial reads the banner id from them for screen analytics. No view
 * model work happens here: a stub view model and empty creation extras are supplied.
 */
package ru.sylavan.app.presentation.advertisingerid

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.advertising.AdvertisingEridContent
import app.advertising.AdvertisingEridPreviewCall
import app.cake.ui.BottomSheetWithContent
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.extension.androidx.fragment.app.show
import theme.AppTheme

class AdvertisingEridBottomSheetDS : BaseBottomSheetFragmentDS() {

    override val screenId: EcomScreen
        get() = EcomScreen.ADVERTISING_ERID

    /**
     * The banner id only exists once show has set the arguments, and a missing or null value is
     * still passed through convertToAnalyticsParam rather than dropped.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "banner_id" to arguments?.getString(ARGUMENT_BANNER_ID).convertToAnalyticsParam()
        )

    override val viewModel: BaseComposeViewModelDS = StubComposeViewModel

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Any of these may be null if the fragment was created without the bundle from show, and
        // such nulls are passed to the screen unchanged.
        val description = arguments?.getString(ARGUMENT_DESCRIPTION)
        val advertiser = arguments?.getString(ARGUMENT_ADVERTISER)
        val erid = arguments?.getString(ARGUMENT_ERID)
        AppTheme(false) {
            AdvertisingEridDialogScreen(
                description = description,
                advertiser = advertiser,
                erid = erid
            )
        }
    }

    @Composable
    fun AdvertisingEridDialogScreen(
        description: String?,
        advertiser: String?,
        erid: String?
    ) {
        // Description becomes the content title, advertiser the subtitle and erid the footer,
        // under a fixed localized heading with the info icon.
        BottomSheetWithContent(
            title = AnnotatedString(stringResource(R.string.advertising_full)),
            iconRes = R.drawable.ic_info_ds,
            content = {
                AdvertisingEridContent(
                    title = description,
                    subtitle = advertiser,
                    footer = erid,
                )
            }
        )
    }

    @Preview(showBackground = true)
    @Composable
    fun AdvertisingEridDialogScreenPreview() {
        AppTheme(false) {
            AdvertisingEridPreviewCall(this@AdvertisingEridBottomSheetDS)
        }
    }

    companion object {

        const val ARGUMENT_DESCRIPTION = "arg_description"
        const val ARGUMENT_ADVERTISER = "arg_advertiser"
        const val ARGUMENT_ERID = "arg_erid"
        const val ARGUMENT_BANNER_ID = "arg_banner_id"

        fun show(
            fm: FragmentManager,
            advertisingMarking: BannerAdvertisingMarkingBusinessEntity,
            tag: String = AdvertisingEridBottomSheetDS::class.java.name,
            onBSClosed: () -> Unit
        ) {
            // The keys written here must match those read in FragmentContent and
            // screenParamsInitial. The callback is stored on the fragment before it is shown, and
            // the tag defaults to the class name.
            val dialog = AdvertisingEridBottomSheetDS()
            val bundle = Bundle().apply {
                putString(ARGUMENT_DESCRIPTION, advertisingMarking.description)
                putString(ARGUMENT_ADVERTISER, advertisingMarking.advertiser)
                putString(ARGUMENT_ERID, advertisingMarking.erid)
                // bannerId may be null, and putString keeps that null, so screenParamsInitial then
                // receives null.
                putString(ARGUMENT_BANNER_ID, advertisingMarking.bannerId)
            }
            dialog.arguments = bundle
            dialog.onBSClosed = onBSClosed
            fm.show(dialog, tag)
        }
    }
}
