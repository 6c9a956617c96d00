/*
 * Shows the feedback types from the shared flow config and, when one is tapped, records it in the
 * flow view model and moves to the category step. The choice is kept by writing into
 * FeedbackFlowViewModel, which is taken from the grandparent flow fragment, so later steps read
 * the same instance. The adapter is built in onCreate, and each config emission replaces its rows.
 */
package ru.sylavan.app.presentation.feedback.type

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrFeedbackFlowBinding
import ru.sylavan.app.databinding.FrFeedbackTypeBinding
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.feedback.flow.FeedbackFlowFragment
import ru.sylavan.app.presentation.feedback.flow.FeedbackFlowViewModel
import ru.sylavan.app.presentation.feedback.model.FeedbackItem
import ru.sylavan.app.presentation.feedback.type.adapter.TypeAdapter
import ru.sylavan.app.presentation.navigation.FeedbackNavigator

class TypeFragment : BaseRecyclerFragment<FrFeedbackTypeBinding>() {

    // The feedback flow fragment is the grandparent of this fragment
    private val flowFragment: FeedbackFlowFragment
        get() = (requireParentFragment().requireParentFragment() as FeedbackFlowFragment)
    /**
     * Lazy, so the grandparent is looked up only on first use, when the fragment is attached; the
     * view model comes from the flow fragment's scope, not from this fragment's.
     */
    private val flowViewModel: FeedbackFlowViewModel by lazy { flowFragment.getViewModel<FeedbackFlowViewModel>() }

    private val navigator: FeedbackNavigator by inject()

    private lateinit var adapter: TypeAdapter

    override fun obtainViewModel() = BaseViewModel()

    private val itemClickListener: (FeedbackItem) -> Unit = { item ->
        flowViewModel.apply {
            // The selection is tracked, appended to the hint list and stored as typeId before
            // navigating, so the category step sees it; each tap appends another entry.
            trackTypeSelect(item)
            titleHintList.add(item)
            feedbackMessage.typeId = item.id
        }
        navigator.navigateToCategory(findNavController())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createAdapter returns this field, so it has to be set before the base class asks for the
        // adapter.
        adapter = TypeAdapter(itemClickListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title)!!.setText(R.string.reason_title)
        flowViewModel.feedbackConfig.observeSafe(viewLifecycleOwner) { config ->
            val types = config.data.blocks.first().appealType.map { FeedbackItem(it.typeId, it.appealName) }
            // The cast works because TypeAdapter starts with a mutable ArrayList.
            val items = adapter.items!! as MutableList<Any>
            items.clear()
            items.addAll(types)
            adapter.notifyDataSetChanged()
            (flowFragment.binding as FrFeedbackFlowBinding).mainContainer.setBackgroundColor(
                requireContext().getColorKtx(R.color.loadingBackgroundColor)
            )
        }
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler)!!.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun createAdapter() = adapter

}
