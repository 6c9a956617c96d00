package ru.sylavan.app.presentation.main.more

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.databinding.FrMoreBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.extension.android.app.openByBrowser
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.extension.java.getColorFromRes
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.ToolbarManager
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.custom.view.PinedBranchView
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.BasketChangesDialog
import ru.sylavan.app.presentation.model.ErrorEventWithWAF
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.stores.model.StoresDest

class MoreFragment : BaseFragment<FrMoreBinding>() {

    val moreViewModel: MoreViewModel by viewModel()

    private val toolBarManager = object : ToolbarManager(this, EcomScreen.MORE) {
        override val toolbarNavigator: AppNavigator get() = appNavigator
        override val appActivityViewModel: AppActivityViewModel get() = appViewModel
        // The binding is read only when the manager asks for the header, which happens after the
        // view exists.
        override val appBarLayout: PinedBranchView get() = binding.moreStoreHeader
    }

    private fun setupViews(moreData: MoreData) {
        val isUserLoggedIn = moreViewModel.isUserLoggedIn()

        binding.moreProfileCard.bind(
            isUserLoggedIn = isUserLoggedIn,
            onAuthClick = { moreViewModel.onProfileClick() },
            onHistoryClick = { moreViewModel.openOrderHistory() },
            onProfileClick = { moreViewModel.onProfileClick() },
        )
        binding.moreOrders.bind(
            isUserLoggedIn,
            { moreViewModel.openOrderHistory(moreData.orderHistory) },
            { moreViewModel.openService(moreData.prolongedServices) },
            { moreViewModel.onProfileClick() },
            { moreViewModel.openOrderHistory() },
            { moreViewModel.openService() },
        )
        binding.moreChats.bind { appNavigator.navigateToMessageList(EcomScreen.MORE) }
        binding.moreAboutUsCard.bind(
            onPickupClick = { appNavigator.navigateToReceivingMethodSelection(EcomScreen.MORE) },
            onHypermarketsClick = { appNavigator.navigateToStoresFlow(StoresDest.STORES_LIST) },
            onDeliveryClick = { appNavigator.navigateToStaticPages(0, AboutUsSectionId.DELIVERY.section) },
            onGuaranteesClick = { appNavigator.navigateToStaticPages(300, 0) },
            onCompanyClick = { appNavigator.navigateToStaticPages(0, AboutUsSectionId.COMPANY.section) },
            onMobileShopClick = { appViewModel.sharedContext.value?.getMobileShopPageId()?.let { appNavigator.navigateToStaticPages(it.toInt(), 0) } },
            onVacanciesClick = { moreViewModel.sendFeedback() },
            globusContext = appViewModel.sharedContext.value?.purchaseMethod ?: SelectedReceivingMethod.HYPERMARKET.code,
            isMobileShopAvailable = appViewModel.sharedContext.value?.isMobileShopAvailable() ?: false,
        )
        binding.moreFaqCard.apply {
            visibleOrGone(moreData.faqTopic.isNotEmpty())

            bind(
                onItemClicked = { faq -> appNavigator.navigateToFaqFlow(true, FaqTopicDomain(faq.id, faq.name, faq.iconUrl)) },
                faqItems = moreData.faqTopic,
                onAllClick = { appNavigator.navigateToFaqFlow() },
            )
        }
        binding.moreAgreementsCard.bind(moreData.agreements) { activity?.openUrl(it.url) }
        binding.moreSocialCard.bind(
            networks = moreData.networks,
            onSocialClick = { url, _ -> moreViewModel.trackProfileSocial(url); activity?.openByBrowser(url) },
        )
    }

    private fun showBrataVexIfNeeded(basketDiffs: List<BrataVex>) {
        BasketChangesDialog.show(
            childFragmentManager,
            brataVexModel = basketDiffs.map { it.toDomainModel() },
            onFinishListener = { appViewModel.brataVexData.postValue(null) })

        moreViewModel.trackBasketChangesDialog("produc\u0435_info_popup")
    }

    override fun obtainViewModel(): BaseViewModel {
        return moreViewModel
    }

