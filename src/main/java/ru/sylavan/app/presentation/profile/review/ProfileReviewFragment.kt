/*
 * Shows a profile screen with a header for the user's name, phone and e-mail state, followed by a
 * list of menu rows built in code. onBindUi creates the rows and wires their navigation, and
 * refreshMenuItems decides which rows appear and in what order, based on the activity's shared
 * context. Each onResume asks reviewViewModel to reload the profile, limits and promo codes, and
 * the combined profileAndLimits result updates the promo-code title and calls setupUser. The
 * refuse-check switch handler is swapped in on resume and cleared on pause. Errors go to a
 * snackbar ErrorHandler, whose view is stored in snackbarErrorView.
 */
package ru.sylavan.app.presentation.profile.review

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.PromoCodeStatus
import ru.sylavan.app.data.model.response.status
import ru.sylavan.app.databinding.FrProfileBinding
import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.extension.android.view.showSnackMessage
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observe
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.util.getFormattedPhone
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.navigation.ProfileNavigator
import ru.sylavan.app.presentation.profile.ProfileFlowViewModel
import ru.sylavan.app.presentation.widget.HeaderWithInfoView
import ru.sylavan.app.presentation.widget.ProfileItemWithButtonView
import ru.sylavan.app.util.SafeObserver

class ProfileReviewFragment : BaseFragment<FrProfileBinding>() {

    /**
     * The parameter lambda only runs when reviewViewModel is first created, so reading
     * activityViewModel, which is declared below, works here.
     */
    private val reviewViewModel by activityViewModel<ProfileReviewViewModel> {
        parametersOf(activityViewModel)
    }

    private val navigator by inject<ProfileNavigator>()
    private val activityViewModel by activityViewModel<AppActivityViewModel>()
    private val profileFlowViewModel by activityViewModel<ProfileFlowViewModel>()

    /**
     * Each row view is created anew in onBindUi, so reading one before that throws.
     * refreshMenuItems then puts the rows into binding.linearLayout.
     */
    private lateinit var promocodes: ProfileItemWithButtonView

    private lateinit var deliveryAddresses: ProfileItemWithButtonView

    private lateinit var receivers: ProfileItemWithButtonView

    private lateinit var substitutions: ProfileItemWithButtonView

    private lateinit var subscriptions: ProfileItemWithButtonView

    private lateinit var notifications: ProfileItemWithButtonView

    private lateinit var checkRefuse: ProfileItemWithButtonView

    private lateinit var onlinePurchaseHeader: HeaderWithInfoView

    /**
     * Stays null until createErrorObserver's init block runs, which is why every use goes through
     * a safe call.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * Acts only when the switch value differs from the stored refusePrintCheck, so setting the
     * switch to the stored value causes no request. Example: the stored value is false and the
     * user turns the switch on while email is null, so the switch is forced back off and the
     * need-to-confirm message is shown. With an email present, the view model is told, and the
     * event is tracked only when turning the switch on.
     */
    private val checkRefuseListener: (Boolean) -> Unit = { checked: Boolean ->
        if (reviewViewModel.newProfile?.user?.refusePrintCheck != checked) {
            val emailExists = reviewViewModel.newProfile?.user?.email != null
            if (!emailExists) {
                checkRefuse.setSwitchClicked(false)
                snackbarErrorView?.showErrorMessage(getString(R.string.need_to_confirm_email), null)
            } else {
                reviewViewModel.onCheckRefuseChecked(checked)
                if (checked) reviewViewModel.trackProfileEvent("profile_paper_receipt_not_need")
            }
        }
    }

