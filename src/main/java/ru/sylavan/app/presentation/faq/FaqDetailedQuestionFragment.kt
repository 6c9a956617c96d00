/*
 * Shows one selected FAQ question and its answer, using data held by a view model scoped to the
 * parent fragment and shared with the list screens. The question arrives through the view model's
 * questionDetailed value and is drawn by QuestionDetailedObserver. After the first layout pass the
 * scroll view gets a QuestionScrollListener, which needs the question text already laid out to
 * measure where it sits.
 */
package ru.sylavan.app.presentation.faq

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.databinding.FrQuestionEntryBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.widget.clearSpans
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class FaqDetailedQuestionFragment : BaseFragment<FrQuestionEntryBinding>() {

    /**
     * Scoped to the parent fragment rather than this one, so it is the same instance FaqFragment
     * wrote the clicked question into.
     */
    private val flowViewModel by lazy {
        requireParentFragment().getViewModel<FaqFlowViewModel>()
    }

    /**
     * Returns a bare BaseViewModel for the base class, since the screen's state lives in the
     * shared flowViewModel.
     */
    override fun obtainViewModel(): BaseViewModel = BaseViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.questionEntryToolbar.toolbar.run {
            setNavigationIcon(ru.sylavan.app.R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener(NavigateUpClickListener(this@FaqDetailedQuestionFragment))
        }

        binding.questionEntryToolbar.toolbarDivider.visibleOrGone(false)

        // register listener for scroll to show toolbar title
        binding.questionEntryToolbar.toolbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.questionEntryToolbar.run {
                    // Created inside the layout callback because QuestionScrollListener reads the
                    // question text bounds in its constructor, and those are not set until the
                    // views are laid out.
                    binding.scrollView.setOnScrollChangeListener(QuestionScrollListener(this@FaqDetailedQuestionFragment, toolbarTitle, toolbar))
                }
                // Unregisters itself so the scroll listener is built once; otherwise every later
                // layout pass would replace it with a newly measured one.
                binding.questionEntryToolbar.toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // LiveData hands its latest value to a new observer, so a question posted by
        // updateQuestion before navigating here is still delivered once this view exists.
        flowViewModel.questionDetailed.observeSafe(
            viewLifecycleOwner,
            QuestionDetailedObserver(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.answerText.clearSpans()
    }
}
