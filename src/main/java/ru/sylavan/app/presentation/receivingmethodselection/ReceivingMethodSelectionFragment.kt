/*
 * Shows three receiving-method choices: delivery, pickup and hypermarket. Each click passes the
 * matching SelectedReceivingMethod to ReceivingMethodSelectionViewModel, which performs the
 * navigation. Separately, onBindUi asks an activity-scoped ModalAlertViewModel to fetch alert
 * info. Its status LiveData, observed in onViewCreated, decides whether a modal alert appears over
 * this screen. Because the alert view model is taken from the activity with the "modalAlert"
 * qualifier, its state outlives this fragment's view.
 */
package ru.sylavan.app.presentation.receivingmethodselection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import ru.sylavan.app.databinding.FrSelectReceivingMethodBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.modalalert.ModalAlertFragment
import ru.sylavan.app.presentation.modalalert.ModalAlertViewModel
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.util.applyBottomWindowInsets

class ReceivingMethodSelectionFragment : BaseFragment<FrSelectReceivingMethodBinding>() {

    /**
     * Returns empty extras, so view models created through the fragment's default extras receive
     * none of the fragment's own values.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen = EcomScreen.CHOICE_PURCHASE_FIRST_LOGIN

    private val receivingMethodViewModel: ReceivingMethodSelectionViewModel by viewModel()

    private val modalAlertViewModel: ModalAlertViewModel by activityViewModel(
        qualifier = named("modalAlert"),
    )

    /**
     * Returns a fresh plain BaseViewModel. The screen's logic lives in the two delegated view
     * models below instead.
     */
    override fun obtainViewModel(): BaseViewModel = BaseViewModel()

    override fun onBindUi() {
        super.onBindUi()
        // Only starts the fetch. The outcome reaches this screen through the status observer
        // registered in onViewCreated.
        modalAlertViewModel.fetchAlertInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Goes with useDefaultSystemInsets() returning false: the root applies the bottom window
        // inset itself.
        binding.root.applyBottomWindowInsets()

        binding.deliveryItem.setOnClickListener {
            receivingMethodViewModel.itemClicked(SelectedReceivingMethod.DELIVERY)
        }

        binding.pickupItem.setOnClickListener {
            receivingMethodViewModel.itemClicked(SelectedReceivingMethod.PICK_UP)
        }

        binding.hypermarketItem.setOnClickListener {
            receivingMethodViewModel.itemClicked(SelectedReceivingMethod.HYPERMARKET)
        }

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed. A false
        // status shows nothing. The alert goes into childFragmentManager, so it belongs to this
        // fragment.
        modalAlertViewModel.status.observeSafe(viewLifecycleOwner) { isAlertAvailable ->
            if (isAlertAvailable) ModalAlertFragment.show(childFragmentManager)
        }
    }

    override fun useDefaultSystemInsets(): Boolean = false
}
