/*
 * Wires the payment flow's factories from the parent component and the given modules. The init
 * block creates them in dependency order, passing parent providers and earlier factories into
 * later ones. Eleven results of ag.c_2.a are kept as provider fields, one more such result stays
 * local, and all other factories remain plain locals. A shared requestExecutor and paymentProvider
 * feed most use cases, and every view model factory in the final class-to-factory map receives
 * paymentProvider. configProvider is built last from that map, and createClearSdkUtil later reads
 * fields and parent providers to assemble a ClearSdkUtil on demand.
 */
package app.payment

/**
 * Only parent is declared val; the other constructor parameters are visible to init alone, so
 * later methods reach them only through the factories and provider fields built there.
 */
class DependencyGraph(
    val parent: AppComponent,
    networkModule: NetworkModule,
    contextProvider: ContextProvider,
    screenModule: ScreenModule,
    eventModule: EventModule,
    emptyHolder3: EmptyHolder3,
    emptyHolder2: EmptyHolder2,
    featuresModule: FeaturesModule,
    featureModule: FeatureModule,
    viewModelModule: ViewModelModule,
    emptyHolderE: EmptyHolderE
) : DependencyProvider {

    /**
     * Builds a ClearSdkUtil from provider instances on each call, reading the storageProvider,
     * seamlessAuthProvider and dataSourceProvider fields set in init along with several parent
     * providers.
     */
    override fun createClearSdkUtil(): ClearSdkUtil {
        val component = parent
        // Each get() result is cast to a concrete type; if a provider yields some other type, the
        // cast throws ClassCastException and no ClearSdkUtil is returned.
        val dataContract = component.dataContractProvider.get() as SPayDataContract
        val storage = storageProvider.get() as SPayStorage
        val featuresHandler = component.featuresHandlerProvider.get() as FeatureFlagRegistry
        val authHandler = component.authHandlerProvider.get() as AuthHandler
        val setCookieHandler = component.setCookieHandlerProvider.get() as SetCookieHandler
        val seamlessAuthFeature = seamlessAuthProvider.get() as SeamlessAuthFeature
        // Dispatchers come from one parent call here and from another for the repository, and the
        // two results go to different constructors.
        val dispatchers = component.coroutineDispatchers()
        // The repository's data source comes from this graph's dataSourceProvider, which init
        // builds from DataSourceFactory.
        val dataSource = dataSourceProvider.get() as PaymentApi
        // The repository gets its own get() calls on the same parent providers used above, instead
        // of reusing the earlier locals.
        val repositoryContract = component.dataContractProvider.get() as SPayDataContract
        val repositoryFeatures = component.featuresHandlerProvider.get() as FeatureFlagRegistry
        val repositoryDispatchers = component.coroutineDispatchers()
        val sdkConfig = component.sdkConfig
        // All mappers and the repository are constructed inside the method, so calling it twice
        // builds two SPayRepository objects and four ErrorMapper objects.
        val errorMapper = ErrorMapper()
        val secondErrorMapper = ErrorMapper()
        val responseMapper = ResponseMapper()
        // Arguments reach SPayRepository by position: data source, contract, features,
        // dispatchers, two error mappers, then the response mapper; the two error mappers share a
        // type, so swapping them would still compile.
        val repository = SPayRepository(
            dataSource,
            repositoryContract,
            repositoryFeatures,
            repositoryDispatchers,
            errorMapper,
            secondErrorMapper,
            responseMapper
        )
        // Named arguments tie each value to its parameter, so their order need not follow the
        // ClearSdkUtil constructor; the new repository fills mainActor.
        return ClearSdkUtil(
            dataContract = dataContract,
            sPayStorage = storage,
            featuresHandler = featuresHandler,
            authHandler = authHandler,
            setCookieHandler = setCookieHandler,
            seamlessAuthFeature = seamlessAuthFeature,
            coroutineDispatchers = dispatchers,
            mainActor = repository
        )
    }

    /**
     * Every provider field is typed qg.a_2<Any>, which is why createClearSdkUtil casts each get()
     * result; each field is assigned exactly once in init from ag.c_2.a.
     */
    val storageProvider: qg.a_2<Any>
    val cacheProvider: qg.a_2<Any>
    val repositoryProvider: qg.a_2<Any>
    val sessionManagerProvider: qg.a_2<Any>
    val dataSourceProvider: qg.a_2<Any>
    val paymentProvider: qg.a_2<Any>
    val viewModelProvider: qg.a_2<Any>
    val presenterProvider: qg.a_2<Any>
    val seamlessAuthProvider: qg.a_2<Any>
    val featureProvider: qg.a_2<Any>
    /**
     * Assigned last in init, after the class-to-factory map exists; it is the only field built
     * from that map.
     */
    val configProvider: qg.a_2<Any>

    /**
     * Kotlin rejects reading a val property in init before it is assigned, so these steps follow
     * the dependencies: cacheProvider, for example, must be set before RepositoryFactory and
     * ListUseCaseFactory receive it.
     */
    init {
        // Storage needs only contextProvider and is created first; many factories below receive
        // storageProvider.
        storageProvider = ag.c_2.a(
            StorageFactory(contextProvider)
        )
        // eventTracker stays an unwrapped local and goes to CacheSourceFactory and to the payment,
        // checkout and success view model factories.
        val eventTracker = EventTrackerFactory(eventModule, parent.contextFactory)
        // cacheSource goes through ag.c_2.a like the fields but stays local; its only consumer is
        // CacheFactory in the next step.
        val cacheSource = ag.c_2.a(
            CacheSourceFactory(viewModelModule, eventTracker, parent.sdkConfigFactory)
        )
        // CacheFactory combines viewModelModule, the cache source and parent.httpClientProvider;
        // cacheProvider then feeds the repository, use cases and many view model factories.
        cacheProvider = ag.c_2.a(
            CacheFactory(viewModelModule, cacheSource, parent.httpClientProvider)
        )
        // repositoryProvider needs cacheProvider, and sessionManagerProvider needs
        // repositoryProvider, which fixes the order of these steps.
        repositoryProvider = ag.c_2.a(
            RepositoryFactory(featuresModule, cacheProvider)
        )
        // sessionManagerProvider later reaches the data source, session state and payment view
        // model factories.
        sessionManagerProvider = ag.c_2.a(
            SessionManagerFactory(
                emptyHolder2,
                repositoryProvider,
                parent.resourcesProvider,
                parent.featuresHandlerProvider
            )
        )
        // eventMapper is used twice: by DataSourceFactory and by ResultViewModelFactory near the
        // end.
        val eventMapper = EventMapperFactory(eventModule)
        // Depends on sessionManagerProvider, so it must come after the session manager step.
        val dataSourceFactory = DataSourceFactory(
            contextProvider,
            parent.contextFactory,
            sessionManagerProvider,
            eventMapper,
            parent.featuresHandlerProvider
        )
        // Kept as a field; createClearSdkUtil later casts its get() result to PaymentApi.
        dataSourceProvider = ag.c_2.a(dataSourceFactory)
        // requestExecutor is one unwrapped factory reused by many use cases, the network client,
        // response parser, polling, result mapper and confirm state; it needs dataSourceProvider
        // to be set already.
        val requestExecutor = RequestExecutorFactory(
            contextProvider,
            dataSourceProvider,
            parent.dataContractProvider,
            parent.featuresHandlerProvider,
            parent.analyticsFactory,
            parent.metricsFactory
        )
        // paymentProvider is built from context, storage, data contract and analytics, and every
        // view model factory registered below receives it.
        paymentProvider = ag.c_2.a(
            PaymentStateFactory(contextProvider, storageProvider, parent.dataContractProvider, parent.analyticsFactory)
        )
        val paymentUseCase = PaymentUseCaseFactory(
            contextProvider,
            requestExecutor,
            parent.sdkConfigFactory,
            paymentProvider,
            parent.dataContractProvider,
            parent.featuresHandlerProvider,
            cacheProvider
        )
        // deviceInfo is shared by the order, cards, auth and deeplink use case factories.
        val deviceInfo = DeviceInfoFactory(contextProvider)
        val orderUseCase = OrderUseCaseFactory(
            contextProvider,
            requestExecutor,
            paymentProvider,
            deviceInfo,
            parent.featuresHandlerProvider
        )
        val bankUseCase = BankUseCaseFactory(contextProvider, requestExecutor, paymentProvider, parent.featuresHandlerProvider)
        val cardsUseCase = CardsUseCaseFactory(
            contextProvider,
            requestExecutor,
            paymentProvider,
            parent.dataContractProvider,
            storageProvider,
            parent.featuresHandlerProvider,
            deviceInfo
        )
        // bonusUseCase is built without requestExecutor, drawing on parent.packageManagerFactory,
        // storage, payment and analytics instead.
        val bonusUseCase = BonusUseCaseFactory(
            contextProvider,
            parent.packageManagerFactory,
            storageProvider,
            paymentProvider,
            parent.analyticsFactory
        )
        // bankApps goes to the deeplink use case and to the payment and checkout view model
        // factories.
        val bankApps = BankAppsFactory(contextProvider, parent.packageManagerFactory, parent.dataContractProvider)
        val links = LinksFactory(contextProvider, parent.dataContractProvider)
        // confirmUseCase, smsUseCase and codeUseCase feed only the OTP interactor below, while
        // otpUseCase also goes to CheckoutUseCaseFactory.
        val otpUseCase = OtpUseCaseFactory(contextProvider, requestExecutor, parent.dataContractProvider)
        val confirmUseCase = ConfirmUseCaseFactory(contextProvider, requestExecutor, parent.dataContractProvider)
        val smsUseCase = SmsUseCaseFactory(requestExecutor, parent.dataContractProvider)
        val codeUseCase = CodeUseCaseFactory(requestExecutor, paymentProvider, parent.featuresHandlerProvider)
        // Must be set before otpInteractor, orderState and the order, CardSelect, ThreeDs and
        // SplitPay view model factories read viewModelProvider.
        viewModelProvider = ag.c_2.a(
            ViewModelStateFactory(
                contextProvider,
                parent.featuresHandlerProvider,
                parent.dataContractProvider,
                storageProvider,
                parent.eventBusProvider
            )
        )
        // Gathers the four use cases built just above, so it has to follow them.
        val otpInteractor = OtpInteractorFactory(
            otpUseCase,
            confirmUseCase,
            smsUseCase,
            codeUseCase,
            parent.dataContractProvider,
            storageProvider,
            viewModelProvider,
            parent.eventBusProvider
        )
        // presenterProvider is consumed by the payment view model factory and the checkout
        // interactor.
        presenterProvider = ag.c_2.a(
            PresenterFactory(emptyHolder3, paymentProvider)
        )
        // authUseCase combines the parent auth and set-cookie handler providers with deviceInfo;
        // only PaymentViewModelFactory consumes it.
        val authUseCase = AuthUseCaseFactory(
            contextProvider,
            requestExecutor,
            paymentProvider,
            parent.authHandlerProvider,
            parent.setCookieHandlerProvider,
            deviceInfo
        )
        // receiptUseCase depends on requestExecutor alone.
        val receiptUseCase = ReceiptUseCaseFactory(requestExecutor)
        // seamlessAuthProvider is read later by createClearSdkUtil and, here in init, by the
        // payment view model and network client factories.
        seamlessAuthProvider = ag.c_2.a(
            SeamlessAuthFactory(emptyHolderE, parent.contextFactory)
        )
        val listUseCase = ListUseCaseFactory(
            contextProvider,
            requestExecutor,
            parent.sdkConfigFactory,
            paymentProvider,
            parent.featuresHandlerProvider,
            cacheProvider
        )
        val deeplinkUseCase = DeeplinkUseCaseFactory(
            contextProvider,
            requestExecutor,
            paymentProvider,
            parent.featuresHandlerProvider,
            parent.dataContractProvider,
            bankApps,
            deviceInfo
        )
        // Status, history, limit and merchant use cases share the same three inputs; statusUseCase
        // is reused later by ResultViewModelFactory.
        val statusUseCase = StatusUseCaseFactory(contextProvider, requestExecutor, paymentProvider)
        val historyUseCase = HistoryUseCaseFactory(contextProvider, requestExecutor, paymentProvider)
        val limitUseCase = LimitUseCaseFactory(contextProvider, requestExecutor, paymentProvider)
        val merchantUseCase = MerchantUseCaseFactory(contextProvider, requestExecutor, paymentProvider)
        // eventLogger is shared by the payment and checkout view model factories.
        val eventLogger = EventLoggerFactory(eventModule, parent.contextFactory)
        // Takes 31 arguments by position, so any change must mirror its constructor exactly;
        // several arguments are qg.a_2<Any> fields, so swapping two of them still compiles.
        val paymentViewModelFactory = PaymentViewModelFactory(
            storageProvider,
            parent.dataContractProvider,
            paymentUseCase,
            orderUseCase,
            bankUseCase,
            cardsUseCase,
            bonusUseCase,
            bankApps,
            links,
            otpInteractor,
            parent.featuresHandlerProvider,
            presenterProvider,
            paymentProvider,
            authUseCase,
            parent.authHandlerProvider,
            receiptUseCase,
            cacheProvider,
            eventTracker,
            parent.analyticsFactory,
            repositoryProvider,
            sessionManagerProvider,
            parent.eventBusProvider,
            seamlessAuthProvider,
            listUseCase,
            deeplinkUseCase,
            statusUseCase,
            historyUseCase,
            limitUseCase,
            merchantUseCase,
            parent.paymentResultProvider,
            eventLogger
        )
        // Argument order differs between similar factories: BankList takes payment before storage,
        // while CardList takes storage before payment, so each call must be checked against its
        // own constructor.
        val bankListViewModelFactory = BankListViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider
        )
        // sessionState is built from sessionManagerProvider and is shared by the card list view
        // model and event dispatcher factories.
        val sessionState = SessionStateFactory(sessionManagerProvider, parent.dataContractProvider)
        val cardListViewModelFactory = CardListViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            storageProvider,
            paymentProvider,
            parent.featuresHandlerProvider,
            sessionState
        )
        val eventDispatcherFactory = EventDispatcherFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            storageProvider,
            paymentProvider,
            parent.featuresHandlerProvider,
            parent.authHandlerProvider,
            sessionState
        )
        // featureProvider must be set before the order view model and checkout use case factories
        // read it.
        featureProvider = ag.c_2.a(
            FeatureFactory(featureModule, storageProvider, parent.featuresHandlerProvider)
        )
        // orderState is consumed only by OrderViewModelFactory.
        val orderState = OrderStateFactory(
            contextProvider,
            parent.featuresHandlerProvider,
            parent.dataContractProvider,
            storageProvider,
            viewModelProvider,
            parent.eventBusProvider
        )
        val orderViewModelFactory = OrderViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            parent.featuresHandlerProvider,
            storageProvider,
            paymentProvider,
            parent.authHandlerProvider,
            viewModelProvider,
            cacheProvider,
            featureProvider,
            orderState
        )
        val otpViewModelFactory = OtpViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            storageProvider,
            paymentProvider,
            parent.featuresHandlerProvider
        )
        val profileViewModelFactory = ProfileViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            storageProvider,
            paymentProvider
        )
        val bonusViewModelFactory = BonusViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider
        )
        val partsPayViewModelFactory = PartsPayViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider
        )
        val consentViewModelFactory = ConsentViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider
        )
        val agreementViewModelFactory = AgreementViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            cacheProvider
        )
        val authViewModelFactory = AuthViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            storageProvider,
            paymentProvider,
            parent.featuresHandlerProvider
        )
        // eventSender is used only by BindingViewModelFactory.
        val eventSender = EventSenderFactory(eventModule, parent.contextFactory)
        val bindingViewModelFactory = BindingViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider,
            eventSender
        )
        val helpContent = HelpContentFactory(parent.dataContractProvider)
        val helpViewModelFactory = HelpViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            helpContent,
            paymentProvider
        )
        // networkClient is shared by the Checkout, SmsCode, Phone, Limit, Retry, Timeout,
        // CardSelect and ThreeDs view model factories.
        val networkClient = NetworkClientFactory(
            networkModule,
            parent.dataContractProvider,
            storageProvider,
            parent.featuresHandlerProvider,
            parent.authHandlerProvider,
            parent.setCookieHandlerProvider,
            seamlessAuthProvider,
            parent.analyticsFactory,
            requestExecutor
        )
        // responseParser feeds only CheckoutUseCaseFactory, which takes otpUseCase rather than
        // requestExecutor directly.
        val responseParser = ResponseParserFactory(requestExecutor)
        val checkoutUseCase = CheckoutUseCaseFactory(
            otpUseCase,
            paymentProvider,
            parent.dataContractProvider,
            responseParser,
            parent.featuresHandlerProvider,
            featureProvider,
            storageProvider
        )
        // The only factory here given parent.clockFactory.
        val checkoutInteractor = CheckoutInteractorFactory(
            parent.dataContractProvider,
            parent.analyticsFactory,
            presenterProvider,
            parent.authHandlerProvider,
            paymentProvider,
            cacheProvider,
            parent.clockFactory
        )
        // authState and navigation each feed only CheckoutViewModelFactory.
        val authState = AuthStateFactory(parent.authHandlerProvider, parent.analyticsFactory)
        val navigation = NavigationFactory(
            parent.featuresHandlerProvider,
            parent.authHandlerProvider,
            paymentProvider,
            parent.dataContractProvider
        )
        val polling = PollingFactory(requestExecutor, paymentProvider)
        // Takes 18 positional arguments; parent.sessionIdProvider is used only here.
        val checkoutViewModelFactory = CheckoutViewModelFactory(
            storageProvider,
            parent.dataContractProvider,
            paymentProvider,
            parent.analyticsFactory,
            networkClient,
            parent.authHandlerProvider,
            checkoutUseCase,
            checkoutInteractor,
            authState,
            navigation,
            polling,
            eventTracker,
            eventLogger,
            bankApps,
            parent.featuresHandlerProvider,
            parent.eventBusProvider,
            cacheProvider,
            parent.sessionIdProvider
        )
        // resultMapper and resultUseCase exist only for ResultViewModelFactory, which also reuses
        // statusUseCase, polling and eventMapper.
        val resultMapper = ResultMapperFactory(requestExecutor, paymentProvider)
        val resultUseCase = ResultUseCaseFactory(contextProvider, requestExecutor, paymentProvider)
        val resultViewModelFactory = ResultViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider,
            resultMapper,
            polling,
            statusUseCase,
            resultUseCase,
            eventMapper
        )
        // confirmState feeds only ConfirmViewModelFactory.
        val confirmState = ConfirmStateFactory(requestExecutor, storageProvider, paymentProvider, parent.dataContractProvider)
        val confirmViewModelFactory = ConfirmViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider,
            parent.authHandlerProvider,
            confirmState,
            parent.setCookieHandlerProvider,
            cacheProvider
        )
        val errorViewModelFactory = ErrorViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            cacheProvider
        )
        val infoViewModelFactory = InfoViewModelFactory(parent.analyticsFactory, parent.dataContractProvider, paymentProvider)
        val smsCodeViewModelFactory = SmsCodeViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            networkClient,
            paymentProvider,
            storageProvider
        )
        val phoneViewModelFactory = PhoneViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            networkClient,
            paymentProvider,
            storageProvider,
            parent.featuresHandlerProvider,
            parent.authHandlerProvider
        )
        val limitViewModelFactory = LimitViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            networkClient,
            paymentProvider,
            storageProvider
        )
        val retryViewModelFactory = RetryViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            networkClient,
            paymentProvider,
            storageProvider
        )
        val timeoutViewModelFactory = TimeoutViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            networkClient,
            paymentProvider,
            storageProvider
        )
        // CardSelect and ThreeDs both take networkClient and viewModelProvider; ThreeDs also takes
        // cacheProvider and the parent features handler.
        val cardSelectViewModelFactory = CardSelectViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            networkClient,
            paymentProvider,
            storageProvider,
            viewModelProvider
        )
        val threeDsViewModelFactory = ThreeDsViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            networkClient,
            paymentProvider,
            storageProvider,
            viewModelProvider,
            cacheProvider,
            parent.featuresHandlerProvider
        )
        val splitPayViewModelFactory = SplitPayViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            viewModelProvider,
            parent.featuresHandlerProvider,
            storageProvider,
            cacheProvider
        )
        val offerViewModelFactory = OfferViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider
        )
        val webViewViewModelFactory = WebViewViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            cacheProvider
        )
        val loadingViewModelFactory = LoadingViewModelFactory(parent.analyticsFactory, parent.dataContractProvider, paymentProvider)
        val logoutViewModelFactory = LogoutViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            cacheProvider
        )
        val settingsViewModelFactory = SettingsViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider,
            parent.authHandlerProvider
        )
        val promoViewModelFactory = PromoViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider
        )
        val notificationViewModelFactory = NotificationViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            storageProvider,
            cacheProvider
        )
        // Like the payment and checkout view model factories, this one receives eventTracker.
        val successViewModelFactory = SuccessViewModelFactory(
            parent.analyticsFactory,
            parent.dataContractProvider,
            paymentProvider,
            cacheProvider,
            eventTracker
        )
        // view model factories keyed by view model class
        val builder = ag.g_2.a_2<Class<*>, Any>()
        // Thirty-five distinct classes are registered; a class absent here has no entry, so a new
        // view model needs its factory built above and a line here.
        builder.a(PaymentViewModel::class.java, paymentViewModelFactory)
        builder.a(BankListViewModel::class.java, bankListViewModelFactory)
        builder.a(CardListViewModel::class.java, cardListViewModelFactory)
        builder.a(EventDispatcher::class.java, eventDispatcherFactory)
        builder.a(OrderViewModel::class.java, orderViewModelFactory)
        builder.a(OtpViewModel::class.java, otpViewModelFactory)
        builder.a(ProfileViewModel::class.java, profileViewModelFactory)
        builder.a(BonusViewModel::class.java, bonusViewModelFactory)
        builder.a(PartsPayViewModel::class.java, partsPayViewModelFactory)
        builder.a(ConsentViewModel::class.java, consentViewModelFactory)
        builder.a(AgreementViewModel::class.java, agreementViewModelFactory)
        builder.a(AuthViewModel::class.java, authViewModelFactory)
        builder.a(BindingViewModel::class.java, bindingViewModelFactory)
        builder.a(HelpViewModel::class.java, helpViewModelFactory)
        builder.a(CheckoutViewModel::class.java, checkoutViewModelFactory)
        builder.a(ResultViewModel::class.java, resultViewModelFactory)
        builder.a(ConfirmViewModel::class.java, confirmViewModelFactory)
        builder.a(ErrorViewModel::class.java, errorViewModelFactory)
        builder.a(InfoViewModel::class.java, infoViewModelFactory)
        builder.a(SmsCodeViewModel::class.java, smsCodeViewModelFactory)
        builder.a(PhoneViewModel::class.java, phoneViewModelFactory)
        builder.a(LimitViewModel::class.java, limitViewModelFactory)
        builder.a(RetryViewModel::class.java, retryViewModelFactory)
        builder.a(TimeoutViewModel::class.java, timeoutViewModelFactory)
        builder.a(CardSelectViewModel::class.java, cardSelectViewModelFactory)
        builder.a(ThreeDsViewModel::class.java, threeDsViewModelFactory)
        builder.a(SplitPayViewModel::class.java, splitPayViewModelFactory)
        builder.a(OfferViewModel::class.java, offerViewModelFactory)
        builder.a(WebViewViewModel::class.java, webViewViewModelFactory)
        builder.a(LoadingViewModel::class.java, loadingViewModelFactory)
        builder.a(LogoutViewModel::class.java, logoutViewModelFactory)
        builder.a(SettingsViewModel::class.java, settingsViewModelFactory)
        builder.a(PromoViewModel::class.java, promoViewModelFactory)
        builder.a(NotificationViewModel::class.java, notificationViewModelFactory)
        builder.a(SuccessViewModel::class.java, successViewModelFactory)
        val viewModelProviders = ag.g_2<Class<*>, Any>(builder.a)
        // Built last because it needs the full class-to-factory map.
        configProvider = ag.c_2.a(
            ViewModelFactory(viewModelProviders)
        )
    }
}