    override fun obtainViewModel(): BaseViewModel = reviewViewModel

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    /**
     * Fills the menu list depending on the current shared context.
     */
    private fun refreshMenuItems() {
        // Does nothing while sharedContext is null. Clearing the layout first matters because
        // Android rejects adding a view that already has a parent. The offline layout with
        // imAvailable has eight entries, offline without it has three, and any other context has
        // six, with no checkRefuse row and no header.
        activityViewModel.sharedContext.value?.let {
            if (it.isOfflineContext()) {
                if (it.imAvailable) {
                    binding.linearLayout.run {
                        removeAllViews()
                        addView(subscriptions)
                        addView(notifications)
                        addView(checkRefuse)
                        addView(onlinePurchaseHeader)
                        addView(promocodes)
                        addView(deliveryAddresses)
                        addView(receivers)
                        addView(substitutions)
                    }
                } else {
                    binding.linearLayout.run {
                        removeAllViews()
                        addView(subscriptions)
                        addView(notifications)
                        addView(checkRefuse)
                    }
                }
            } else {
                binding.linearLayout.run {
                    removeAllViews()
                    addView(promocodes)
                    addView(deliveryAddresses)
                    addView(receivers)
                    addView(substitutions)
                    addView(subscriptions)
                    addView(notifications)
                }
            }
        }
    }

    /**
     * Shows the user's name, phone, e-mail confirmation state and refuse-check switch.
     */
    private fun setupUser(profile: NewProfile?) {
        // A null profile or user skips the header, but the notifications row visibility below is
        // still updated.
        profile?.user?.let { user ->
            binding.tvName.text = if (user.lastName != null) "${user.firstName} ${user.lastName}" else user.firstName
            binding.tvPhone.text = user.phone.getFormattedPhone()
            // Any value other than -1 shows the resend text built from emailTemp. With -1, the
            // description uses emailTemp, then email, then an empty string.
            if (reviewViewModel.secondsRemain.value != -1L) {
                binding.emailConfirmView.setResendConfirmationText(reviewViewModel.newProfile?.user?.emailTemp.toString())
            } else {
                binding.emailConfirmView.setDescription(getString(
                    R.string.email_receipt_confirm_pattern,
                    reviewViewModel.newProfile?.user?.emailTemp ?: reviewViewModel.newProfile?.user?.email ?: ""
                ))
            }
            checkRefuse.setSwitchClicked(user.refusePrintCheck)
            // Forwards to checkRefuseListener only while the fragment is resumed, so the
            // setSwitchClicked call above and any change while paused are ignored.
            checkRefuse.onSwitchClick { checked ->
                if (isResumed) {
                    checkRefuseListener(checked)
                }
            }
            // Visible when there is no email at all, or when email and emailTemp are both
            // non-empty and differ. Example: email "a@x" and emailTemp "b@x" shows it, while equal
            // values hide it.
            binding.emailConfirmView.visibleOrGone(
                user.email == null ||
                    (!user.email.isNullOrEmpty() && !user.emailTemp.isNullOrEmpty() && user.email != user.emailTemp)
            )
        }
        // The same rule as in onResume: a true result from isDeepLinkSupported hides the
        // notifications row.
        if (requireContext().isDeepLinkSupported())
            notifications.isGone = true
        else
            notifications.isVisible = true
    }

    override fun onBindUi() {
        super.onBindUi()
        binding.profileToolbar.run {
            toolbar.setTitle(R.string.profile)
            toolbar.background = AppCompatResources.getDrawable(context ?: requireContext(), R.color.lvl1)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
            toolbar.setNavigationOnClickListener { navigator.back() }
            toolbar.inflateMenu(R.menu.profile_menu)
            // Returns true only for menuHelp, which marks that click as handled. Any other item is
            // left unhandled.
            toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menuHelp) {
                    navigator.showHelpFragment()
                    true
                } else {
                    false
                }
            }

