/*
 * Declares the Koin module that tells the container how to build the app's screen view models.
 * Each entry is either a factory implementing Function2 of Scope and ParametersHolder, or an
 * inline lambda; both receive the requesting scope and the call-site parameters. A plain get()
 * resolves a dependency from the container by type. Destructured lambda arguments, p.get(),
 * componentN and the factories' elementAt calls instead take values the caller passed, so their
 * count, order and types must match each call site. Koin resolves definitions lazily when a view
 * model is requested, so the order of entries here has no effect on resolution.
 */
package ru.sylavan.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.sylavan.app.presentation.auth.confirm.ConfirmPhoneViewModelDS
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewViewModelDS
import ru.sylavan.app.presentation.charity.ds.CharityViewModelDS
import ru.sylavan.app.presentation.disclaimer.ds.DisclaimerViewModelDS
import ru.sylavan.app.presentation.faq.ds.FaqFlowViewModelDS
import ru.sylavan.app.presentation.main.more.sections.MoreViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.settings.ds.ShoppingListSettingsViewModelDS
import ru.sylavan.app.presentation.modalalert.ModalAlertViewModel
import ru.sylavan.app.presentation.base.dialog.rating.RatingViewModel
import ru.sylavan.app.presentation.order.detail.online_order.cancel_order.CancelOrderViewModelDS
import ru.sylavan.app.presentation.profile.ProfileFlowViewModel
import ru.sylavan.app.presentation.scanner.intro.ds.ScannerIntroViewModelDS
import ru.sylavan.app.presentation.scanner.resultdialog.ds.BarcodeScanResultViewModelDS
import ru.sylavan.app.presentation.staticpages.dialog.ds.StaticPageUniversalViewModelDS
import ru.sylavan.app.presentation.staticpages.ds.PageViewModelDS
import ru.sylavan.app.presentation.staticpages.ds.SectionViewModelDS
import ru.sylavan.app.presentation.stores.store.ds.StoreViewModelDS
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderViewModelDS
import ru.sylavan.app.presentation.add_to_order.AddToOrderViewModel
import ru.sylavan.app.presentation.agerestrictionpermission.AgeRestrictionPermissionViewModelDS
import ru.sylavan.app.presentation.auth.AuthFlowViewModel
import ru.sylavan.app.presentation.auth.addcard.AddCardViewModelDS
import ru.sylavan.app.presentation.auth.enterphone.EnterPhoneViewModelDS
import ru.sylavan.app.presentation.auth.push.EnablePushViewModel
import ru.sylavan.app.presentation.auth.push.EnablePushViewModelDS
import ru.sylavan.app.presentation.auth.selectstore.SelectStoreViewModel
import ru.sylavan.app.presentation.auth.solmetec.ProfileRegistrationSuccessfulViewModel
import ru.sylavan.app.presentation.auth.solmetec.ProfileRegistrationSuccessfulViewModelDS
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationViewModelDS
import ru.sylavan.app.presentation.auth.solmetec.step1.ProfileNameFillingViewModelDS
import ru.sylavan.app.presentation.auth.solmetec.ProfileEmailFillingViewModel
import ru.sylavan.app.presentation.auth.solmetec.step2.ProfileEmailFillingViewModelDS
import ru.sylavan.app.presentation.auth.solmetec.ProfileBirthdayFillingViewModel
import ru.sylavan.app.presentation.auth.solmetec.step3.ProfileBirthdayFillingViewModelDS
import ru.sylavan.app.presentation.auth.sso.SSOViewModelDS
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerViewModelDS
import ru.sylavan.app.presentation.base.dialog.promocode.PromoCodePickerViewModel
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsViewModel
import ru.sylavan.app.presentation.card.ds.CardViewModelDS
import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.presentation.feedback.flow.FeedbackFlowViewModel
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.catalog.CatalogFlowViewModel
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelViewModelDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.FirstLevelViewModel
import ru.sylavan.app.presentation.main.catalog.secondlevel.SecondLevelViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds.AlreadyBoughtViewModelDS
import ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds.SortingViewModelDS
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListViewModelDS
import ru.sylavan.app.presentation.main.catalog.productlist.oblevex.OblevexViewModelDS
import ru.sylavan.app.presentation.main.catalog.productlist.tallario.list.TallaRioListViewModelDS
import ru.sylavan.app.presentation.main.favorites.FavoritesFlowViewModel
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainViewModel
import ru.sylavan.app.presentation.main.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.filters.main.sort.FiltersMainViewModelDS
import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel
import ru.sylavan.app.presentation.main.general.home.HomeViewModel
import ru.sylavan.app.presentation.main.general.home.jalsanex.ds.JalsaNexViewModelDS
import ru.sylavan.app.presentation.main.more.MoreFlowViewModel
import ru.sylavan.app.presentation.main.promotions.braveno.ds.BraveNoViewModelDS
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.VelreRexViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.cart.ShoppingListMainViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds.CakeTitleViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.main.CartViewModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.onboarding.CartOnboardingViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds.ShoppingListOnboardingBottomSheetViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementBottomSheetViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.DeleteListViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.RenameListViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.SharedListsOnboardingViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds.ShoppingListsViewModelDS
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel
import ru.sylavan.app.presentation.messages.detailed.ds.MessageViewModelDS
import ru.sylavan.app.presentation.messages.list.ds.MessageListViewModelDS
import ru.sylavan.app.presentation.mycards.ds.MyCardsViewModelDS
import ru.sylavan.app.presentation.onboarding.ds.OnboardingViewModelDS
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel
import ru.sylavan.app.presentation.order.detail.offline_order.OfflineOrderDetailViewModel
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailViewModel
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetViewModel
import ru.sylavan.app.presentation.order.done.OrderDoneViewModelDS
import ru.sylavan.app.presentation.order.order_date_time.ds.OrderDateTimeViewModelDS
import ru.sylavan.app.presentation.order.order_date_time.OrderDateTimeViewModel
import ru.sylavan.app.presentation.order.replacements.ReplacementsViewModel
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodViewModel
import ru.sylavan.app.presentation.order.root.ConsumeBonusesViewModel
import ru.sylavan.app.presentation.order.root.dialog.bonuses_input.BonusesInputViewModelDS
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningViewModelDS
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientViewModel
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardViewModel
import ru.sylavan.app.presentation.payments.infobs.ds.SaveCardInfoViewModelDS
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import ru.sylavan.app.presentation.product.ProductFlowViewModel
import ru.sylavan.app.presentation.product.availability.ds.AvailabilityViewModelDS
import ru.sylavan.app.presentation.product.info.ds.ProductInfoViewModelDS
import ru.sylavan.app.presentation.product.root.designsystem.ProductViewModelDS
import ru.sylavan.app.presentation.product.root.dialog.AssortmentViewModel
import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewModel
import ru.sylavan.app.presentation.product.root.ds.salesconditions.SalesConditionsViewModel
import ru.sylavan.app.presentation.profile.delivery_addresses.AddAddressViewModel
import ru.sylavan.app.presentation.profile.delivery_addresses.DeliveryAddressesViewModel
import ru.sylavan.app.presentation.profile.delivery_addresses.PickAddressViewModel
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressViewModel
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.AddAddressViewModelDS
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.DeliveryAddressesViewModelDS
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.PickAddressViewModelDS
import ru.sylavan.app.presentation.profile.edit.ds.ProfileEditViewModelDS
import ru.sylavan.app.presentation.profile.receivers.ReceiverInfoViewModel
import ru.sylavan.app.presentation.profile.receivers.ReceiversViewModel
import ru.sylavan.app.presentation.profile.receivers.ds.ReceiverInfoViewModelDS
import ru.sylavan.app.presentation.profile.receivers.ds.ReceiversViewModelDS
import ru.sylavan.app.presentation.profile.review.ProfileReviewViewModel
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewViewModelDS
import ru.sylavan.app.presentation.profile.subscriptions.SubscriptionsViewModel
import ru.sylavan.app.presentation.profile.subscriptions.ds.SubscriptionsViewModelDS
import ru.sylavan.app.presentation.profile.welvarel.WelvaRelViewModelDS
import ru.sylavan.app.presentation.receivingmethodselection.ReceivingMethodSelectionViewModel
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.ds.collectionlist.CollectionListViewModelDS
import ru.sylavan.app.presentation.recipes.ds.detailed.RecipeDetailedViewModelDS
import ru.sylavan.app.presentation.recipes.ds.recipeslist.RecipesListViewModelDS
import ru.sylavan.app.presentation.recipes.ds.recipesmain.RecipesMainViewModelDS
import com.google.mlkit.vision.barcode.BarcodeScanning
import ru.sylavan.app.presentation.scanner.main.ScannerViewModel
import ru.sylavan.app.presentation.scanner.main.ds.ScannerViewModelDS
import ru.sylavan.app.presentation.search.ds.SearchViewModelDS
import ru.sylavan.app.presentation.search.SearchViewModel
import ru.sylavan.app.presentation.settings.root.ThemeViewModel
import ru.sylavan.app.presentation.splash.SplashViewModel
import ru.sylavan.app.presentation.staticpages.StaticPagesViewModel
import ru.sylavan.app.presentation.stores.StoresFlowViewModel
import ru.sylavan.app.presentation.stores.calrivex.ds.CalriVexViewModelDS
import ru.sylavan.app.presentation.stores.storeslist.ds.StoresListViewModelDS
import ru.sylavan.app.presentation.stores.tenant.ds.TenantViewModelDS
import ru.sylavan.app.presentation.syvidor.filter.OperationsFilterViewModel
import ru.sylavan.app.presentation.syvidor.operations.OperationsViewModel

