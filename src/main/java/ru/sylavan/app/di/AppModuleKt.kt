package ru.sylavan.app.di

import android.content.ClipboardManager
import android.content.SharedPreferences
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Vibrator
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.sylavan.app.data.analytics.AppMetricaTracker
import ru.sylavan.app.data.datasource.api.AddressApi
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.BalanceApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FaqApi
import ru.sylavan.app.data.datasource.api.FeedbackApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MainPageApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.ModalAlertApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.PaymentCardApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.RecipesApi
import ru.sylavan.app.data.datasource.api.SSOApi
import ru.sylavan.app.data.datasource.api.SberPaymentCardApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.StaticPagesApi
import ru.sylavan.app.data.datasource.api.StoresApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.datasource.api.socket.SocketIOApi
import ru.sylavan.app.data.datasource.api.socket.adapter.SocketEventFactory
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase
import ru.sylavan.app.data.datasource.database.dao.BalanceDao
import ru.sylavan.app.data.datasource.database.dao.CardDao
import ru.sylavan.app.data.datasource.database.dao.CartDao
import ru.sylavan.app.data.datasource.database.dao.ChatSettingsDao
import ru.sylavan.app.data.datasource.database.dao.ContextDao
import ru.sylavan.app.data.datasource.database.dao.FavoriteRecipeIdDao
import ru.sylavan.app.data.datasource.database.dao.LastQueriesDao
import ru.sylavan.app.data.datasource.database.dao.ShoppingListDao
import ru.sylavan.app.data.datasource.database.dao.StoreDao
import ru.sylavan.app.data.datasource.database.dao.UserDao
import ru.sylavan.app.data.datasource.inmemory.MessagesInMemory
import ru.sylavan.app.data.datasource.inmemory.VarioqubSettingsInMemory
import ru.sylavan.app.data.provider.DeviceIdProvider
import ru.sylavan.app.data.provider.OkHttpProvider
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.DataNavigationRepository
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.domain.repository.FilesRepository
import ru.sylavan.app.domain.repository.HapticRepository
import ru.sylavan.app.domain.repository.LkContextRepository
import ru.sylavan.app.domain.repository.LocationRepository
import ru.sylavan.app.domain.repository.MessagesRepository
import ru.sylavan.app.domain.repository.ModalAlertRepository
import ru.sylavan.app.domain.repository.PaymentRepository
import ru.sylavan.app.domain.repository.RecipesRepository
import ru.sylavan.app.domain.repository.RootCheckerRepository
import ru.sylavan.app.domain.repository.SSORepository
import ru.sylavan.app.domain.repository.SettingsRepository
import ru.sylavan.app.domain.repository.SocketApiRepository
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.navigation.CatalogNavigator
import ru.sylavan.app.presentation.navigation.FaqNavigator
import ru.sylavan.app.presentation.navigation.FavoriteNavigation
import ru.sylavan.app.presentation.navigation.FeedbackNavigator
import ru.sylavan.app.presentation.navigation.GeneralNavigator
import ru.sylavan.app.presentation.navigation.MoreNavigator
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.OrderNavigator
import ru.sylavan.app.presentation.navigation.PaymentNavigator
import ru.sylavan.app.presentation.navigation.ProductNavigator
import ru.sylavan.app.presentation.navigation.ProfileNavigator
import ru.sylavan.app.presentation.navigation.RecipesNavigator
import ru.sylavan.app.presentation.navigation.ScannerNavigator
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator
import ru.sylavan.app.presentation.navigation.StaticPagesNavigator
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.util.CurrentDateProvider

/**
 * Koin module for the app graph. Every entry except LocationRepository is a single, so one
 * instance is created lazily on first resolution and shared for the life of the Koin context; the
 * factory functions run at most once per type and qualifier.
 */