            // Kept invisible rather than gone so the layout keeps its space.
            toolbarDivider.isInvisible = true
        }

        // New instances replace any from an earlier view binding, and the old ones are dropped
        // from the layout on the next refreshMenuItems.
        promocodes = ProfileItemWithButtonView(requireContext())
        deliveryAddresses = ProfileItemWithButtonView(requireContext())
        receivers = ProfileItemWithButtonView(requireContext())
        substitutions = ProfileItemWithButtonView(requireContext())
        subscriptions = ProfileItemWithButtonView(requireContext())
        notifications = ProfileItemWithButtonView(requireContext())
        checkRefuse = ProfileItemWithButtonView(requireContext())
        onlinePurchaseHeader = HeaderWithInfoView(requireContext())

        promocodes.apply {
            setTitle(getString(R.string.promocodes))
            setIsChevronVisible(true)
            setImage(R.drawable.ic_promocode)
        }

        deliveryAddresses.apply {
            setIsChevronVisible(true)
            setTitle(getString(R.string.delivery_addresses))
            setImage(R.drawable.ic_delivery)
        }

        receivers.apply {
            setIsChevronVisible(true)
            setTitle(getString(R.string.receivers))
            setImage(R.drawable.ic_receivers)
        }

        substitutions.apply {
            setIsChevronVisible(true)
            setTitle(getString(R.string.substitution_approval))
            setImage(R.drawable.ic_substitutions)
        }

        subscriptions.apply {
            setIsChevronVisible(true)
            setTitle(getString(R.string.manage_subscriptions))
            setDescription(getString(R.string.profile_subscriptions_info))
            setImage(R.drawable.ic_mailing_list)
        }

        notifications.apply {
            setIsChevronVisible(true)
            setTitle(getString(R.string.notifications))
            setImage(R.drawable.ic_profile_notification)
            setDescription(getString(R.string.do_you_want_push_notifications))
            setButtonText(getString(R.string.go_to_settings))
        }


        // This row shows a switch instead of a chevron. Its handler is installed by setupUser and
        // onResume, not here.
        checkRefuse.apply {
            setIsChevronVisible(false)
            setIsSwitchIsVisible(true)
            setTitle(getString(R.string.check_refuse))
            setImage(R.drawable.ic_check_refuse)
            setDescription(getString(R.string.check_refuse_description))
        }

        onlinePurchaseHeader.apply {
            setTitle(R.string.for_online_purchase)
        }

        binding.ivProfile.setOnClickListener {
            navigator.showAuthActivity()
        }

        subscriptions.setOnClickListener {
            navigator.showSubscriptionsFragment()
        }

        substitutions.setOnClickListener {
            navigator.showSubstitutionsFragment()
        }

        promocodes.setOnClickListener {
            navigator.showPromoCodesFragment()
        }

        deliveryAddresses.setOnClickListener {
            navigator.showDeliveryAddressesFragment()
        }


        receivers.setOnClickListener {
            navigator.showReceiverListFragment()
        }

        binding.emailConfirmView.setOnButtonClickListener {
            reviewViewModel.resendConfirmEmail()
        }

        binding.btnAddEmail.setOnClickListener {
            navigator.showProfileEmailFragment()
        }

        notifications.setOnClickListener {
        }

        notifications.setOnButtonClickListener {
            // Opens the system notification settings for this app, with the package name passed as
            // the extra.
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            })
        }

        onlinePurchaseHeader.setInfoClickListener {
            navigator.showMyOnlineOrdersFragment()
        }

        // Runs only after every row view exists. If the shared context is not known yet, the
        // sharedContext observer fills the list later.
        refreshMenuItems()

        reviewViewModel.enableResendCodeTimer()
    }

    override fun createErrorObserver(): ErrorHandler {
        // The init block stores the handler's errorView, so checkRefuseListener and
        // obtainSnackbarErrorView reach the same snackbar.
        return object : ErrorHandler(appViewModel, SnackbarErrorView(childFragmentManager, binding.appBarLayout, bottomNavViewModel = bottomNavViewModel), navParams = snackLinkNavigationParams) {

            init {
                snackbarErrorView = errorView as SnackbarErrorView
            }

            override fun handleErrorCode(errorKey: String, error: NotificationModel) {
                // The base handling always runs first. The steps below then add the
                // screen-specific display.
                super.handleErrorCode(errorKey, error)

                // For this code nothing beyond the base handling is shown.
                if (error.code == "email_was_sent_too_often") {
                    return
                }

                if (errorKey == "non_field_errors") {
                    // Only universal_error under non_field_errors gets the full-screen view, and
                    // tapping it forces a logout. Every other case shows the message, or an empty
                    // string, in the snackbar.
                    if (error.code == "universal_error") {
                        with(binding.fullscreenErrorView) {
                            bindTitle(R.string.error_unexpected_title)
                            bindSubtitle(R.string.error_unexpected_subtitle)
                            setOnClickListener {
                                activityViewModel.forceLogout()
                            }
                            this.show(true)
                        }
                    } else {
                        errorView.showErrorMessage(error.message ?: "", null)
                    }
                } else {
                    errorView.showErrorMessage(error.message ?: "", null)
                }
            }

            /**
             * Limits this handler's handleErrorCode to these two error keys.
             */
            override fun keysToIntercept(): Collection<String> {
                return listOf("non_field_errors", "errors")
            }
        }
    }

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    override fun onResume() {
        super.onResume()
        reviewViewModel.run {
            updateProfile()
            fetchProfileLimits()
            fetchPromoCodes()
            checkRefuse.onSwitchClick(checkRefuseListener)
            val notificationIsEnabled: Boolean = requireContext().isDeepLinkSupported()
            // A push token is sent only when the state changes to enabled. Example: stored false
            // and now true sets the flag and sends true. Stored true and now false changes
            // nothing, so the flag stays true.
            if (notificationIsEnabled != isNotificationEnable) {
                if (notificationIsEnabled) {
                    isNotificationEnable = notificationIsEnabled
                    sendPushToken(notificationIsEnabled)
                }
            }
            if (notificationIsEnabled)
                notifications.isGone = true
            else
                notifications.isVisible = true
        }
    }

    override fun onPause() {
        super.onPause()

        // Replaces the switch handler with a no-op, so toggles between pause and the next resume
        // reach neither the view model nor the snackbar.
        checkRefuse.onSwitchClick { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reviewViewModel.profileFetched.observeSafe(viewLifecycleOwner) {
            refreshMenuItems()
        }
        reviewViewModel.logoutSuccessEvent.observe(viewLifecycleOwner) {
            navigator.showAuthActivity()
        }
        reviewViewModel.resendEmailLiveData.observeSafe(viewLifecycleOwner) {
            if (it) {
                getString(R.string.popup_mail_repeat).let(::showSuccessMessage)
            }
        }
        // Shows the remaining seconds after the resend title. Example: 7 formats as "00:07".
        reviewViewModel.secondsRemain.observe(viewLifecycleOwner, SafeObserver {
            binding.emailConfirmView.setButtonText(
                getString(R.string.popup_resend_email_title) + " " + "00:%02d".format(it))
        })
        reviewViewModel.fullscreenErrorEvent.observeSafe(viewLifecycleOwner) {
            // A full-screen handler shows the error on the screen's info view.
            ErrorHandler(appViewModel, FullScreenErrorView(childFragmentManager, binding.fullscreenErrorView) { manuallyTrackScreenOpen(it) },
                navParams = snackLinkNavigationParams).onChanged(it)
        }
        reviewViewModel.profileAndLimits.observeSafe(viewLifecycleOwner) {
            val (profile, promoCodes) = it
            // Counts codes whose status equals the lowercase enum name, compared using Locale.ROOT
            // so the device language cannot change the match.
            val activePromoCodesCount = promoCodes.promoCodes?.filter {
                it?.status == PromoCodeStatus.ACTIVE.name.lowercase(Locale.ROOT)
            }?.size
            // Refresh title of promocodes
            val promocodesTitle = java.lang.StringBuilder().apply {
                append(getString(R.string.promocodes))
                append(" (")
                append(activePromoCodesCount)
                append("/")
                append(promoCodes.promoCodesLimit)
                append(")")
            }.toString()
            promocodes.apply {
                setTitle(promocodesTitle)
            }
            // Invisible rather than gone, so the header layout keeps the button's space once an
            // email exists.
            binding.btnAddEmail.isInvisible = profile.user?.email != null
            setupUser(profile)
        }

        profileFlowViewModel.showProfileUpdatedMessage.observeSafe(viewLifecycleOwner) {
            showSuccessMessage(getString(R.string.profile_data_changed))
        }

        // Registered before updateContext below, so the refreshed context reaches this observer
        // and rebuilds the row list.
        activityViewModel.sharedContext.observeSafe(viewLifecycleOwner) {
            refreshMenuItems()
        }

        activityViewModel.updateContext()

        // Sets the baseline that onResume compares against. onViewCreated runs before the first
        // onResume, so that first comparison sends no token.
        reviewViewModel.isNotificationEnable = requireContext().isDeepLinkSupported()
    }

    /**
     * All success messages go through this one snackbar on the root view, using the successColor
     * resource.
     */
    private fun showSuccessMessage(message: String) = binding.root.showSnackMessage(message, R.color.successColor)
}
