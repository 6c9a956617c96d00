/*
 * Declares the application's Koin module, which maps each service type to the definition that
 * builds it. Every binding except LocationRepository uses single: Koin builds the object on the
 * first request and gives that same object to every later caller in the container.
 * LocationRepository uses factory, so a new instance is built on each resolution. Bindings are
 * keyed on the declared type plus an optional qualifier. Each definition resolves its own
 * dependencies when its instance is first requested, so the order of declarations here does not
 * set the order of construction.
 */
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

val appModule = module {
    // This binding has no qualifier, so every component that asks for SharedPreferences shares
    // this one instance. Adding a second unqualified SharedPreferences binding would make
    // resolution of that type depend on Koin's override rules.
    single<SharedPreferences>(definition = EncryptedPreferencesDefinition)
    single<LocationManager>(definition = LocationManagerFactory)
    single<Vibrator>(definition = VibratorDefinition)
    single<ConnectivityManager>(definition = ConnectivityManagerDefinition)
    single<ClipboardManager>(definition = ClipboardManagerDefinition.instance)
    single<AppMetricaTracker>(definition = AppMetricaTrackerDefinition)
    // Koin keys bindings on the erased class, so the element type is not part of the key. A
    // request such as get<List<String>>() with no qualifier resolves to this same object, whatever
    // element type the caller expects.
    single<List<*>>(definition = AnalyticsRepositoryDefinition.instance)
    single<CurrentDateProvider>(definition = RealDateProviderSource)
    // Each navigator is bound only under the type written in its single. Koin does not register
    // supertypes automatically, so asking for Navigator never returns the AppNavigator or
    // AuthNavigator instances below, and each type must be requested exactly as declared.
    single<Navigator>(definition = NavigatorDefinition)
    single<AppNavigator>(definition = AppNavigatorDefinition.instance)
    single<AuthNavigator>(definition = AuthNavigatorDefinition.instance)
    single<ProfileNavigator>(definition = ProfileNavigatorFactory)
    single<ShoppingListNavigator>(definition = ShoppingListNavigatorFactory)
    single<CatalogNavigator>(definition = CatalogNavigatorFactory)
    single<ProductNavigator>(definition = ProductNavigatorFactory)
    single<GeneralNavigator>(definition = GeneralNavigatorProvider)
    single<ScannerNavigator>(definition = ScannerNavigatorProvider)
    single<RecipesNavigator>(definition = RecipesNavigatorProvider)
    single<StoresNavigator>(definition = StoresNavigatorProvider)
    single<FeedbackNavigator>(definition = FeedbackNavigatorDefinition)
    single<OrderNavigator>(definition = OrderNavigatorDefinition)
    single<StaticPagesNavigator>(definition = StaticPagesNavigatorDefinition)
    single<FavoriteNavigation>(definition = FavoriteNavigationDefinition)
    single<FaqNavigator>(definition = FaqNavigatorDefinition)
    single<MoreNavigator>(definition = MoreNavigatorDefinition)
    single<PaymentNavigator>(definition = PaymentNavigatorDefinition)
    single<OkHttpProvider>(definition = OkHttpProviderDefinition)
    // All four OkHttpClient bindings carry a qualifier, so get<OkHttpClient>() with no qualifier
    // finds no definition and fails. For example, get<OkHttpClient>(named("AUTH_CLIENT")) returns
    // the object built by AuthHttpClientFactory. The string must match exactly, because
    // named("AUTH_CLIENT") and named("auth_client") are different keys.
    single<OkHttpClient>(named("DEFAULT_CLIENT"), definition = DefaultHttpClientFactory)
    single<OkHttpClient>(named("AUTH_CLIENT"), definition = AuthHttpClientFactory)
    // CHAT_CLIENT and CHAT_FILES_CLIENT are separate singletons. A consumer that injects one never
    // receives the other, even though both are OkHttpClient.
    single<OkHttpClient>(named("CHAT_CLIENT"), definition = ChatHttpClientFactory)
    single<OkHttpClient>(named("CHAT_FILES_CLIENT"), definition = OkHttpChatClientDefinition.instance)
    // Bound to the short-named types as they stand; callers must request exactly okhttp3.WebSocket.Factory and
    // com.squareup.moshi.Moshi to receive these instances.
    single<okhttp3.WebSocket.Factory>(definition = SocketClientDefinition.instance)
    single<com.squareup.moshi.Moshi>(definition = MoshiDefinition.instance)
    // Each API interface below gets its own single binding. Whatever a definition builds on first
    // use is kept and reused for the container's lifetime, so a client chosen during that first
    // construction stays fixed afterwards.
    single<OldApi>(definition = OldApiDefinition.instance)
    single<RecipesApi>(definition = RecipesApiDefinition.instance)
    single<FeedbackApi>(definition = FeedbackApiDefinition.instance)
    single<AddressApi>(definition = AddressApiDefinition)
    single<CatalogApi>(definition = CatalogApiDefinition)
    single<ContextApi>(definition = ContextApiDefinition)
    single<AuthApi>(definition = AuthApiProvider)
    single<SSOApi>(definition = SSOApiProvider)
    single<ProfileApi>(definition = ProfileApiProvider)
    single<MessagesApi>(definition = MessagesApiProvider)
    single<CharityApi>(definition = CharityApiDefinition)
    single<BalanceApi>(definition = BalanceApiDefinition)
    single<CardApi>(definition = CardApiDefinition)
    single<ChatApi>(definition = ChatApiDefinition)
    single<FileApi>(definition = FileApiDefinition)
    single<CartApi>(definition = CartApiDefinition)
    single<CheckoutApi>(definition = CheckoutApiDefinition)
    single<ShoppingListsApi>(definition = ShoppingListsApiDefinition)
    single<StaticPagesApi>(definition = StaticPagesApiFactory)
    single<ModalAlertApi>(definition = ModalAlertApiFactory)
    single<MainPageApi>(definition = MainPageApiFactory)
    single<StoresApi>(definition = StoresApiFactory)
    single<NotificationApi>(definition = NotificationApiDefinition.instance)
    single<PaymentCardApi>(definition = PaymentCardApiDefinition.instance)
    single<FaqApi>(definition = FaqApiDefinition.instance)
    single<SberPaymentCardApi>(definition = SberPaymentCardApiDefinition.instance)
    // SocketEventFactory, CartManageHelper and SocketIOApi are all singletons. Any definition that
    // takes one of them as a dependency therefore shares the same object with every other consumer
    // of that type.
    single<SocketEventFactory>(definition = SocketEventFactoryDefinition)
    single<CartManageHelper>(definition = LocalCartManageHelperDefinition)
    single<SocketIOApi>(definition = SocketIOApiDefinition)
    // Declared as single, so one GlobusRoomDatabase object serves the whole container. Changing it
    // to factory would open a new database object on every injection.
    single<GlobusRoomDatabase>(definition = DatabaseDefinition)
    // The DAO bindings are singletons too, so repeated requests for the same DAO type return the
    // cached object and do not call the definition again.
    single<UserDao>(definition = UserDaoProvider)
    single<BalanceDao>(definition = BalanceDaoProvider)
    single<StoreDao>(definition = StoreDaoProvider)
    single<LastQueriesDao>(definition = LastQueriesDaoProvider)
    single<FavoriteRecipeIdDao>(definition = FavoriteRecipesIdsDaoDefinition)
    single<ChatSettingsDao>(definition = ChatSettingsDaoDefinition)
    single<CartDao>(definition = CartDaoDefinition)
    single<ShoppingListDao>(definition = ShoppingListDaoDefinition)
    single<CardDao>(definition = CardDaoDefinition)
    single<ContextDao>(definition = ContextDaoDefinition)

    // The repository bindings start here. Apart from LocationRepository, each is built once and
    // shared, so any state a repository keeps is visible to every class that injects it.
    single<DatabaseRepository>(definition = GlobusDatabaseRepositoryDefinition)
    single<Api>(definition = GlobusApiFactory)
    single<ModalAlertRepository>(definition = GlobusModalAlertRepositoryFactory)
    single<ConfigRepository>(definition = PreferencesConfigRepositoryFactory)
    // factory means each get or inject builds a fresh LocationRepository, so separate consumers do
    // not share an instance. A singleton that injects it still keeps the one copy it received for
    // its own lifetime.
    factory<LocationRepository>(definition = GlobusLocationRepositoryFactory)
    single<HapticRepository>(definition = GlobusHapticRepositoryFactory)
    // Bound through the instance property of its definition holder, like the other .instance
    // bindings. Koin receives whatever definition that property returns and still applies single
    // semantics to it.
    single<SocketApiRepository>(definition = GlobusSocketRepositoryDefinition.instance)
    single<FilesRepository>(definition = GlobusFilesRepositoryDefinition.instance)
    single<CachedContextRepository>(definition = GlobusCachedContextRepositoryDefinition.instance)
    single<DataNavigationRepository>(definition = GlobusDataNavigationRepositoryDefinition.instance)
    single<PaymentRepository>(definition = PaymentRepositoryDefinition)
    single<RootCheckerRepository>(definition = RootCheckerRepositoryDefinition)
    single<DeviceIdProvider>(definition = DeviceIdProviderDefinition)
    single<MessagesRepository>(definition = MessagesRepositoryDefinition)
    // Being single, every consumer receives the same MessagesInMemory object, so anything it holds
    // is shared across all of them until the container is closed. Switching this to factory would
    // give each consumer its own separate copy.
    single<MessagesInMemory>(definition = MessagesInMemoryProvider)
    single<LkContextRepository>(definition = LkContextRepositoryProvider)
    single<RecipesRepository>(definition = RecipesRepositoryImplProvider)
    single<VpnStatusRepository>(definition = VpnStatusRepositoryDefinition)
    // Also single, so every caller sees the same VarioqubSettingsInMemory instance and any values
    // stored in it.
    single<VarioqubSettingsInMemory>(definition = VarioqubSettingsInMemoryDefinition)
    single<SettingsRepository>(definition = SettingsRepositoryDefinition)
    // This is the last binding in the module. A new binding added after it needs its own single or
    // factory entry keyed on the exact type that callers will request.
    single<SSORepository>(definition = SSORepositoryDefinition)
}
