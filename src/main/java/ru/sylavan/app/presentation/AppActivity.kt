/*
 * Hosts the app's single activity: on creation it sets up the splash screen, the edge-to-edge
 * window, MapKit and a Russian locale, handles the launching intent and wires view-model events to
 * UI handlers before locating the root NavController. While resumed it lends its NavController,
 * analytics, context interactor and breadcrumbs view model to the shared AppNavigator, taking them
 * back on pause, so navigation requests reach whichever activity instance is in the foreground. It
 * also forwards screen and bottom-sheet analytics to the breadcrumbs view model, maps store status
 * into display text, hides the keyboard on outside taps and keeps the launcher shortcuts in step
 * with the login state.
 */
package ru.sylavan.app.presentation

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.presentation.util.AuthorizeEcomLambda
import app.presentation.util.GoToAuthAlertLambda
import app.presentation.util.NavigateToHardUpdateLambda
import app.presentation.util.NavigateToMainLambda
import app.presentation.util.NavigateToReceivingLambda
import app.presentation.util.SetFavoriteStoreLambda
import app.presentation.util.ShowUpdateSnackbarLambda
import app.presentation.util.StoreStatusLambda
import app.presentation.util.UpdateContextLambda
import app.presentation.util.setupObserversCoroutine
import app.update3.InAppUpdateController
import com.yandex.mapkit.MapKitFactory
import io.appmetrica.analytics.AppMetrica
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.sylavan.app.R
import ru.sylavan.app.databinding.AcAppBinding
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.map.MapKitInitializer
import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.extension.android.app.hideKeyboard
import ru.sylavan.app.extension.android.app.isForcedRestart
import ru.sylavan.app.extension.android.app.openAppMarket
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.openSocialItem
import ru.sylavan.app.presentation.appupdate.AppUpdater
import ru.sylavan.app.presentation.base.dialog.rating.RatingDialog
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsListener
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsViewModel
import ru.sylavan.app.presentation.main.BottomNavFragment
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.modalalert.ModalAlertViewModel
import ru.sylavan.app.presentation.model.ShortcutItem
import ru.sylavan.app.presentation.model.StoreStatusItem
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.widget.AvailabilityCircle
import ru.sylavan.app.presentation.workmanager.WorkerUtils
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.GlobusDateFormatter
import ru.sylavan.app.util.Obfuscator

/**
 * Its own CoroutineScope is backed by supervisorJob, so a failing child coroutine does not cancel
 * its siblings, and all of them end when onDestroy cancels that job.
 */
class AppActivity : AppCompatActivity(), IntentHandler, AppUpdater, BreadcrumbsListener, CoroutineScope {
  companion object {
    const val DEFAULT_SOFT_INPUT_MODE = SOFT_INPUT_ADJUST_PAN

    /**
     * Request code matched in onActivityResult to pass the wallet-save result back to the view
     * model.
     */
    const val RC_SAVE_TO_GOOGLE_PAY = 34567

    /**
     * Shortcut ids passed to ShortcutInfo.Builder; each is paired with a deep link that the
     * shortcut intent carries in its "deeplink" extra.
     */
    const val SCANNER_ID = "scannerShortcut"
    const val SHOPPING_LIST_ID = "shoppingListShortcut"
    const val VIRTUAL_CARD_ID = "virtualCardShortcut"

    const val SCANNER_DEEPLINK = "globus://scanner"
    const val SHOPPING_LIST_DEEPLINK = "globus://shoppinglist"
    const val VIRTUAL_CARD_DEEPLINK = "globus://card"
  }

  override var currentIntent: Pair<Intent, Boolean>? = null
  override var isPushIntentHandled: Boolean = false
  override var isShortcutIntentHandled: Boolean = false

  private val supervisorJob = SupervisorJob()
  override val coroutineContext: CoroutineContext = Dispatchers.Main + supervisorJob
  /**
   * Shares coroutineContext and thus supervisorJob, so coroutines started here are also cancelled
   * in onDestroy.
   */
  val appActivityScope: CoroutineScope = CoroutineScope(coroutineContext)

