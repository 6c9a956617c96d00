/*
 * Gathers Activity helpers that send the user out of the current screen: to the keyboard, dialer,
 * maps, app stores, the in-app web, PDF and payment screens, Custom Tabs or an external browser.
 * Most URL entry points call isUrlValid first. On a bad URL it logs it, opens the site root in the
 * web view instead, and makes the caller return. openAppMarket picks a store from getPublishStore.
 * Each store opener falls back to that store's web page in the web view when its own intent
 * throws. restartActivity and isForcedRestart share FORCED_RESTART_KEY as a marker extra.
 */
@file:JvmName("ActivityKt")

package ru.sylavan.app.extension.android.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import app.deeplink.AppStore
import app.deeplink.UrlHandleException

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.extension.android.CustomTabsPackageHelper
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.PaymentWebViewActivity
import ru.sylavan.app.presentation.PdfReaderActivity
import ru.sylavan.app.presentation.WebViewActivity
import ru.sylavan.app.presentation.appupdate.AppUpdater
import ru.sylavan.app.util.CrashReporter

/**
 * Store links are built by joining a scheme prefix with APP_PACKAGE_NAME, or with AG_APP_ID for
 * that store's web page.
 */
const val AG_PACKAGE_NAME = "com.huawei.appmarket"
const val AG_MARKET_URI = "appmarket://details?id="
const val AG_WEB_MARKET_URI = "https://appgallery.cloud.huawei.com/marketshare/app/C"
const val AG_APP_ID = "YOUR_APPGALLERY_APP_ID"
const val APP_PACKAGE_NAME = "com.example.app"
const val PLAY_MARKET_PACKAGE_NAME = "com.android.vending"
const val PLAY_MARKET_URI = "market://details?id="
const val PLAY_WEB_MARKET_URI = "https://play.google.com/store/apps/details?id="

const val RUSTORE_MARKET_URI = "rustore://apps.rustore.ru/app/"
const val RUSTORE_WEB_MARKET_URI = "https://apps.rustore.ru/app/"

/**
 * Set by restartActivity on the relaunch intent and read back by isForcedRestart.
 */
const val FORCED_RESTART_KEY = "FORCED_RESTART_KEY"

/**
 * openCustomTabIntent checks these hosts to pick which store-id query key to append, and
 * HTTPS_GLOBUS_RU is where an invalid URL lands.
 */
const val GLOBUS_RU = "shop.example"
const val WWW_GLOBUS_RU = "www.shop.example"
const val ONLINE_GLOBUS_RU = "online.shop.example"
const val HTTPS_GLOBUS_RU = "https://shop.example"
const val KEY_STORE_ID = "rcity"
const val KEY_ONLINE_STORE_ID = "hyper"
const val GOOGLE_MAPS_BASE_URL = "https://www.google.com/maps/search/?api=1&query="
const val MAX_PERCENTS_NUMBER = 100

/**
 * Takes the window token from the focused view, or the focused view found under the decor view.
 * With no focused view nothing happens. Focus is cleared after hiding, and the method returns
 * quietly if the service is not an InputMethodManager.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    if (window != null) {
        val view = window.currentFocus ?: window.decorView.findFocus()
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
    }
}

/**
 * Same steps as the Activity version, for callers that hold only a Window.
 */
fun Window.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val view = currentFocus ?: decorView.findFocus()
    if (view != null) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}

/**
 * Requests the soft keyboard for editText with SHOW_IMPLICIT, and does nothing when the activity
 * has no window.
 */