val appModule = module {
    // Bound to the plain SharedPreferences type, so every unqualified get<SharedPreferences>() in
    // this module receives the instance built by EncryptedPreferencesDefinition.
    single<SharedPreferences> {
        EncryptedPreferencesDefinition(get())
    }
    single<LocationManager> { LocationManagerFactory(get()) }
    single<Vibrator> { VibratorDefinition(get()) }
    single<ConnectivityManager> { ConnectivityManagerDefinition(get()) }
    single<ClipboardManager> { ClipboardManagerDefinition(get()) }
    single<AppMetricaTracker> { AppMetricaTrackerDefinition(get(), get()) }
    // Registered under the erased type List<*>, so any unqualified request for a List resolves to
    // this one definition. A second List binding would need a qualifier to avoid clashing with it.
    single<List<*>> { AnalyticsRepositoryDefinition(get(), get()) }
    single<CurrentDateProvider> { RealDateProviderSource() }
    // Navigator singletons: each is created once, so navigation state held inside one is shared by
    // every screen that injects it.
    single<Navigator> { NavigatorDefinition() }
    single<AppNavigator> { AppNavigatorDefinition() }
    single<AuthNavigator> { AuthNavigatorDefinition() }
    single<ProfileNavigator> { ProfileNavigatorFactory() }
    single<ShoppingListNavigator> { ShoppingListNavigatorFactory() }
    single<CatalogNavigator> { CatalogNavigatorFactory() }
    single<ProductNavigator> { ProductNavigatorFactory() }
    single<GeneralNavigator> { GeneralNavigatorProvider() }
    single<ScannerNavigator> { ScannerNavigatorProvider() }
    single<RecipesNavigator> { RecipesNavigatorProvider() }
    single<StoresNavigator> { StoresNavigatorProvider() }
    single<FeedbackNavigator> { FeedbackNavigatorDefinition() }
    single<OrderNavigator> { OrderNavigatorDefinition() }
    single<StaticPagesNavigator> { StaticPagesNavigatorDefinition() }
    single<FavoriteNavigation> { FavoriteNavigationDefinition() }
    single<FaqNavigator> { FaqNavigatorDefinition() }
    single<MoreNavigator> { MoreNavigatorDefinition() }
    single<PaymentNavigator> { PaymentNavigatorDefinition() }
    // OkHttpProvider is built before the clients below only in reading order; Koin resolves
    // dependencies by type on first use, so the order of lines in this block does not decide
    // creation order.
    single<OkHttpProvider> { OkHttpProviderDefinition(get()) }
    // Four OkHttpClient singletons share one type and differ only by qualifier. An unqualified
    // get<OkHttpClient>() matches none of them, so consumers must ask with the same named(...)
    // string; renaming a qualifier here without renaming it at the call site fails at resolution
    // time, not at compile time.
    single<OkHttpClient>(named("DEFAULT_CLIENT")) {
        DefaultHttpClientFactory(get())
    }
    single<OkHttpClient>(named("AUTH_CLIENT")) { AuthHttpClientFactory(get()) }
    single<OkHttpClient>(named("CHAT_CLIENT")) { ChatHttpClientFactory(get()) }
    single<OkHttpClient>(named("CHAT_FILES_CLIENT")) { OkHttpChatClientDefinition(get()) }
    // Bound to the short-named types as they stand; callers must request exactly okhttp3.WebSocket.a_2 and
    // com.squareup.moshi.Moshi to receive these instances.
    single<okhttp3.WebSocket.a_2> { SocketClientDefinition(get()) }
    single<com.squareup.moshi.Moshi> { MoshiDefinition() }
    single<OldApi> { OldApiDefinition(get(), get()) }
    single<RecipesApi> { RecipesApiDefinition(get()) }
    single<FeedbackApi> { FeedbackApiDefinition(get()) }
    single<AddressApi> { AddressApiDefinition() }
    single<CatalogApi> { CatalogApiDefinition() }
    single<ContextApi> { ContextApiDefinition() }
    single<AuthApi> { AuthApiProvider() }
    single<SSOApi> { SSOApiProvider() }
    single<ProfileApi> { ProfileApiProvider() }
    single<MessagesApi> { MessagesApiProvider() }
    single<CharityApi> { CharityApiDefinition() }
    single<BalanceApi> { BalanceApiDefinition() }
    single<CardApi> { CardApiDefinition() }
    single<ChatApi> { ChatApiDefinition() }
    single<FileApi> { FileApiDefinition() }
    single<CartApi> { CartApiDefinition() }
    single<CheckoutApi> { CheckoutApiDefinition() }
    single<ShoppingListsApi> { ShoppingListsApiDefinition() }
    single<StaticPagesApi> { StaticPagesApiFactory() }
    single<ModalAlertApi> { ModalAlertApiFactory() }
    single<MainPageApi> { MainPageApiFactory() }
    single<StoresApi> { StoresApiFactory() }
    single<NotificationApi> { NotificationApiDefinition() }
    single<PaymentCardApi> { PaymentCardApiDefinition(get()) }
    single<FaqApi> { FaqApiDefinition() }
    single<SberPaymentCardApi> { SberPaymentCardApiDefinition() }
    single<SocketEventFactory> { SocketEventFactoryDefinition() }
    // Resolves three dependencies by type; which ones is fixed by
    // LocalCartManageHelperDefinition's parameter types, so changing those parameters changes what
    // is pulled from this module.
    single<CartManageHelper> { LocalCartManageHelperDefinition(get(), get(), get()) }
    single<SocketIOApi> { SocketIOApiDefinition() }
    // One database instance backs every DAO below; each DAO entry takes it through get(), so all
    // DAOs share the same GlobusRoomDatabase.
    single<GlobusRoomDatabase> { DatabaseDefinition(get()) }
    single<UserDao> { UserDaoProvider(get()) }
    single<BalanceDao> { BalanceDaoProvider(get()) }
    single<StoreDao> { StoreDaoProvider(get()) }
    single<LastQueriesDao> { LastQueriesDaoProvider(get()) }
    single<FavoriteRecipeIdDao> { FavoriteRecipesIdsDaoDefinition(get()) }
    single<ChatSettingsDao> { ChatSettingsDaoDefinition(get()) }
    single<CartDao> { CartDaoDefinition(get()) }
    single<ShoppingListDao> { ShoppingListDaoDefinition(get()) }
    single<CardDao> { CardDaoDefinition(get()) }
    single<ContextDao> { ContextDaoDefinition(get()) }

    // Repositories below depend on the APIs, DAOs and preferences registered above. A missing or
    // duplicated binding for any requested type surfaces as a Koin resolution error the first time
    // that repository is requested.
    single<DatabaseRepository> { GlobusDatabaseRepositoryDefinition(get()) }
    single<Api> { GlobusApiFactory(get(), get()) }
    single<ModalAlertRepository> { GlobusModalAlertRepositoryFactory(get(), get()) }
    single<ConfigRepository> { PreferencesConfigRepositoryFactory(get()) }
    // The one factory entry: each injection builds a new LocationRepository, so no state is shared
    // between callers. Changing it to single would make every consumer share one instance.
    factory<LocationRepository> { GlobusLocationRepositoryFactory(get(), get()) }
    single<HapticRepository> { GlobusHapticRepositoryFactory(get(), get(), get(), get()) }
    single<SocketApiRepository> { GlobusSocketRepositoryDefinition(get(), get()) }
    single<FilesRepository> { GlobusFilesRepositoryDefinition(get(), get()) }
    single<CachedContextRepository> { GlobusCachedContextRepositoryDefinition(get()) }
    single<DataNavigationRepository> { GlobusDataNavigationRepositoryDefinition(get(), get(), get()) }
    single<PaymentRepository> { PaymentRepositoryDefinition(get()) }
    single<RootCheckerRepository> { RootCheckerRepositoryDefinition(get(), get()) }
    single<DeviceIdProvider> { DeviceIdProviderDefinition(get()) }
    single<MessagesRepository> { MessagesRepositoryDefinition() }
    single<MessagesInMemory> { MessagesInMemoryProvider(get(), get()) }
    single<LkContextRepository> { LkContextRepositoryProvider(get(), get(), get()) }
    single<RecipesRepository> { RecipesRepositoryImplProvider(get(), get(), get(), get(), get()) }
    single<VpnStatusRepository> { VpnStatusRepositoryDefinition(get(), get()) }
    single<VarioqubSettingsInMemory> { VarioqubSettingsInMemoryDefinition(get()) }
    single<SettingsRepository> { SettingsRepositoryDefinition(get(), get(), get(), get()) }
    single<SSORepository> { SSORepositoryDefinition(get(), get()) }
}
