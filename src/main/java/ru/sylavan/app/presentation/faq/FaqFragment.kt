/*
 * Lists FAQ topics or, in its second mode, the questions of one topic; the navigation argument
 * isCategoryDetailed picks the mode. Both modes read and write the FaqFlowViewModel scoped to the
 * parent fragment. Clicking a topic asks that view model for its questions and navigates onward,
 * and clicking a question stores it there for the detail screen before navigating. The adapter is
 * built once per fragment instance, and the error view made for the recycler is kept for the base
 * class to look up.
 */
package ru.sylavan.app.presentation.faq

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.databinding.FrStandardListWhiteBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.faq.adapter.FaqAdapter
import ru.sylavan.app.presentation.faq.adapter.FaqController
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.navigation.FaqNavigator

class FaqFragment : BaseRecyclerFragment<FrStandardListWhiteBinding>() {

    private val navArgs: FaqFragmentArgs by navArgs()
    private val flowViewModel by lazy {
        requireParentFragment().getViewModel<FaqFlowViewModel>()
    }

    private val navigator: FaqNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<FaqNavigator>()
    }

    override fun obtainViewModel(): BaseViewModel = BaseViewModel()

    /**
     * Requests the topic's questions before navigating, so the shared questions value is already
     * being loaded when the next list screen starts observing it.
     */
    private val onTopicClick: (FaqTopicDomain) -> Unit = {
        flowViewModel.requestQuestions(it)
        navigator.navigateToQuestionTopicList(true, findNavController())
    }

    /**
     * Stores the question in the shared view model before navigating, because the detail screen
     * only reads it from there.
     */
    private val onQuestionClick: (FaqQuestionDomain) -> Unit = {
        flowViewModel.updateQuestion(it)
        navigator.navigateToQuestion(findNavController())
    }

    lateinit var adapter: FaqAdapter
        private set
    lateinit var controller: FaqController
        private set

    /**
     * Adapter and controller are created here rather than with the view, so they outlive view
     * recreation and createAdapter keeps returning the same instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = FaqAdapter(onTopicClick, onQuestionClick)
        controller = FaqController(adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.standartListToolbar.run {
            toolbar.run {
                setNavigationIcon(ru.sylavan.app.R.drawable.ic_arrow_back_orange)
                setNavigationOnClickListener(NavigateUpClickListener(this@FaqFragment))
            }
            toolbarDivider.visibleOrGone(true)
        }
        // Only the LiveData for the current mode is observed, bound to the view lifecycle so
        // observers are dropped with the view.
        if (navArgs.isCategoryDetailed) {
            flowViewModel.questions.observeSafe(
                viewLifecycleOwner,
                QuestionsObserver(this)
            )
        } else {
            flowViewModel.questionTopics.observeSafe(
                viewLifecycleOwner,
                QuestionTopicsObserver(this)
            )
        }
        if (!navArgs.isCategoryDetailed) {
            flowViewModel.requestTopics()
        } else {
            // If no topic was passed in detailed mode, nothing is requested and the list shows
            // whatever questions value the shared view model already holds.
            navArgs.topicItem?.let { flowViewModel.requestQuestions(topic = it) }
        }
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        val space = resources.getDimensionPixelSize(ru.sylavan.app.R.dimen.margin_medium)
        binding.standartListRecycler.run {
            recycler.addItemDecoration(OffsetsDecorator(0, space))
            // Pull-to-refresh is turned off for this screen.
            swipeRefresh.isEnabled = false
        }
    }

    override fun createAdapter(): FaqAdapter = adapter

    override fun createErrorObserver(): ErrorHandler {
        val errorView = SnackbarErrorView(
            childFragmentManager,
            binding.standartListRecycler.recycler,
            bottomNavViewModel = bottomNavViewModel
        )
        // Kept in a field so obtainSnackbarErrorView returns this same instance; it stays null
        // until createErrorObserver has run.
        snackbarErrorView = errorView

        return getDualErrorHandler { errorView }
    }

    var snackbarErrorView: SnackbarErrorView? = null

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.loadingView)
}