fun Activity.showKeyboard(editText: EditText) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    if (window != null) {
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * The attributes must be assigned back to the window for the change to apply;
 * BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
 */
fun Activity.setDefaultScreenBrightness() {
    window.attributes = window.attributes.apply {
        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    }
}

/**
 * Forces full brightness for this window until setDefaultScreenBrightness resets it.
 */
fun Activity.setScreenMaxBrightness() {
    window.attributes = window.attributes.apply {
        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    }
}

/**
 * Uri.fromParts encodes the number as the scheme-specific part, unlike openPhoneApp, which parses
 * "tel:" plus the raw string; ACTION_DIAL only prefills the dialer.
 */
fun Activity.dialPhone(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
}

/**
 * Precondition: the receiver must implement AppUpdater, or the cast throws ClassCastException.
 */
fun Activity.updateApp() {
    (this as AppUpdater).startAppUpdate(this)
}

/**
 * Because getPublishStore returns PLAYMARKET in every case, only openGooglePlayMarket is reached
 * from here.
 */
fun Activity.openAppMarket() {
    when (getPublishStore()) {
        AppStore.APPGALLERY -> openHuaweiAppGallery()
        AppStore.PLAYMARKET -> openGooglePlayMarket()
        AppStore.RUSTORE -> openRustoreMarket()
    }
}

/**
 * Opens the system notification settings page for this app by passing the package name in the
 * extra that the settings screen reads.
 */
fun Activity.openNotificationSettings() {
    val intent: Intent = Intent();
    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
    startActivity(intent);
}

/**
 * This is not a pure check. When the URL fails Patterns.WEB_URL, it logs UrlHandleException with
 * the URL and opens HTTPS_GLOBUS_RU in the web view, then returns false so the caller stops. The
 * site root itself matches, so that nested openWebView call goes through.
 */
fun Activity.isUrlValid(url: String) = if (Patterns.WEB_URL.matcher(url).matches()) {
    true
} else {
    CrashReporter.logException(UrlHandleException, "Not valid url: $url")
    openWebView(HTTPS_GLOBUS_RU)
    false
}

/**
 * Returns PLAYMARKET unconditionally, so openAppMarket never takes the other store branches.
 */
fun Activity.getPublishStore(): AppStore {
    return AppStore.PLAYMARKET
}

/**
 * Validation sees the raw string, while the extra gets the trimmed one.
 */
fun Activity.openWebView(url: String) {
    if (!isUrlValid(url)) return

    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra(WebViewActivity.EXTRA_URL, url.trim())
    startActivity(intent)
}

/**
 * Precondition: the receiver must be an AppActivity, since the favorite store id is read from it.
 */
fun Activity.openCustomTabIntent(rawUrl: String, removeEmptySuffix: Boolean = true) {
    val url = rawUrl.trim()
    if (!isUrlValid(url)) return
    val storeID = (this as AppActivity).favoriteStoreId

    var uri = Uri.parse(url)
    if (uri.query == null && removeEmptySuffix)
        uri = uri.buildUpon().path(uri.path?.removeSuffix("/") ?: return).build()

    val isRcityMode =
        (uri.authority == GLOBUS_RU || uri.authority == WWW_GLOBUS_RU) && !storeID.isNullOrBlank()
    val isHyperMode = uri.authority == ONLINE_GLOBUS_RU && !storeID.isNullOrBlank()

    if (isRcityMode) {
        uri = uri.buildUpon().appendQueryParameter(KEY_STORE_ID, storeID).build()
    } else if (isHyperMode) {
        uri = uri.buildUpon().appendQueryParameter(KEY_ONLINE_STORE_ID, storeID).build()
    }

    // A null or blank package means no Custom Tabs provider was found for this uri.
    val packageName = CustomTabsPackageHelper.getPackageNameToUse(this, uri)
    if (packageName.isNullOrBlank()) {
        // No Custom Tabs provider available: fall back to a plain browser intent
        val i = Intent(Intent.ACTION_VIEW, uri)
        i.addCategory(Intent.CATEGORY_BROWSABLE)
        i.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(i)
    } else {
        // Builds a tab with a white toolbar and URL-bar hiding on scroll, which slides in from the
        // bottom and slides back out on exit.
        val builder = CustomTabsIntent.Builder()
        val color = ContextCompat.getColor(this, R.color.white)
        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(color)
            .build()
        builder.setDefaultColorSchemeParams(params)
        builder.setUrlBarHidingEnabled(true)
        builder.setStartAnimations(this, R.anim.slide_in_bottom, R.anim.fade_out)
        builder.setExitAnimations(this, R.anim.fade_in, R.anim.slide_out_bottom)

        val customTabsIntent = builder.build()
        // Pins the tab to the package chosen above, so the link opens in that provider.
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(this, uri)
    }
}

fun Activity.openPhoneApp(number: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))
    startActivity(intent)
}

/**
 * Example: latitude 55.7 and longitude 37.6 give "geo:0,0?q=55.7,37.6".
 */
fun Activity.openMapApp(location: StoreCoordinates) {
    val uri =
        "geo:0,0?q=" + "${location.latitude},${location.longitude}"
    val mapIntent = Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(uri)
    }
    // The ResolveInfoFlags overload exists only from API 33, so older devices use the int
    // overload.
    val intentDataSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.queryIntentActivities(
            mapIntent,
            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        packageManager.queryIntentActivities(mapIntent, PackageManager.MATCH_ALL)
    }
    // When no app handles the geo URI, the same coordinates are searched on Google Maps inside the
    // web view.
    if (intentDataSource.isEmpty()) {
        val latAndLang = "${location.latitude},${location.longitude}"
        val queryUri = "$GOOGLE_MAPS_BASE_URL$latAndLang"
        openWebView(queryUri)
    } else {
        startActivity(mapIntent)
    }
}

