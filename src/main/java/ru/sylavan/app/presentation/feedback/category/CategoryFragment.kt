/*
 * Shows the feedback appeal categories as a list and sends the user onward after a choice. It
 * reads and writes state in a view model owned by the feedback flow fragment two levels up. The
 * category list comes from its feedbackConfig. Each selection is tracked, pushed onto
 * titleHintList and stored as the message's categoryId. A back press pops the last entry of that
 * list before handing back to the flow fragment.
 */
package ru.sylavan.app.presentation.feedback.category

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrFeedbackTypeBinding
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowFragmentDS
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS
import ru.sylavan.app.presentation.feedback.model.FeedbackItem
import ru.sylavan.app.presentation.feedback.type.adapter.TypeAdapter
import ru.sylavan.app.presentation.navigation.FeedbackNavigator

class CategoryFragment : BaseRecyclerFragment<FrFeedbackTypeBinding>() {

    // View model shared with the enclosing feedback flow fragment
    internal val flowViewModel by lazy {
        (requireParentFragment().requireParentFragment() as FeedbackFlowFragmentDS)
            .getViewModel<FeedbackFlowViewModelDS>()
    }
    private val navigator: FeedbackNavigator by inject()

    private lateinit var adapter: TypeAdapter

    override fun obtainViewModel() = BaseViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle. It removes the most recent hint
        // entry, so titleHintList must not be empty when back is pressed here.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val titleHintList = flowViewModel.titleHintList
            titleHintList.removeAt(titleHintList.lastIndex)
            (requireParentFragment().requireParentFragment() as FeedbackFlowFragmentDS).onBackPressed()
        }
        // createAdapter hands back this one instance instead of building a new one, so the
        // recycler and the feedbackConfig observer share it.
        adapter = TypeAdapter(::onItemSelected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title)!!.setText(R.string.feedback_category_title)
        // Each config emission replaces the whole item list with the categories of the first block
        // only, and first() throws if blocks is empty. For example, a block with three
        // appealCategory entries gives three FeedbackItem rows keyed by categoryId.
        flowViewModel.feedbackConfig.observeSafe(viewLifecycleOwner) { data ->
            val items = data.data.blocks
                .first()
                .appealCategory
                .map { FeedbackItem(it.categoryId, it.appealCategory) }
            (adapter.items!! as MutableList<Any>).apply {
                clear()
                addAll(items)
            }
            // The list is changed in place, so a full refresh is needed for the recycler to
            // redraw.
            adapter.notifyDataSetChanged()
        }
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        // Turns off the overscroll effect for the list.
        view.findViewById<RecyclerView>(R.id.recycler)!!.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun createAdapter(): TypeAdapter = adapter

    private fun onItemSelected(item: FeedbackItem) {
        flowViewModel.trackCategorySelect(item)
        flowViewModel.titleHintList.add(item)
        // If feedbackMessage holds no value, the categoryId assignment is skipped.
        flowViewModel.feedbackMessage.value?.categoryId = item.id
        resolveNavigate(item)
    }

    /**
     * Looks up the chosen id again in the first config block, and nothing happens if there is no
     * config or no matching category. A category whose appealTheme list is empty skips the subject
     * screen and goes straight to message entry.
     */
    internal fun resolveNavigate(item: FeedbackItem) {
        val categoryDomain = flowViewModel.feedbackConfig.value?.data?.blocks
            ?.first()
            ?.appealCategory
            ?.firstOrNull { it.categoryId == item.id }

        categoryDomain?.let { category ->
            if (category.appealTheme.isEmpty()) navigator.navigateToEnterMessage(findNavController())
            else navigator.navigateToSubject(findNavController())
        }
    }
}