  lateinit var binding: AcAppBinding
  /**
   * Set in onCreate once the NavHostFragment is found; reading it earlier throws because it is
   * lateinit.
   */
  private lateinit var navController: NavController

  /**
   * Resolved lazily on first access, with the market-opening and update-downloaded callbacks
   * handed to the controller as injection parameters.
   */
  override val appUpdateService: InAppUpdateController by inject { parametersOf(onOpenMarket, onUpdateDownloaded) }
  val navigator: AppNavigator by inject()
  private val analyticsInteractor: AnalyticsInteractor by inject()
  private val contextInteractor: ContextInteractor by inject()
  val pushTokenInteractor: PushTokenInteractor by inject()
  override val viewModel: AppActivityViewModel by viewModel()
  private val breadcrumbsViewModel: BreadcrumbsViewModel by viewModel()
  /**
   * Resolved through the "modalAlert" qualifier, so it must match a definition registered under
   * that name.
   */
  private val modalAlertViewModel: ModalAlertViewModel by viewModel(named("modalAlert"))
  val bottomNavViewModel: BottomNavViewModel by viewModel()

  override val markPushStatusOpened: (String, String?, String?) -> Unit = { id, outboundId, sender ->
    lifecycleScope.launch { markPushOpened(this@AppActivity, id, outboundId, sender) }
  }
  override val openByWebView: (String) -> Unit = { url -> openUrl(url) }
  override val openInBrowser: (String) -> Unit = { url -> url.openSocialItem(this) {} }
  /**
   * Any exception thrown while dispatching is caught and sent to CrashReporter instead of crashing
   * the activity; the activity's navController is passed both as the regular and the activity
   * controller.
   */
  override val dispatchAppLink: (AppLinkData) -> Unit = { appLink ->
    runCatching {
      appLink.dispatch(
        deepLinkNavigator = navigator,
        appViewModel = viewModel,
        navController = navController,
        activityNavController = navController,
        fm = supportFragmentManager,
        context = this@AppActivity,
        isNeedRestartAfter = true
      )
    }.onFailure { CrashReporter.logException(it) }
    Unit
  }

  /**
   * The getter builds a new lambda on each read, so these callbacks always act on the current
   * activity.
   */
  override val onOpenMarket: () -> Unit
    get() = { openAppMarket() }
  override val onUpdateDownloaded: () -> Unit
    get() = { viewModel.updateDownloadedEvent.call() }

  var favoriteStoreId: String = ""

  fun getNavController(): NavController = navController

  /**
   * The sentinel values SCREEN_WILL_BE_LATER and SCREEN_NOT_NEEDED mark screens that must not
   * produce a breadcrumb, so only real screens reach the view model; the two bottom-sheet methods
   * below apply the same filter.
   */
  override suspend fun trackCommittedScreenView(screen: EcomScreen, initialScreenParams: Map<String, String>?) {
    if (screen != EcomScreen.SCREEN_WILL_BE_LATER &&
        screen != EcomScreen.SCREEN_NOT_NEEDED) {
      breadcrumbsViewModel.trackScreenOpen(screen, initialScreenParams)
    }
  }

  override suspend fun trackCommittedBottomsSheet(screen: EcomScreen, initialScreenParams: Map<String, String>?) {
    if (screen != EcomScreen.SCREEN_WILL_BE_LATER &&
        screen != EcomScreen.SCREEN_NOT_NEEDED) {
      breadcrumbsViewModel.trackBottomSheetOpen(screen, initialScreenParams)
    }
  }