fun Activity.openUrl(uriString: String) {
    val uri = Uri.parse(uriString)
    val openValue = uri.getQueryParameter("open")

    val uriBuilder = uri.buildUpon().clearQuery()
    uri.queryParameterNames
        .filterNot { it == "open" }
        .forEach { param ->
            uri.getQueryParameters(param).forEach { value ->
                uriBuilder.appendQueryParameter(param, value)
            }
        }
    val cleanedUriString = uriBuilder.build().toString()

    if (openValue == "external") {
        openByBrowser(cleanedUriString)
    } else {
        openWebView(cleanedUriString)
    }
}

fun Activity.openByBrowser(uriString: String) {
    // Only http and https links are handed to a browser; anything else shows a toast and stops.
    if (!uriString.startsWith("http://") && !uriString.startsWith("https://")) {
        Toast.makeText(this, "Возникла проблема", Toast.LENGTH_LONG).show()
        return
    }

    try {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))

        // Checking resolveActivity first avoids starting an intent that nothing handles. Other
        // failures are caught below, logged and shown as a toast.
        if (browserIntent.resolveActivity(packageManager) != null) {
            startActivity(browserIntent)
        } else {
            Toast.makeText(this, "Cannot open link: No web browser found.", Toast.LENGTH_LONG).show()
        }
    } catch (e: Exception) {
        CrashReporter.logException(e)
        Toast.makeText(this, "Возникла проблема", Toast.LENGTH_LONG).show()
    }
}

/**
 * Targets the Play Store package explicitly. If it is missing, startActivity throws and the catch
 * opens the store's web page in the web view.
 */
fun Activity.openGooglePlayMarket() {
    val link = Uri.parse(PLAY_MARKET_URI + APP_PACKAGE_NAME)
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = link
    intent.setPackage(PLAY_MARKET_PACKAGE_NAME)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        openWebView(PLAY_WEB_MARKET_URI + APP_PACKAGE_NAME)
    }
}

/**
 * True only for ConnectionResult.SUCCESS; any other status gives false.
 */
fun Activity.areGooglePlayServicesAvailable(): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

/**
 * The fallback web page uses AG_APP_ID rather than the package name.
 */
fun Activity.openHuaweiAppGallery() {
    val link = Uri.parse(AG_MARKET_URI + APP_PACKAGE_NAME)
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = link
    intent.setPackage(AG_PACKAGE_NAME)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        openWebView(AG_WEB_MARKET_URI + AG_APP_ID)
    }
}

/**
 * No package is set, so any app that handles this scheme may open the link; with none, the
 * exception leads to the web page.
 */
fun Activity.openRustoreMarket() {
    val link = Uri.parse(RUSTORE_MARKET_URI + APP_PACKAGE_NAME)
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = link
    try {
        startActivity(intent)
    } catch (e: Exception) {
        openWebView(RUSTORE_WEB_MARKET_URI + APP_PACKAGE_NAME)
    }
}

/**
 * Validated the same way as openWebView, then PdfReaderActivity receives the trimmed URL.
 */
fun Activity.openPdf(url: String) {
    if (!isUrlValid(url)) return

    startActivity(
        Intent(this, PdfReaderActivity::class.java)
            .putExtra(PdfReaderActivity.EXTRA_URL, url.trim())
    )
}

/**
 * Reuses WebViewActivity's extra keys for PaymentWebViewActivity; useFallbackUrl stays null unless
 * a caller passes it.
 */
fun Activity.openPaymentByWebView(uri: String, useFallbackUrl: Boolean? = null) {
    if (!isUrlValid(uri)) return

    val intent = Intent(this, PaymentWebViewActivity::class.java)
    intent.putExtra(WebViewActivity.EXTRA_URL, uri.trim())
    intent.putExtra(WebViewActivity.EXTRA_USE_FALLBACK_URL, useFallbackUrl)
    startActivity(intent)
}

/**
 * False when the extra is absent, so only launches made by restartActivity report true.
 */
fun Activity.isForcedRestart() = intent.getBooleanExtra(FORCED_RESTART_KEY, false)

/**
 * Relaunches the same activity class as the root of a fresh task, then finishAffinity closes the
 * activities left under this task's affinity.
 */
fun Activity.restartActivity() {
    val intent = Intent(this, javaClass)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.putExtra(FORCED_RESTART_KEY, true)
    startActivity(intent)
    finishAffinity()
}
