/*
 * Hosts the tenant details screen in a Compose fragment. The tenant comes from the navigation
 * arguments and is handed to the Koin view model as a construction parameter. The screen reads the
 * phone, the formatted phone, the url and the description from that view model. Phone and url taps
 * come back to this fragment, which records the click through the view model before opening the
 * dialer or a link through the activity. The analytics screen parameters come from the same
 * arguments.
 */
package ru.sylavan.app.presentation.stores.tenant.ds

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.domain.model.stores.TenantPhoneDomain
import app.deeplink.AppError
import ru.sylavan.app.extension.android.app.openPhoneApp
import ru.sylavan.app.extension.android.app.openUrl
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.bottomBarPadding

class TenantFragmentDS : BaseComposeFragmentDS() {

    /**
     * The view model parameter and screenParamsInitial both read these arguments, so they need the
     * fragment's arguments bundle to be set.
     */
    private val safeArgs: TenantFragmentDSArgs by navArgs()

    /**
     * parametersOf passes the tenant to the view model's Koin definition when the view model is
     * first created.
     */
    override val viewModel: TenantViewModelDS by viewModel {
        parametersOf(safeArgs.tenant)
    }

    private fun handlePhoneClick(domain: TenantPhoneDomain) {
        viewModel.trackPhoneClick()
        // The number is built from the contact phone, then ",," and the extension when the
        // extension is not blank. For example, "+74951234567" with "123" gives
        // "+74951234567,,123". A blank extension gives only the number, and a null phone with an
        // extension gives ",,123".
        val phoneNumber = buildString {
            domain.contactPhoneNumber?.also { append(it) }
            domain.extensionNumber
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    append(",,")
                    append(it)
                }
        }
        // When activity is null, the click has already been tracked but nothing is opened.
        activity?.openPhoneApp(phoneNumber)
    }

    private fun handleUrlClick(url: String) {
        viewModel.trackUrlClick()
        // Same order as for phone taps: the click is tracked first, and nothing opens without an
        // activity.
        activity?.openUrl(url)
    }

    @Composable
    override fun FragmentContent(
        showBottomNav: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // The padding follows the current visibility of the bottom navigation and is passed on to
        // the screen.
        val paddingValues = bottomBarPadding(
            isBottomNavigationViewIsVisible.value
        )

        AppTheme(false) {
            // The method references send the screen's phone and url taps through the handlers
            // above.
            TenantScreen(
                safeArgs.tenant,
                viewModel.phone,
                viewModel.phoneDisplayPhoneWithExtension,
                viewModel.url,
                viewModel.description,
                showBottomNav,
                error,
                sideEffect,
                onNavigate,
                onRefresh,
                ::handlePhoneClick,
                ::handleUrlClick,
                paddingValues
            )
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.TENANT
    /**
     * The analytics parameters are the tenant id as a string and the store id, both taken from the
     * navigation arguments.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "tenant_id" to safeArgs.tenant.id.toString(),
            "store_id" to safeArgs.storeId
        )

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Renders the screen with a sample tenant, a fixed phone and formatted phone pair, no-op
     * callbacks and zero padding.
     */
    @Composable
    fun TenantScreenPreview() {
        val tenant = TenantDomain(
            1,
            "Столото Лотерея",
            "Государственная лотерея в торговой галерее. <br><a href=\"https://shop.example\">Подробнее на сайте</a>",
            "https://shop.example",
            "",
            "Государственная лотерея",
            "Пн-Вс 09:00-22:00",
            "+74951234567",
            "123"
        )
        AppTheme(false) {
            TenantScreen(
                tenant = tenant,
                TenantPhoneDomain("+74951234567", "123"),
                Pair("+7 (495) 123-45-67", "доб. 123"),
                "https://shop.example",
                tenant.description,
                false,
                null,
                emptyFlow(),
                {},
                {},
                {},
                {},
                AppPaddings.none
            )
        }
    }
}
