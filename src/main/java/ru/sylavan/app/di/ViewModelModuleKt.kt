package ru.sylavan.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.sylavan.app.presentation.auth.confirm.ConfirmPhoneViewModelDS
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewViewModelDS
import ru.sylavan.app.presentation.charity.ds.CharityViewModelDS
import ru.sylavan.app.presentation.disclaimer.ds.DisclaimerViewModelDS
import ru.sylavan.app.presentation.faq.ds.FaqFlowViewModelDS
import ru.sylavan.app.presentation.main.more.sections.MoreViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.settings.ds.ShoppingListSettingsViewModelDS
import ru.sylavan.app.presentation.modalalert.ModalAlertViewModel
import ru.sylavan.app.presentation.order.detail.online_order.cancel_order.CancelOrderViewModelDS
import ru.sylavan.app.presentation.profile.ProfileFlowViewModel
import ru.sylavan.app.presentation.scanner.intro.ds.ScannerIntroViewModelDS
import ru.sylavan.app.presentation.scanner.resultdialog.ds.BarcodeScanResultViewModelDS
import ru.sylavan.app.presentation.staticpages.dialog.ds.StaticPageUniversalViewModelDS
import ru.sylavan.app.presentation.staticpages.ds.PageViewModelDS
import ru.sylavan.app.presentation.staticpages.ds.SectionViewModelDS
import ru.sylavan.app.presentation.stores.store.ds.StoreViewModelDS

// Koin view model definitions; runtime arguments are passed positionally through the parameters holder.
val viewModelModule: Module = module {
    // Each factory is a stateless singleton reused for every resolution, so these definitions
    // allocate no new factory objects. Koin's viewModel definition ties each instance to the
    // requesting ViewModelStoreOwner, so it survives configuration changes rather than being
    // rebuilt per injection.
    viewModel<ShoppingListSettingsViewModelDS>(definition = ShoppingListSettingsViewModelFactory.instance)
    viewModel<MoreViewModelDS>(definition = MoreViewModelFactory.instance)
    viewModel<ScannerIntroViewModelDS>(definition = ScannerIntroViewModelFactory.instance)
    viewModel<ConfirmPhoneViewModelDS>(definition = ConfirmPhoneViewModelFactory.instance)
    viewModel<ModalAlertViewModel>(definition = ModalAlertViewModelFactory.instance)
    viewModel<DisclaimerViewModelDS>(definition = DisclaimerViewModelFactory.instance)
    viewModel<ProfileFlowViewModel>(definition = ProfileFlowViewModelFactory.instance)
    viewModel<BarcodeScanResultViewModelDS>(definition = BarcodeScanResultViewModelFactory.instance)
    viewModel<StoreViewModelDS>(definition = StoreViewModelFactory.instance)
    // Static page view models below take either no runtime arguments or a single page object.
    // Callers must pass parameters in the exact order each factory reads them, because lookup is
    // by index.
    viewModel<SectionViewModelDS>(definition = SectionViewModelFactory.instance)
    viewModel<StaticPageUniversalViewModelDS>(definition = StaticPageUniversalViewModelFactory.instance)
    viewModel<SolmeTecReviewViewModelDS>(definition = SolmeTecReviewViewModelFactory.instance)
    viewModel<CharityViewModelDS>(definition = CharityViewModelFactory.instance)
    viewModel<FaqFlowViewModelDS>(definition = FaqFlowViewModelFactory.instance)
    viewModel<PageViewModelDS>(definition = PageViewModelFactory.instance)
    // Adding a view model here requires a matching factory whose parameter indices agree with
    // every call site.
    viewModel<CancelOrderViewModelDS>(definition = CancelOrderViewModelFactory.instance)
}