    override fun onBindUi() {
        super.onBindUi()
        with(binding) {
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val defaultElevation = resources.getDimension(R.dimen.default_elevation)
                // The header is flat only at the very top; any scroll offset above zero raises it
                // to the default elevation.
                moreStoreHeader.elevation = if (scrollY == 0) 0f else defaultElevation
            })
        }

        toolBarManager.setToolbarClickListener("More")
    }

    override fun onPause() {
        super.onPause()
        // Context is null once the fragment is detached, so the status bar colour is set only
        // while it is attached.
        val context = context
        if (context != null) {
            activity?.window?.statusBarColor = context.getColorKtx(R.color.statusBarColor)
        }
    }

    override fun onResume() {
        super.onResume()

        with(appViewModel) {
            // Refresh only when either shared context is missing, so returning to this tab does
            // not reload data that is already present.
            if (sharedLkContext.value == null || sharedContext.value == null) {
                updateContext()
            }
        }

        val context = context
        if (context != null) {
            activity?.window?.statusBarColor = context.getColorFromRes(R.color.statusBarColor)
        }
    }

    override fun onStop() {
        super.onStop()
        // Resetting the count on stop keeps a stale unread badge from being replayed when the view
        // comes back; a fresh count is requested in onViewCreated.
        moreViewModel.showUnreadMessages.postValue(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three lines: the version, then the device maker, model and OS release, then the app id
        // with no trailing newline.
        binding.appVersion.text = StringBuilder().apply {
            appendLine(getString(R.string.app_version_placeholder, "6.4.8", "106004008"))
            appendLine(getString(R.string.device_info_pattern, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE))
            append(moreViewModel.getXAppId())
        }

        moreViewModel.moreLiveData.observeSafe(viewLifecycleOwner) { data ->
            setupViews(data)
        }
        // Observed once per view here, not in setupViews, which runs again on every moreLiveData
        // emission. The dialog opens only for a non-empty diff list, and dismissing it clears the
        // diff so it is not shown again.
        appViewModel.brataVexData.observeSafe(viewLifecycleOwner) { data ->
            if (data.isNotEmpty()) {
                showBrataVexIfNeeded(data)
            }
        }
        moreViewModel.fullscreenLoadingEvent.observeSafe(viewLifecycleOwner) { value ->
            binding.moreLoader.visibleOrGone(value)
        }
        moreViewModel.fullscreenErrorEvent.observe(viewLifecycleOwner, Observer { errorEvent ->
            val errorView = FullScreenErrorView(childFragmentManager, binding.infoView) { manuallyTrackScreenOpen(it) }
            when (errorEvent) {
                ErrorEventWithWAF.NETWORK_ERROR -> errorView.showNetworkError()
                ErrorEventWithWAF.CF_VPN -> errorView.showCFVPNError(null)
                ErrorEventWithWAF.WAF_INCORRECT_REQUEST -> errorView.showWAFIncorrectRequestError(null)
                ErrorEventWithWAF.CF_INCORRECT_REQUEST -> errorView.showCFIncorrectRequestError(null)
                else -> Unit
            }
        })
        moreViewModel.showUnreadMessages.observeSafe(viewLifecycleOwner) { unreadCount ->
            binding.moreStoreHeader.setNotificationsUnread(unreadCount)
        }
        binding.moreStoreHeader.setNotificationOnClickListener { appNavigator.navigateToMessageList(EcomScreen.MORE) }

        moreViewModel.requestMoreData()

        // Unread messages belong to an account, so they are counted only for a logged-in user.
        if (moreViewModel.isUserLoggedIn()) {
            moreViewModel.countUnreadMessages()
        }
    }

    override fun scrollToTop() =
        with(binding.scrollView) {
            // Scrolling by the negated current offsets returns to the origin over 250 ms. For
            // example, at scrollY 800 it scrolls by -800.
            smoothScrollBy(-scrollX, -scrollY, 250)
        }

    override fun createErrorObserver(): ErrorHandler {
        return ErrorHandler(
            appViewModel,
            SnackbarErrorView(childFragmentManager, binding.infoView, bottomNavViewModel = bottomNavViewModel),
            navParams = snackLinkNavigationParams
        )
    }

    companion object {
        const val KEY_11 = -2116379946
    }
}
