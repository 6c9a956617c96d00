/*
 * Declares the Koin module that registers the app's domain interactors so other classes can
 * receive them by type. Nearly all are factories: each injection builds a new instance, and Koin
 * resolves its constructor arguments from the modules loaded with this one. ConfigInteractor and
 * ShoppingListInteractor are singletons, so every consumer shares one instance and any state it
 * holds. Koin resolves definitions lazily on request, so the order of lines here does not
 * constrain dependencies. Every constructor parameter type must still be registered in some loaded
 * module.
 */
package ru.sylavan.app.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.charity.CharityInteractor
import ru.sylavan.app.domain.chat.ChatInteractor
import ru.sylavan.app.domain.chat.ChatTokenInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.declension.DeclensionInteractor
import ru.sylavan.app.domain.faq.FaqInteractor
import ru.sylavan.app.domain.feedback.FeedbackInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.home.HomeInteractor
import ru.sylavan.app.domain.location.LocationInteractor
import ru.sylavan.app.domain.logout.LogoutInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.modalalert.ModalAlertInteractor
import ru.sylavan.app.domain.more.MoreInteractor
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.domain.payment.PaymentInteractor
import ru.sylavan.app.domain.promocode.PromoCodeInteractor
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.receivers.ReceiverInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.search.SearchInteractor
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.domain.staticpages.StaticPagesInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.substitution.SubstitutionInteractor
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.domain.validation.EmailValidationInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.rating.RatingInteractor

val interactorModule = module {
    // factoryOf reads the constructor reference and calls get() for each parameter. Adding a
    // parameter needs no change here as long as its type is registered somewhere.
    factoryOf(::AnalyticsInteractor)
    factoryOf(::OldEcomAnalyticsInteractor)
    factoryOf(::EcomAnalyticsInteractor)
    factoryOf(::ValidationInteractor)
    factoryOf(::RequestCodeInteractor)
    factoryOf(::ConfirmPhoneInteractor)
    factoryOf(::RegisterInteractor)
    factoryOf(::LogoutInteractor)

    // One ConfigInteractor is created on first request and reused for the container's lifetime.
    // Switching it to factoryOf would give each consumer a separate instance.
    singleOf(::ConfigInteractor)
    factoryOf(::ContextInteractor)

    factoryOf(::AuthTokenInteractor)
    factoryOf(::UserInteractor)
    factoryOf(::StoresInteractor)
    factoryOf(::LocationInteractor)
    // Written as an explicit lambda rather than factoryOf, so Koin resolves exactly the
    // constructor's arguments. This line must change if the CardsInteractor constructor gains or
    // loses parameters.
    factory { CardsInteractor(get(), get()) }

    factoryOf(::BalanceInteractor)
    factoryOf(::HapticInteractor)

    factoryOf(::CatalogInteractor)
    factoryOf(::SearchInteractor)

    factoryOf(::CharityInteractor)
    factoryOf(::MessagesInteractor)

    factoryOf(::DeclensionInteractor)

    factoryOf(::RecipesInteractor)
    factoryOf(::PromotionsInteractor)

    // Like ConfigInteractor, this is a singleton, so all injectors share one instance. The
    // factories around it are rebuilt on every injection.
    singleOf(::ShoppingListInteractor)
    factoryOf(::HomeInteractor)
    factoryOf(::OperationsInteractor)

    factoryOf(::PushTokenInteractor)
    factoryOf(::FeedbackInteractor)
    // Koin matches only by type, so this class is registered here even though its package is under
    // presentation.
    factoryOf(::RatingInteractor)
    factoryOf(::ChatTokenInteractor)
    factoryOf(::ChatInteractor)

    factoryOf(::EmailValidationInteractor)
    factoryOf(::OrderInteractor)
    factoryOf(::PromoCodeInteractor)
    
    factoryOf(::AddressInteractor)
    factoryOf(::ReceiverInteractor)
    factoryOf(::SubstitutionInteractor)
    factoryOf(::MoreInteractor)

    factoryOf(::CartInteractor)
    
    factoryOf(::UrlsInteractor)
    
    factoryOf(::StaticPagesInteractor)
    
    // Registered explicitly under the PaymentInteractor type, with the creating lambda supplied by
    // PaymentInteractorDefinition.instance. That lambda runs on every resolution, and whatever it
    // returns is what consumers of PaymentInteractor receive.
    factory<PaymentInteractor>(definition = PaymentInteractorDefinition.instance)
    
    factoryOf(::FaqInteractor)
    
    factoryOf(::ModalAlertInteractor)
}
