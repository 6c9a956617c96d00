/*
 * Sets up the application process: attachBaseContext starts Koin with a module that receives three
 * callbacks, for login state, push-delivery reporting and push-token sending. onCreate then
 * initializes analytics, logging, the security provider, root checking, messaging, payments, image
 * loading and night mode, but only in the process whose name equals the package name. Both push
 * callbacks run their work on one shared Default-dispatcher scope and send any failure to
 * CrashReporter. The class also gives Coil its image loader, built on a Koin-provided OkHttp
 * client with a small disk cache.
 */
package ru.sylavan.app

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.work.workDataOf
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.Path.Companion.toOkioPath
import java.io.File
import java.security.Security
import org.conscrypt.Conscrypt
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import app.deeplink.isDeepLinkSupported
import app.push4.MessagingService
import push.PushStatus
import ru.sylavan.app.data.provider.OkHttpProvider
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.RootCheckerRepository
import ru.sylavan.app.payments.SberPaymentApi
import ru.sylavan.app.presentation.workmanager.enqueuePushStatusWorker
import ru.sylavan.app.util.CrashReporter
import timber.log.Timber

class AppDelegate : Application(), ImageLoaderFactory {
    private val authTokenInteractor: AuthTokenInteractor by inject()
    private val pushTokenInteractor: PushTokenInteractor by inject()
    /**
     * Shared by both push callbacks; nothing here cancels it, so launched work can outlive any
     * screen.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private val rootCheckerRepository: RootCheckerRepository by inject()
    private val messagingCenterProvider: MessagingService by inject()

    /**
     * The injected delegates are lazy, so this lambda can be built before Koin starts; the
     * interactor is resolved only when the lambda is called.
     */
    private val isUserLoggedIn: () -> Boolean = { authTokenInteractor.isUserLoggedIn }

    /**
     * If notifications are not permitted, nothing is enqueued. Null outboundId or sender values
     * are stored as null entries in the work data.
     */
    private val markPushStatusDelivered: (String, String?, String?) -> Unit = { notificationId, outboundId, sender ->
        if (ActivityCompat.checkSelfPermission(
                this@AppDelegate,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            scope.launch {
                try {
                    // appContext is lateinit and set in onCreate; a callback arriving earlier
                    // throws here, and the catch below logs it.
                    val context = appContext
                    val data = workDataOf(
                        "notificationId" to notificationId,
                        "token" to messagingCenterProvider.getToken(),
                        "push_type" to PushStatus.delivered.toString(),
                        "outboundId" to outboundId,
                        "sender" to sender,
                        "platform" to messagingCenterProvider.getPlatform()
                    )
                    // notificationId and the tag go to enqueuePushStatusWorker along with the
                    // data, which marks the push as delivered.
                    enqueuePushStatusWorker(context, notificationId, "PushDeliveredWorkerTag", data)
                } catch (e: Throwable) {
                    CrashReporter.logException(e)
                }
            }
        }
    }

    private val sendPushTokenFunc: () -> Unit = {
        scope.launch {
            try {
                // Any failure in the send, including one thrown from isDeepLinkSupported, is
                // logged instead of crashing the scope.
                pushTokenInteractor.sendPushToken(isDeepLinkSupported())
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }
        }
    }

    companion object {
        const val FILE_PROVIDER_AUTHORITY = "ru.sylavan.app.fileprovider"
        const val ACTION_PUSH = "ru.sylavan.app.intent.action.FROM_PUSH"
        const val ACTION_SHORTCUT = "ru.sylavan.app.intent.action.FROM_SHORTCUT"
        const val YANDEX_METRICA_SESSION_TIME_OUT = 1800
        const val DEFAULT_NOTIFICATION_CHANNEL_ID = "ru.sylavan.app.default.notification.channel"
        const val RELEASE_BUILD_TYPE = "release"

        /**
         * Set in onCreate of every process before the main-process check; reading it earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        fun isReleaseBuild(): Boolean {
            return BuildConfig.BUILD_TYPE == RELEASE_BUILD_TYPE
        }

        fun isDarkThemeEnabled(context: Context): Boolean {
            // uiMode is masked down to its night bits; only NIGHT_YES gives true, and NIGHT_NO or
            // NIGHT_UNDEFINED give false.
            return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK).let { mask ->
                mask == Configuration.UI_MODE_NIGHT_YES
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Koin starts in attachBaseContext, before onCreate, so that injection in onCreate and in
        // content providers finds the modules ready. A container left by an earlier application
        // instance in the same process (as under Robolectric) is closed first.
        stopKoin()
        startKoin {
            modules(
                listOf(
                    AppModule(
                        context = this@AppDelegate,
                        isUserLoggedInFunc = isUserLoggedIn,
                        markPushStatusDeliveredFunc = markPushStatusDelivered,
                        sendPushTokenFunc = sendPushTokenFunc
                    ).module()
                )
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // runningAppProcesses may be null or empty, and then all initialization below is skipped.
        val info = (applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        if (info != null && info.isNotEmpty()) {
            // True only for the entry with this process's pid and the package name, so secondary
            // processes of the app skip the setup.
            if (info.any { procInfo ->
                procInfo.pid == Process.myPid() && packageName == procInfo.processName
            } == true) {
                val configYandex = AppMetricaConfig.newConfigBuilder("APPMETRICA_API_KEY")
                    .withLocationTracking(false)
                    .withLogs()
                    .withDataSendingEnabled(true)
                    .withSessionTimeout(YANDEX_METRICA_SESSION_TIME_OUT)
                    .build()

                AppMetrica.activate(applicationContext, configYandex)
                AppMetrica.enableActivityAutoTracking(this)
                AppMetrica.sendEventsBuffer()

                if (!isReleaseBuild()) {
                    Timber.plant(Timber.DebugTree())
                }
                get<ConfigRepository>().disableAccessToRestrictionContent()

                // Position 1 is the highest priority, so later security-provider lookups prefer
                // Conscrypt over the platform providers.
                Security.insertProviderAt(Conscrypt.newProvider(), 1)


                rootCheckerRepository.checkIfDeviceRooted(applicationContext)
                messagingCenterProvider.initialize(applicationContext)

                SberPaymentApi.initialize(this)
                // Coil stores this factory and calls newImageLoader when an image loader is first
                // needed.
                Coil.setImageLoader(this)

                // 0 follows the system, 1 forces light and 2 forces dark. Any other value leaves
                // AppCompat's night mode as it is.
                when (inject<ConfigInteractor>().value.themeMode) {
                    0 -> setDefaultThemeSettings()
                    1 -> setDayModeTheme()
                    2 -> setNightModeTheme()
                }
                Lifecycler.register(this)
            }
        }
    }

    override fun newImageLoader(): ImageLoader {
        val imageLoader = ImageLoader.Builder(this)
        // The image loader shares the OkHttp client used for chat images.
        val okHttpClient = get<OkHttpProvider>().acquireChatImagesClient()
        imageLoader.callFactory(okHttpClient)
        imageLoader.diskCache {
            val diskFolder = File(cacheDir, "globus_image_cache")
            // mkdirs returns false when the folder already exists, and that result is ignored.
            diskFolder.mkdirs()
            DiskCache.Builder()
                .directory(diskFolder.toOkioPath())
                .maxSizePercent(0.005)
                .build()
        }
        return imageLoader.build()
    }

    /**
     * setDefaultNightMode applies process-wide, and AppCompat recreates started activities so they
     * take the new mode.
     */
    fun setNightModeTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    fun setDayModeTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun setDefaultThemeSettings() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