// Koin view model definitions; runtime arguments are passed positionally through the parameters holder.
val viewModelModule: Module = module {
    // The flow view model arrives as a parameter, so the caller must pass its own
    // ShoppingListsFlowViewModel at index 0. Otherwise creation fails.
    viewModel<ShoppingListSettingsViewModelDS>(definition = ShoppingListSettingsViewModelFactory.instance)
    // MoreViewModelDS and MoreViewModel are separate types, so each has its own definition and
    // neither replaces the other. This one needs no parameters.
    viewModel<MoreViewModelDS>(definition = MoreViewModelFactory.instance)
    // The key is the lambda's result type. All eight constructor arguments come from the
    // container, and the class is written with its full package because it isn't imported.
    viewModel { ru.sylavan.app.presentation.main.more.MoreViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Callers pass nothing here; the config and analytics interactors are resolved inside the
    // factory.
    viewModel<ScannerIntroViewModelDS>(definition = ScannerIntroViewModelFactory.instance)
    // Callers must pass the phone String and then the AppActivityViewModel, in that order, to
    // match the factory's index reads.
    viewModel<ConfirmPhoneViewModelDS>(definition = ConfirmPhoneViewModelFactory.instance)
    // Koin keys this entry by type plus the named qualifier. A lookup for ModalAlertViewModel
    // without named("modalAlert") does not find it.
    viewModel<ModalAlertViewModel>(qualifier = named("modalAlert"), definition = ModalAlertViewModelFactory.instance)
    // Expects a single String parameter at index 0.
    viewModel<DisclaimerViewModelDS>(definition = DisclaimerViewModelFactory.instance)
    // Needs neither dependencies nor parameters.
    viewModel<ProfileFlowViewModel>(definition = ProfileFlowViewModelFactory.instance)
    // Needs a CoroutineScope and a ProductEntity as parameters 0 and 1, followed by eight
    // container lookups inside the factory.
    viewModel<BarcodeScanResultViewModelDS>(definition = BarcodeScanResultViewModelFactory.instance)
    // Expects the String that the store factory reads at index 0.
    viewModel<StoreViewModelDS>(definition = StoreViewModelFactory.instance)
    viewModel<SectionViewModelDS>(definition = SectionViewModelFactory.instance)
    // Built with no arguments. It is a different type from SectionViewModelDS, so the two entries
    // have separate keys.
    viewModel { ru.sylavan.app.presentation.staticpages.section.SectionViewModel() }
    viewModel<StaticPageUniversalViewModelDS>(definition = StaticPageUniversalViewModelFactory.instance)
    // One dependency from the container and no call-site parameters.
    viewModel { ru.sylavan.app.presentation.staticpages.dialog.StaticPageDialogViewModel(get()) }
    // Expects the AppActivityViewModel at index 0, like the SolmeTecReviewViewModel entry that
    // follows.
    viewModel<SolmeTecReviewViewModelDS>(definition = SolmeTecReviewViewModelFactory.instance)
    // The destructured AppActivityViewModel becomes the fifth of ten constructor arguments. The
    // other nine come from the container.
    viewModel { (app: AppActivityViewModel) -> ru.sylavan.app.presentation.profile.review.SolmeTecReviewViewModel(get(), get(), get(), get(), app, get(), get(), get(), get(), get()) }
    // Expects the AppActivityViewModel as its only parameter.
    viewModel<CharityViewModelDS>(definition = CharityViewModelFactory.instance)
    viewModel<FaqFlowViewModelDS>(definition = FaqFlowViewModelFactory.instance)
    // The FAQ flow view model takes one container dependency. Its DS counterpart is registered
    // separately, just before it.
    viewModel { ru.sylavan.app.presentation.faq.FaqFlowViewModel(get()) }
    // Expects a PageVO at index 0 and resolves nothing from the container.
    viewModel<PageViewModelDS>(definition = PageViewModelFactory.instance)
    // Needs no parameters; only the analytics interactor is resolved.
    viewModel<CancelOrderViewModelDS>(definition = CancelOrderViewModelFactory.instance)
    // The rest of the screens' view models; the qualified ones are asked for by that name at
    // every call site.
    viewModel<AddAddressViewModelDS>(definition = AddAddressViewModelFactory)
    // Three dependencies come from the container, and no parameters are read.
    viewModel<AddAddressViewModel> { AddAddressViewModel(get(), get(), get()) }
    // Entries written with parentheses call the factory once, when the module block runs, and Koin
    // keeps the result as the definition.
    viewModel<AddCardViewModelDS>(definition = AddCardViewModelFactory())
    viewModel<AddPaymentCardViewModel>(definition = AddPaymentCardViewModelFactory.instance)
    viewModel<AddToOrderViewModelDS>(definition = AddToOrderViewModelFactory.instance)
    // Two container dependencies and no parameters; AddToOrderViewModelDS has its own definition
    // on the line before.
    viewModel<AddToOrderViewModel> { AddToOrderViewModel(get(), get()) }
    viewModel<AgeRestrictionPermissionViewModelDS>(definition = AgeRestrictionPermissionViewModelFactory)
    viewModel<AlreadyBoughtViewModelDS>(definition = AlreadyBoughtViewModelFactory)
    // AppActivityViewModel is itself registered here. The other definitions in this module that
    // need it take it from the call-site parameters rather than get(), so they receive the
    // instance the caller passes.
    viewModel<AppActivityViewModel>(definition = AppActivityViewModelFactory.instance)
    viewModel<AssortmentViewModel>(definition = AssortmentViewModelFactory())
    viewModel<AuthFlowViewModel>(definition = AuthFlowViewModelFactory())
    viewModel<AvailabilityViewModelDS>(definition = AvailabilityViewModelFactory())
    viewModel<BasketChangesViewModelDS>(definition = BasketChangesViewModelFactory)
    viewModel<BonusesInputViewModelDS>(definition = BonusesInputViewModelDSFactory())
    viewModel<BonusesWarningViewModelDS>(definition = BonusesWarningViewModelDSFactory())
    viewModel<BottomNavViewModel>(definition = BottomNavViewModelFactory())
    viewModel<BraveNoViewModelDS>(definition = BraveNoViewModelDSFactory())
    viewModel<BreadcrumbsViewModel>(definition = BreadcrumbsViewModelFactory)
    viewModel<CakeTitleViewModelDS>(definition = CakeTitleViewModelDSFactory())
    viewModel<CalriVexViewModelDS>(definition = CalriVexViewModelFactory)
    viewModel<CardViewModelDS>(definition = CardViewModelFactory)
    viewModel<CartOnboardingViewModelDS>(definition = CartOnboardingViewModelFactory)
    viewModel<CartViewModelDS>(definition = CartViewModelFactory())
    // Callers must pass the AppActivityViewModel and then the BottomNavViewModel. The first
    // becomes constructor argument 1 and the second argument 10, with the other ten arguments
    // resolved from the container.
    viewModel<CartViewModel> { (app: AppActivityViewModel, nav: BottomNavViewModel) -> CartViewModel(app, get(), get(), get(), get(), get(), get(), get(), get(), nav, get(), get()) }
    viewModel<CatalogFlowViewModel>(definition = CatalogFlowViewModelFactory.instance)
    viewModel<ChatViewModelDS>(definition = ChatViewModelFactory.instance)
    viewModel<CollectionListViewModelDS>(definition = CollectionListViewModelFactory)
    viewModel<ConsumeBonusesViewModel>(definition = ConsumeBonusesViewModelFactory)
    viewModel<ContextAddressesViewModel>(definition = ContextAddressesViewModelFactory)
    viewModel<DeleteListViewModelDS>(definition = DeleteListViewModelDSFactory())
    viewModel<DeliveryAddressesViewModelDS>(definition = DeliveryAddressesViewModelFactory())
    // Three container dependencies and no parameters.
    viewModel<DeliveryAddressesViewModel> { DeliveryAddressesViewModel(get(), get(), get()) }
    viewModel<EnablePushViewModelDS>(definition = EnablePushViewModelFactory)
    // One container dependency; EnablePushViewModelDS on the line before is a separate key.
    viewModel<EnablePushViewModel> { EnablePushViewModel(get()) }
    viewModel<EnterPhoneViewModelDS>(definition = EnterPhoneViewModelDSFactory())
    viewModel<FavoritesFlowViewModel>(definition = FavoritesFlowViewModelFactory)
    viewModel<FavoritesMainViewModel>(definition = FavoritesMainViewModelFactory)
    viewModel<FeedbackFlowViewModelDS>(definition = FeedbackFlowViewModelFactory)
    // Five container dependencies; the DS variant above is built by its own factory.
    viewModel<FeedbackFlowViewModel> { FeedbackFlowViewModel(get(), get(), get(), get(), get()) }
    viewModel<FiltersFlowViewModel>(definition = FiltersFlowViewModelFactory)
    viewModel<FiltersMainViewModelDS>(definition = FiltersMainViewModelFactory)
    // Written with its full package because the imported FiltersFlowViewModel name refers to the
    // class in presentation.main.filters. The two are distinct types and get distinct keys.
    viewModel { ru.sylavan.app.presentation.main.catalog.productlist.filters.FiltersFlowViewModel(get()) }
    // The first constructor argument is taken from the call-site parameters with p.get(), and the
    // other four come from the container.
    viewModel { p -> ru.sylavan.app.presentation.main.catalog.productlist.filters.main.FiltersMainViewModel(p.get(), get(), get(), get(), get()) }
    viewModel<FirstLevelViewModelDS>(definition = FirstLevelViewModelFactory)
    // Six container dependencies and no parameters.
    viewModel<FirstLevelViewModel> { FirstLevelViewModel(get(), get(), get(), get(), get(), get()) }
    // One container dependency.
    viewModel<SecondLevelViewModel> { SecondLevelViewModel(get()) }
    viewModel<HomeViewModel>(definition = HomeViewModelFactory)
    viewModel<JalsaNexViewModelDS>(definition = JalsaNexViewModelFactory)
    // Uses the shared instance exposed by the factory's companion.
    viewModel<MessageListSharedViewModel>(definition = MessageListSharedViewModelFactory.instance)
    viewModel<MessageListViewModelDS>(definition = MessageListViewModelFactory)
    viewModel<MessageViewModelDS>(definition = MessageViewModelFactory)
    viewModel<MoreFlowViewModel>(definition = MoreFlowViewModelFactory)
    // Here MultipleChoiceViewModel is the imported class from presentation.main.filters. The
    // catalog class on the next line has the same simple name, so it is written with its full
    // package and keyed separately.
    viewModel<MultipleChoiceViewModel>(definition = MultipleChoiceViewModelDefinition.instance)
    // Takes its first argument from the call-site parameters and one dependency from the
    // container.
    viewModel { p -> ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice.MultipleChoiceViewModel(p.get(), get()) }
    viewModel<MyCardsViewModelDS>(definition = MyCardsViewModelFactory.instance)
    // Written in full since it isn't imported; two dependencies and no parameters.
    viewModel { ru.sylavan.app.presentation.mycards.MyCardsViewModel(get(), get()) }
    viewModel<OblevexViewModelDS>(definition = OblevexViewModelDSFactory())
    viewModel<OfflineOrderDetailViewModel>(definition = OfflineOrderDetailViewModelFactory)
    viewModel<OnboardingViewModelDS>(definition = OnboardingViewModelFactory)
    // Three container dependencies; the DS onboarding view model is a separate key.
    viewModel { ru.sylavan.app.presentation.onboarding.OnboardingViewModel(get(), get(), get()) }
    viewModel<OnlineOrderDetailViewModel>(definition = OnlineOrderDetailViewModelFactory.instance)
    viewModel<OperationsFilterViewModel>(definition = OperationsFilterViewModelFactory)
    viewModel<OperationsViewModel>(definition = OperationsViewModelFactory)
    viewModel<OrderDateTimeViewModelDS>(definition = OrderDateTimeViewModelDSFactory())
    // Constructed with no arguments.
    viewModel<OrderDateTimeViewModel> { OrderDateTimeViewModel() }
    viewModel<OrderDoneViewModelDS>(definition = OrderDoneViewModelFactory())
    viewModel<OrderFlowViewModel>(definition = OrderFlowViewModelFactory)
    viewModel<PaymentMethodViewModel>(definition = PaymentMethodViewModelFactory())
    viewModel<PeldaLiaViewModel>(definition = PeldaLiaViewModelFactory)
    viewModel<PickAddressViewModelDS>(definition = PickAddressViewModelFactory())
    // Four container dependencies; PickAddressViewModelDS on the line before has its own factory.
    viewModel<PickAddressViewModel> { PickAddressViewModel(get(), get(), get(), get()) }
    viewModel<ProductFlowViewModel>(definition = ProductFlowViewModelFactory())
    viewModel<ProductInfoViewModelDS>(definition = ProductInfoViewModelFactory())
    viewModel<ProductListViewModelDS>(definition = ProductListViewModelFactory)
    // The first two constructor arguments come from the call-site parameters. The remaining nine
    // come from the container.
    viewModel { p -> ru.sylavan.app.presentation.main.catalog.productlist.ProductListViewModel(p.get(), p.get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel<ProductViewModelDS>(definition = ProductViewModelDSFactory())
    // Follows the product list pattern: two arguments from the parameters, then eight from the
    // container.
    viewModel { p -> ru.sylavan.app.presentation.product.root.ProductViewModel(p.get(), p.get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel<ProfileBirthdayFillingViewModelDS>(definition = ProfileBirthdayFillingViewModelFactory.instance)
    // Three container dependencies and no parameters.
    viewModel<ProfileBirthdayFillingViewModel> { ProfileBirthdayFillingViewModel(get(), get(), get()) }
    viewModel<ProfileEditViewModelDS>(definition = ProfileEditViewModelFactory)
    // The AppActivityViewModel parameter goes in last, after eight container dependencies.
    viewModel { (app: AppActivityViewModel) -> ru.sylavan.app.presentation.profile.edit.ProfileEditViewModel(get(), get(), get(), get(), get(), get(), get(), get(), app) }
    viewModel<ProfileEmailFillingViewModelDS>(definition = ProfileEmailFillingViewModelFactory.instance)
    // Three container dependencies and no parameters.
    viewModel<ProfileEmailFillingViewModel> { ProfileEmailFillingViewModel(get(), get(), get()) }
    viewModel<ProfileNameFillingViewModelDS>(definition = ProfileNameFillingViewModelFactory)
    viewModel<ProfileRegistrationSuccessfulViewModelDS>(definition = ProfileRegistrationSuccessfulViewModelFactory)
    viewModel<ProfileRegistrationSuccessfulViewModel> { ProfileRegistrationSuccessfulViewModel(get()) }
    viewModel<ProfileReviewViewModelDS>(definition = ProfileReviewViewModelFactory)
    // The destructured AppActivityViewModel is the seventh of eight constructor arguments.
    viewModel<ProfileReviewViewModel> { (appActivityViewModel: AppActivityViewModel) ->
        ProfileReviewViewModel(get(), get(), get(), get(), get(), get(), appActivityViewModel, get())
    }
    viewModel<PromoCodePickerViewModelDS>(definition = PromoCodePickerViewModelFactory.instance)
    // Callers must pass an UpdateOrderFlowViewModel, which becomes the fourth constructor
    // argument. UpdateOrderFlowViewModel also has its own definition, but this entry uses the
    // instance the caller hands in instead of resolving one.
    viewModel<PromoCodePickerViewModel> { (orderFlow: UpdateOrderFlowViewModel) -> PromoCodePickerViewModel(get(), get(), get(), orderFlow, get()) }
    viewModel<QuickRegistrationViewModelDS>(definition = QuickRegistrationViewModelDefinition.instance)
    // The AppActivityViewModel parameter is the sixth of eleven constructor arguments. The rest
    // come from the container.
    viewModel { (app: AppActivityViewModel) -> ru.sylavan.app.presentation.auth.solmetec.QuickRegistrationViewModel(get(), get(), get(), get(), get(), app, get(), get(), get(), get(), get()) }
    viewModel<RalvaTiaViewModel>(definition = RalvaTiaViewModelFactory.instance)
    // Three container dependencies and no parameters.
    viewModel<RatingViewModel> { RatingViewModel(get(), get(), get()) }
    viewModel<ReceiptBottomSheetViewModel>(definition = ReceiptBottomSheetViewModelFactory)
    viewModel<ReceiverInfoViewModelDS>(definition = ReceiverInfoViewModelFactory)
    viewModel<ReceiverInfoViewModel> { ReceiverInfoViewModel(get(), get()) }
    viewModel<ReceiversViewModelDS>(definition = ReceiversViewModelFactory)
    // Three container dependencies; ReceiversViewModelDS on the line before is keyed separately.
    viewModel<ReceiversViewModel> { ReceiversViewModel(get(), get(), get()) }
    viewModel<ReceivingMethodSelectionViewModel>(definition = ReceivingMethodSelectionViewModelFactory)
    viewModel<RecipeDetailedViewModelDS>(definition = RecipeDetailedViewModelFactory)
    // Takes three parameters in a fixed order: the recipe id as an Int, the RecipesFlowViewModel,
    // and the AppActivityViewModel. Passing them in another order fails when the destructured
    // values are cast to these types.
    viewModel { (recipeId: Int, flow: RecipesFlowViewModel, app: AppActivityViewModel) -> ru.sylavan.app.presentation.recipes.recipedetailed.RecipeDetailedViewModel(recipeId, flow, app, get(), get()) }
    viewModel<RecipesFlowViewModel>(definition = RecipesFlowViewModelFactory.instance)
    viewModel<RecipesListViewModelDS>(definition = RecipesListViewModelFactory)
    viewModel<RecipesMainViewModelDS>(definition = RecipesMainViewModelFactory)
    viewModel<RenameListViewModelDS>(definition = RenameListViewModelFactory())
    viewModel<ReplaceablesManagementBottomSheetViewModelDS>(definition = ReplaceablesBottomSheetViewModelFactory)
    // One container dependency and no parameters.
    viewModel<ReplacementsViewModel> { ReplacementsViewModel(get()) }
    viewModel<SSOViewModelDS>(definition = SSOViewModelDefinition.instance)
    viewModel<SalesConditionsViewModel>(definition = SalesConditionsViewModelFactory())
    viewModel<SaveCardInfoViewModelDS>(definition = SaveCardInfoViewModelFactory.instance)
    viewModel<ScannerViewModelDS>(definition = ScannerViewModelFactory)
    // component1 and component2 pass the first two call-site parameters straight into the
    // constructor, with their types taken from its first two parameters.
    // BarcodeScanning.getClient() gives each new view model its own ML Kit barcode scanner with
    // default options. The other seven arguments come from the container.
    viewModel { params -> ScannerViewModel(params.component1(), params.component2(), BarcodeScanning.getClient(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel<SearchAddressViewModel>(definition = SearchAddressViewModelFactory())
    viewModel<SearchViewModelDS>(definition = SearchViewModelFactory)
    // Callers pass the AppActivityViewModel and then the category id String. Both go in ahead of
    // eight container dependencies.
    viewModel<SearchViewModel> { (appViewModel: AppActivityViewModel, categoryId: String) -> SearchViewModel(appViewModel, categoryId, get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel<SelectRecipientViewModel>(definition = SelectRecipientViewModelFactory())
    viewModel<SelectStoreViewModel>(definition = SelectStoreViewModelFactory.instance)
    viewModel<SharedListsOnboardingViewModelDS>(definition = SharedListsOnboardingViewModelDSFactory())
    viewModel<ShoppingListMainViewModelDS>(definition = ShoppingListMainViewModelFactory())
    viewModel<ShoppingListOnboardingBottomSheetViewModelDS>(definition = ShoppingListOnboardingBottomSheetViewModelFactory)
    viewModel<ShoppingListsFlowViewModel>(definition = ShoppingListsFlowViewModelFactory())
    viewModel<ShoppingListsViewModelDS>(definition = ShoppingListsViewModelFactory())
    viewModel<SortingViewModelDS>(definition = SortingViewModelFactory)
    viewModel<SplashViewModel>(definition = SplashViewModelFactory)
    // Registered under named("static"), so an unqualified lookup for StaticPagesViewModel does not
    // find this entry.
    viewModel<StaticPagesViewModel>(qualifier = named("static"), definition = StaticPagesViewModelDefinition.instance)
    viewModel<StoresFlowViewModel>(definition = StoresFlowViewModelFactory)
    viewModel<StoresListViewModelDS>(definition = StoresListViewModelFactory)
    viewModel<SubscriptionsViewModelDS>(definition = SubscriptionsViewModelDSFactory())
    // Two container dependencies; SubscriptionsViewModelDS is built by its own factory.
    viewModel<SubscriptionsViewModel> { SubscriptionsViewModel(get(), get()) }
    viewModel<TallaRioListViewModelDS>(definition = TallaRioListViewModelFactory)
    viewModel<TenantViewModelDS>(definition = TenantViewModelDefinition.instance)
    viewModel<ThemeViewModel>(definition = ThemeViewModelFactory)
    // UpdateOrderFlowViewModel has its own definition here, yet the PromoCodePickerViewModel entry
    // takes one from its parameters instead of resolving it.
    viewModel<UpdateOrderFlowViewModel>(definition = UpdateOrderFlowViewModelFactory)
    viewModel<ValidationViewModel>(definition = ValidationViewModelFactory)
    viewModel<VelreRexViewModelDS>(definition = VelreRexViewModelFactory)
    viewModel<WelroRioViewModelDS>(definition = WelroRioViewModelDSFactory())
    // The last two entries call their factories once, when the module block runs, as the other
    // parenthesised entries do.
    viewModel<WelvaRelViewModelDS>(definition = WelvaRelViewModelFactory())
}
