/*
 * Shows the user's cards in a list that MyCardsViewModel loads. Each time the view is created the
 * fragment requests the cards, and MyCardsController rebuilds the list whenever cardsEvent
 * delivers one. App-wide back-message and card-blocked signals start another fetch. The add-card
 * callback logs an analytics event and opens the add-card screen. The toolbar arrow and system
 * back both pop the back stack, and a load error shows a full-screen view whose action refetches.
 */
package ru.sylavan.app.presentation.mycards

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrMyCardsBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.setHorizontalFullInAnim
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorViewWithEvent
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.mycards.adapter.MyCardsAdapter
import ru.sylavan.app.presentation.mycards.adapter.MyCardsController
import ru.sylavan.app.presentation.navigation.AuthNavigator

/**
 * Фрагмент Мои карты
 */
class MyCardsFragment : BaseFragment<FrMyCardsBinding>() {
    companion object {
        const val KEY = 887047934
    }

    val cardsViewModel: MyCardsViewModel by viewModel()
    private val authNavigator: AuthNavigator by inject()

    private val adapterDelegate = lazy { MyCardsAdapter() }
    /**
     * Reading adapterDelegate.value here creates the adapter while the fragment is constructed, so
     * the controller and the recycler attached in onBindUi share one adapter instance.
     */
    private val controller = MyCardsController(adapterDelegate.value) {
        cardsViewModel.trackCardsEvent("MyCards_AddCard")
        // This runs only when the controller invokes the callback, so the NavController is looked
        // up at click time rather than during construction.
        authNavigator.navigateToAddCard(
            navController = this.findNavController(),
            isFromAuth = false,
            previousScreen = EcomScreen.MY_BONUS_CARDS,
            navOptions = NavOptions.Builder().setHorizontalFullInAnim().build()
        )
    }

    override fun obtainViewModel(): BaseViewModel {
        return cardsViewModel
    }

    override fun onBindUi() {
        super.onBindUi()
        with(binding.myCardToolbar) {
            toolbar.setTitle(R.string.my_cards)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
            toolbar.setNavigationOnClickListener { backHandler() }
            toolbarDivider.visibility = View.GONE
        }
        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = adapterDelegate.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to the fragment's lifecycle enables it only while the fragment is
        // started and removes it on destroy, so system back behaves like the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(this) { backHandler() }
    }

    private fun backHandler() {
        this.findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardsViewModel.cardsEvent.observeSafe(viewLifecycleOwner) { cards ->
            controller.buildList(cards)
        }
        // Both app-wide signals only trigger a refetch; their values are ignored.
        appViewModel.backMessageEvent.observeSafe(
            viewLifecycleOwner
        ) { cardsViewModel.fetchCards() }
        appViewModel.isCardBlocked.observeSafe(
            viewLifecycleOwner
        ) { cardsViewModel.fetchCards() }

        // Fetching here reloads the cards on every view creation, including a return from the
        // add-card screen.
        cardsViewModel.fetchCards()
    }

    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.loadingView)

    override fun createErrorObserver(): ErrorHandler {
        return getDualErrorHandler {
            // The retry lambda receives an event name, then refetches the cards and logs that name
            // with the my-bonus-cards screen parameter.
            FullScreenErrorViewWithEvent(
                childFragmentManager,
                binding.infoView,
                { manuallyTrackScreenOpen(it) }
            ) { event ->
                cardsViewModel.fetchCards()
                cardsViewModel.trackCardsEvent(event)
            }
        }
    }
}
