/*
 * Builds the charity donation screen on the compose fragment base. The view model is created with
 * the activity's view model as its parameter, and the balance is observed from its LiveData. The
 * amount the user types lives only in saveable composable state. A transfer click hands that text
 * and a context to the view model. Clicks on the banner, the amount field and the transfer button
 * are tracked with this screen's id, and a banner url then goes through the shared navigation
 * callback.
 */
package ru.sylavan.app.presentation.charity.ds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.deeplink.AppError
import charity.CharityContent
import charity.CharityTopBar
import charity.TransferButtonContent
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import theme.AppTheme

/**
 * Donating bonuses to the charity: the charity banner (opening its page), the bonus balance, the
 * amount input and the transfer button. Written from the nav graphs that name it and the charity
 * parts (charity package) and view model it brings together.
 */
class CharityFragmentDS : BaseComposeFragmentDS() {

    /**
     * parametersOf hands appActivityViewModel to the view model's Koin definition. The lambda runs
     * when viewModel is first read, because the delegate is lazy.
     */
    override val viewModel: CharityViewModelDS by viewModel<CharityViewModelDS> { parametersOf(appActivityViewModel) }

    /**
     * Every tracking call below passes this id as its screen.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.CHARITY

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The balance is null until balanceLiveData emits, and bonusesTitle shows an empty string
        // until then.
        val balance by viewModel.balanceLiveData.observeAsState()
        // The amount is kept as raw text and passed unparsed to onTransferClick. rememberSaveable
        // keeps it across configuration changes and saved-state restores. Each edit also clears
        // the view model's amount error.
        var quantity by rememberSaveable { mutableStateOf("") }
        val context = LocalContext.current
        AppTheme(false) {
            BasicScreenDS(
                topBar = { CharityTopBar(onNavigation) },
                error = error,
                isLoading = isLoading,
                sideEffect = sideEffect,
                onRefreshClick = onRefresh,
                onNavigate = onNavigation,
            ) { padding ->
                Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                    // weight(1f) gives the content all the height the Column has left, so the
                    // transfer button placed after this Box sits at the bottom.
                    Box(modifier = Modifier.weight(1f)) {
                        // The CharityContent result is invoked with the enclosing BoxScope as
                        // receiver. A banner click does nothing when the config is null or has no
                        // url. The focus toggle is tracked only when the field gains focus, not
                        // when it loses it.
                        CharityContent(
                            bonusesTitle = balance?.totalBonusBalance.orEmpty(),
                            config = viewModel.charityConfig,
                            quantity = quantity,
                            currentBalanceLabel = viewModel.amountError.orEmpty(),
                            onCharitySelected = { config ->
                                config?.url?.let { url ->
                                    viewModel.trackCharityKnowMore(url, "charity_banner", screenId)
                                    // The click is tracked with the url and the charity_banner
                                    // source first. After that the url is handed to navigation.
                                    onNavigation(CommonNavigation.HandleUrl(url))
                                }
                            },
                            onQueryChanged = { text ->
                                quantity = text
                                viewModel.clearAmountError()
                            },
                            onToggle = { focused -> if (focused) viewModel.trackCharityClick(screenId) },
                        ).invoke(this)
                    }
                    // The transfer click is tracked first, and then the current quantity string
                    // goes to the view model as typed. This content is invoked with the Column's
                    // scope, outside the weighted Box.
                    TransferButtonContent(
                        onTransferClick = {
                            viewModel.trackCharityTransferClick(screenId)
                            viewModel.onTransferClick(quantity, context)
                        },
                    ).invoke(this)
                }
            }
        }
    }
}
