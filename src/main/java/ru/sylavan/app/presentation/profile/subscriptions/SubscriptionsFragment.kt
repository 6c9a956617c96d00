/*
 * A screen with two advertising consent switches and two HTML texts whose links open through
 * handleUrlOrDeeplink. The user object comes from the activity-scoped ProfileReviewViewModel, and
 * the switches write directly into that object's fields, so other screens sharing the view model
 * see the changes. The local SubscriptionsViewModel loads data once in onCreate and fetches
 * subscription URLs each time the view is created. Each subscriptionUrlsFetched emission rebinds
 * the switches to the current user. While fullscreenLoadingView is visible, both back press and
 * toolbar up navigation are ignored.
 */
package ru.sylavan.app.presentation.profile.subscriptions

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.databinding.FrSubscriptionsBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.android.widget.setHtmlWithUrlsText
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.profile.review.ProfileReviewViewModel

class SubscriptionsFragment : BaseFragment<FrSubscriptionsBinding>() {
    /**
     * This fragment-scoped view model is handed to the base class through obtainViewModel().
     */
    private val viewModel: SubscriptionsViewModel by viewModel()
    /**
     * Scoped to the activity, so this fragment reads the same newProfile instance that other
     * fragments of the activity use.
     */
    private val profileReviewViewModel: ProfileReviewViewModel by activityViewModel()
    private val appActivityViewModel: AppActivityViewModel by activityViewModel()

    companion object {
        private const val defaultIndex = 0
    }

    override fun onBindUi() {
        super.onBindUi()
        binding.subscriptionsToolbar.apply {
            apply {
                toolbarDivider.isGone = true
                toolbar.apply {
                    setTitle(R.string.manage_subscriptions)
                    setNavigationIcon(R.drawable.ic_arrow_back_orange)
                    setNavigationOnClickListener {
                        // Up navigation is ignored while the loader view is visible, matching
                        // the back-press rule in onCreate.
                        if (binding.fullscreenLoadingView.visibility != View.VISIBLE) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started and is removed when the fragment is destroyed. binding is read only
        // when a back press arrives.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back navigation is blocked while the fullscreen loader is shown
            if (binding.fullscreenLoadingView.visibility != View.VISIBLE) {
                findNavController().popBackStack()
            }
        }
        // Called in onCreate rather than onViewCreated, so the load runs once per fragment
        // instance and not again on each view recreation.
        viewModel.loadDataForRegisteredUser()
    }

    /**
     * The listeners are attached before the initial isChecked assignments. If an assignment
     * changes a switch's state, the listener fires and writes the same value back. For example, a
     * user with isLoyaltyAdvertisementAllowed = true flips offlineShopSwitch from unchecked to
     * checked, and the field is set to true again.
     */
    private fun bindUser(user: NewUser) {
        binding.apply {
            offlineShopSwitch.setOnCheckedChangeListener { _, isChecked ->
                user.isLoyaltyAdvertisementAllowed = isChecked
            }
            onlineShopSwitch.setOnCheckedChangeListener { _, isChecked ->
                user.isOtherAdvertisementAllowed = isChecked
            }
            offlineShopSwitch.isChecked = user.isLoyaltyAdvertisementAllowed
            onlineShopSwitch.isChecked = user.isOtherAdvertisementAllowed
        }
    }

    override fun obtainViewModel(): SubscriptionsViewModel {
        return viewModel
    }

    /**
     * Wraps fullscreenLoadingView, the same view whose visibility gates back and up navigation in
     * this fragment.
     */
    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.fullscreenLoadingView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If newProfile or its user is null, no listeners are set and the switches keep their
        // layout defaults until a later emission finds a user.
        profileReviewViewModel.newProfile?.user?.let { user ->
            bindUser(user)
        }

        viewModel.subscriptionUrlsFetched.observe(viewLifecycleOwner) {
            profileReviewViewModel.newProfile?.user?.let { user ->
                bindUser(user)
            }
        }

        // This fetch is requested on every view creation, unlike loadDataForRegisteredUser, which
        // runs only in onCreate.
        viewModel.fetchSubscriptionUrls()

        profileReviewViewModel.newProfile?.user?.let { user ->
            bindUser(user)
        }

        // The store URL is passed as the string's format argument. Each tapped link goes to
        // handleUrlOrDeeplink, a blank URL is replaced with the store homepage, and
        // EcomScreen.MORE is passed as the previous screen.
        binding.tvPl.setHtmlWithUrlsText(
            getString(
                R.string.subscribe_to_pl,
                "https://store.example"
            )
        ) { url ->
            handleUrlOrDeeplink(
                linkOrUrl = if (url.isBlank()) {
                    "https://www.store.example/"
                } else
                    url,
                activity = requireActivity(),
                navController = findNavController(),
                appViewModel = appActivityViewModel,
                appNavigator = appNavigator,
                previousScreen = EcomScreen.MORE,
                view = binding.root,
                childFragmentManager = childFragmentManager
            )
        }
        // Handled the same way as tvPl; only the string resource differs.
        binding.tvIm.setHtmlWithUrlsText(
            getString(
                R.string.subscribe_to_im,
                "https://store.example"
            )
        ) { url ->
            handleUrlOrDeeplink(
                linkOrUrl = if (url.isBlank()) {
                    "https://www.store.example/"
                } else
                    url,
                activity = requireActivity(),
                navController = findNavController(),
                appViewModel = appActivityViewModel,
                appNavigator = appNavigator,
                view = binding.root,
                previousScreen = EcomScreen.MORE,
                childFragmentManager = childFragmentManager
            )
        }
    }
}