  override suspend fun trackBottomsSheetClosed(screen: EcomScreen, additionalScreenParams: Map<String, String>?) {
    if (screen != EcomScreen.SCREEN_WILL_BE_LATER &&
        screen != EcomScreen.SCREEN_NOT_NEEDED) {
      breadcrumbsViewModel.trackBottomsSheetClosed(screen, additionalScreenParams)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    viewModel.getPlatform()
    // The splash screen is installed before super.onCreate, as the splash library expects, and
    // MapKit gets its API key, built from a resource int array narrowed to bytes, before any
    // fragment can open a map.
    installSplashScreen()
    enableEdgeToEdge()
    MapKitInitializer.initialize(
      apiKey = Obfuscator.reveal(resources.getIntArray(R.array.int_array).asList().map { it.toByte() }),
      context = this
    )
    super.onCreate(savedInstanceState)
    // A non-null savedInstanceState means the activity is being recreated, so the app open and
    // startup are reported only on a fresh start, and startup logging is also skipped after a
    // forced restart.
    if (savedInstanceState == null) AppMetrica.reportAppOpen(this)
    if (savedInstanceState == null && !isForcedRestart()) {
      viewModel.logAppStartup()
    }
    if (intent != null) {
      onCreateIntentHandler(intent)
      // Once handled, the launching intent is cleared from the activity so it is not handled a
      // second time.
      intent = null
    }

    binding = AcAppBinding.inflate(layoutInflater).also { setContentView(it.root) }
    // Forces Russian in Cyrillic script as the JVM default and on the current resource
    // configuration, with layout direction taken from that locale.
    val russianLocale = Locale.Builder().setLanguage("ru").setScript("Cyrl").build()
    Locale.setDefault(russianLocale)
    resources.configuration.also {
      it.setLocale(russianLocale)
      it.setLayoutDirection(russianLocale)
      createConfigurationContext(it)
    }
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT

    // Each observer below turns a view-model event into a UI action; EventObserver-wrapped signals
    // are handled once per event, while ratingTriggerEvent shows the dialog only when its flag is
    // true.
    WorkerUtils.run { observeAndDeleteOldWorkers() }
    viewModel.userEvent.observeSafe(this, SetFavoriteStoreLambda(this))
    viewModel.storeStatusEvent.observe(this) { StoreStatusLambda(this)(it) }
    viewModel.showBasketConflictProcess.observeSafe(this, AuthorizeEcomLambda(this))
    viewModel.contextAuthorized.observe(this, UpdateContextLambda(this))
    viewModel.updateDownloadedEvent.observe(this) { ShowUpdateSnackbarLambda(this)(Unit) }
    viewModel.navigateToReceivingMethodSelectionFlag.observe(this, EventObserver(NavigateToReceivingLambda(this)))
    viewModel.navigateToHardUpdateSignal.observe(this, EventObserver(NavigateToHardUpdateLambda(this)))
    viewModel.navigateToMainFlowWithResetSignal.observe(this, EventObserver(NavigateToMainLambda(this)))
    viewModel.authSignal.observe(this, EventObserver(GoToAuthAlertLambda(this)))
    viewModel.ratingTriggerEvent.observe(this) { it?.let { (show, trigger) -> if (show) RatingDialog.show(supportFragmentManager, trigger) } }
    lifecycleScope.launch { setupObserversCoroutine(this@AppActivity) }

    // Must run after setContentView, since the NavHostFragment is created by inflating the layout.
    navController = (supportFragmentManager.findFragmentById(R.id.root_nav_host_fragment) as NavHostFragment).navController

    // If the restored back stack ends at the feedback flow, it is popped so the user does not land
    // back in it.
    if (getNavController().currentDestination?.id == R.id.feedback_flow) getNavController().popBackStack()

    // Not recursive (false), so only fragments of the activity's own FragmentManager are seen;
    // BottomNavFragment's resume and pause toggle the bottom-nav visibility flag.
    supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
      override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        if (fragment is BottomNavFragment) bottomNavViewModel.updateBottomNavFragmentVisibility(true)
      }

      override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        if (fragment is BottomNavFragment) bottomNavViewModel.updateBottomNavFragmentVisibility(false)
      }
    }, false)

    // Keeps the toolbar visibility LiveData observed for the activity's lifetime
    bottomNavViewModel.isBottomToolbarVisible.observe(this) { }

    // Clears cached pictures from previous sessions and rebuilds shortcuts for the current login
    // state.
    clearExternalAppStorageDir()
    updateShortcuts()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    AppMetrica.reportAppOpen(intent)
    // Intents arriving while the activity is alive go to the shared handler together with the
    // lifecycle state and a check of whether the bottom navigation is ready.
    onNewIntentIntentHandler(intent, lifecycle.currentState) { viewModel.isBottomNavInitialized }
  }

  override fun onPause() {
    super.onPause()
    // Releases the activity-owned objects from the long-lived navigator so it holds no references
    // while this instance is not in the foreground; onResume binds them again.
    navigator.run {
      unbindAppController()
      unbindAnalyticsInteractor()
      unbindContextInteractor()
      unbindBreadcrumbsViewModel()
    }
  }

  override fun onResume() {
    super.onResume()
    navigator.run {
      bindAppController(getNavController())
      bindAnalyticsInteractor(analyticsInteractor)
      bindContextInteractor(contextInteractor)
      bindBreadcrumbsViewModel(breadcrumbsViewModel)
    }
    // Intent handling and update checks run after binding, so any navigation they trigger can
    // already go through the navigator.
    onResumeIntentHandler()
    checkUpdateInProgressOnResume(this)
    viewModel.setLaunchIsCommitted()
  }

  /**
   * A missing external files directory is turned into an IOException so it is logged like any
   * other failure; the Pictures directory is removed together with its contents.
   */
  fun clearExternalAppStorageDir() {
    runCatching {
      val externalStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: throw IOException()
      deleteRecursively(externalStorageDir)
    }.onFailure { CrashReporter.logException(it, "Failed to clear ExternalAppStorageDir") }
  }

  /**
   * Depth-first: children are deleted before their parent, because File.delete fails on a
   * non-empty directory; a null listing, for example from an I/O error, is treated as empty.
   */
  private fun deleteRecursively(file: File) {
    if (file.isDirectory) {
      val children = file.listFiles() ?: emptyArray()
      for (child in children) {
        deleteRecursively(child)
      }
    }
    file.delete()
  }

  /**
   * Only round-the-clock stores (type 1) need no date, so any other type without
   * nextChangeDateTime returns an empty item early, which also keeps the !! below from throwing.
   * Example: type 3 with a date gives the "closed until" text and a NO circle; type 2 with a null
   * date returns the empty item; type 5 with a date falls to the else branch.
   */
  fun convertStatusToPresentationModel(storeStatus: StoreStatus): StoreStatusItem {
    if (storeStatus.statusType != 1 && storeStatus.nextChangeDateTime == null) {
      return StoreStatusItem()
    }
    val (statusText, availability) = when (storeStatus.statusType) {
      1 -> {
        val text = getString(R.string.round_the_clock)
        Pair(text, AvailabilityCircle.Availability.YES)
      }
      2 -> {
        val text = getString(R.string.open_until_pattern, GlobusDateFormatter.formatStoreStatusDateTime(storeStatus.nextChangeDateTime!!))
        Pair(text, AvailabilityCircle.Availability.YES)
      }
      3 -> {
        val text = getString(R.string.closed_until_pattern, GlobusDateFormatter.formatStoreStatusDateTime(storeStatus.nextChangeDateTime!!))
        Pair(text, AvailabilityCircle.Availability.NO)
      }
      else -> return StoreStatusItem()
    }

    return StoreStatusItem(
      text = statusText,
      circleType = availability
    )
  }

  /**
   * The in-app update result is checked for every request; only the wallet request code forwards
   * its result code to addToGpayResult.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    handleInAppUpdateResult(requestCode, resultCode)
    if (requestCode == RC_SAVE_TO_GOOGLE_PAY) viewModel.addToGpayResult.postValue(resultCode)
  }

  fun isBottomToolbarVisible() = bottomNavViewModel.isBottomToolbarVisible.value ?: false

  override fun onDestroy() {
    super.onDestroy()
    supervisorJob.cancel()
  }

  /**
   * On ACTION_DOWN with an EditText focused, a touch outside that field's on-screen bounds hides
   * the keyboard and clears focus; raw screen coordinates are used because the rectangle is
   * global. The event is then always passed on, so the tap still reaches its target.
   */
  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    if (event?.action == MotionEvent.ACTION_DOWN) {
      val view = currentFocus
      if (view is EditText) {
        val outRect = Rect()
        view.getGlobalVisibleRect(outRect)
        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
          hideKeyboard()
          view.clearFocus()
        }
      }
    }
    return super.dispatchTouchEvent(event)
  }

  /**
   * MapKit is started and stopped together with the activity's visible lifetime.
   */
  override fun onStart() {
    super.onStart()
    MapKitFactory.getInstance().onStart()
  }

  override fun onStop() {
    super.onStop()
    MapKitFactory.getInstance().onStop()
  }

  fun resetBottomNavViewModel() {
    bottomNavViewModel.reset()
  }

  fun forceLogout() {
    viewModel.forceLogout()
  }

  /**
   * Does nothing if the ShortcutManager service is unavailable.
   */
  fun clearShortcuts() {
    getSystemService(ShortcutManager::class.java)?.run {
      dynamicShortcuts = emptyList()
    }
  }

  /**
   * Rebuilds the dynamic shortcut list on each call: logged-in users get card, scanner and
   * shopping list in that order, others only the last two.
   */
  fun updateShortcuts() {
    getSystemService(ShortcutManager::class.java)?.run {
      dynamicShortcuts = emptyList()
      val shortcuts = mutableListOf<ShortcutItem>()

      if (viewModel.isUserLoggedIn) {
        shortcuts.add(
          ShortcutItem(
            id = VIRTUAL_CARD_ID,
            shortLabel = getString(R.string.card),
            iconResId = R.drawable.ic_card,
            deepLink = VIRTUAL_CARD_DEEPLINK,
          )
        )
      }

      shortcuts.add(
        ShortcutItem(
          id = SCANNER_ID,
          shortLabel = getString(R.string.scanner),
          iconResId = R.drawable.ic_barcode_scanner,
          deepLink = SCANNER_DEEPLINK,
        )
      )

      shortcuts.add(
        ShortcutItem(
          id = SHOPPING_LIST_ID,
          shortLabel = getString(R.string.shopping_list),
          iconResId = R.drawable.ic_tab_lists,
          deepLink = SHOPPING_LIST_DEEPLINK,
        )
      )

      val shortcutInfoList = mutableListOf<ShortcutInfo>()
      shortcuts.forEach { shortcutItem ->
        val shortcutInfo = ShortcutInfo.Builder(this@AppActivity, shortcutItem.id)
          .setShortLabel(shortcutItem.shortLabel)
          .setLongLabel(shortcutItem.longLabel)
          .setIcon(Icon.createWithResource(this@AppActivity, shortcutItem.iconResId))
          .setIntent(
            Intent(this@AppActivity, AppActivity::class.java).apply {
              // CLEAR_TOP with SINGLE_TOP makes a running AppActivity receive the shortcut through
              // onNewIntent rather than starting a new copy on top.
              flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
              action = "ru.sylavan.app.intent.action.FROM_SHORTCUT"
              putExtra("deeplink", shortcutItem.deepLink)
            }
          )
          .build()
        shortcutInfoList.add(shortcutInfo)
      }
      // Assigning the list replaces every dynamic shortcut at once, so shortcuts absent from this
      // rebuild are removed.
      dynamicShortcuts = shortcutInfoList
    }
  }
}
