package ru.sylavan.app.presentation.mycards

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrMyCardsBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.setHorizontalFullInAnim
import ru.sylavan.app.presentation.AppActivityViewModel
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
    val appViewModel: AppActivityViewModel by activityViewModel()
    private val authNavigator: AuthNavigator by inject()

    /**
     * Lazy so the controller built below and the RecyclerView in onBindUi share one adapter
     * instance; the controller fills it, the list displays it.
     */
    private val adapterDelegate = lazy { MyCardsAdapter() }
    /**
     * The lambda runs on the add-card action: it logs the analytics event, then opens the add-card
     * screen with a horizontal slide-in and an empty next number.
     */
    private val controller = MyCardsController(adapterDelegate.value) {
        cardsViewModel.trackCardsEvent("MyCards_AddCard")
        authNavigator.navigateToAddCard(
            navController = this.findNavController(),
            cardAddNewFromProfile = false,
            nextNumber = "",
            screenInternalSource = EcomScreen.MY_BONUS_CARDS,
            navOptions = setHorizontalFullInAnim(NavOptions.Builder()).build()
        )
    }

    override fun obtainViewModel(): BaseViewModel {
        return cardsViewModel
    }

    override fun onBindUi() {
        super.onBindUi()
        with(binding.toolbarLayout) {
            toolbar.setTitle(R.string.my_cards)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
            toolbar.setNavigationOnClickListener { backHandler() }
            toolbarDivider.visibility = View.GONE
        }
        binding.content.setHasFixedSize(true)
        binding.content.layoutManager = LinearLayoutManager(binding.content.context)
        binding.content.adapter = adapterDelegate.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so system back pops the nav stack only
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { backHandler() }
    }

    private fun backHandler() {
        this.findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardsViewModel.cardsEvent.observeSafe(viewLifecycleOwner, Observer { cards ->
            controller.setCards(cards)
        })
        // Returning to this screen and a card block each reload the list so it shows the current
        // cards.
        appViewModel.backMessage.observeSafe(
            viewLifecycleOwner,
            Observer { cardsViewModel.fetchCards() }
        )
        appViewModel.isCardBlocked.observeSafe(
            viewLifecycleOwner,
            Observer { cardsViewModel.fetchCards() }
        )

        // Initial load; it runs on every view creation, so returning from the back stack fetches
        // again.
        cardsViewModel.fetchCards()
    }

    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.loadingView)

    /**
     * Retry from the full-screen error view refetches the cards and logs the event it passes.
     */
    override fun createErrorObserver(): ErrorHandler {
        return ErrorHandler(
            FullScreenErrorViewWithEvent(
                childFragmentManager,
                binding.infoView
            ) { event ->
                cardsViewModel.fetchCards()
                cardsViewModel.trackCardsEvent(event)
            })
    }
}
