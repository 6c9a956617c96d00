/*
 * Shows the substitution types in a list and passes each checkbox change to the view model, which
 * saves it. When the view is created, the fragment sets up the toolbar, subscribes to typesFetched
 * and only then asks for the types. This order puts the observer in place before the result is
 * posted. The adapter reports changes back through CheckedListener, and the fragment forwards them
 * one by one.
 */
package ru.sylavan.app.presentation.profile.substitution

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrSubstitutionsBinding
import ru.sylavan.app.domain.model.SubstitutionType
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.profile.review.ProfileReviewViewModel
import ru.sylavan.app.presentation.profile.substitution.adapter.SubstitutionApprovalAdapter

class SubstitutionApprovalFragment :
    BaseRecyclerFragment<FrSubstitutionsBinding>(),
    SubstitutionApprovalAdapter.CheckedListener {

    private val viewModel: SubstitutionApprovalViewModel by viewModel()

    private val profileReviewViewModel: ProfileReviewViewModel by activityViewModel()

    /**
     * Lazy, so createAdapter and the typesFetched observer share one adapter instance.
     */
    private val adapter by lazy { SubstitutionApprovalAdapter(this) }

    override fun createAdapter(): SubstitutionApprovalAdapter = adapter

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    override fun onChecked(model: SubstitutionType) {
        viewModel.onChecked(model)
    }

    override fun obtainViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.substitutionsToolbar.toolbar.apply {
            setTitle(R.string.substitution_approval)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and each posted
        // list goes to the adapter.
        viewModel.typesFetched.observeSafe(viewLifecycleOwner) { model ->
            this.adapter.addList(model)
        }

        viewModel.fetchSubstitutionTypes()
    }
}
