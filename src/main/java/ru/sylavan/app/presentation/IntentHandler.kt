/*
 * Routes intents that open the activity, whether shortcut, view, push or launcher intents, into
 * deep-link events, web openings and push tracking on the view model. The implementing class holds
 * the state through the abstract properties: the pending intent with its restart flag, plus two
 * flags that stop a push or shortcut from being handled twice. The three hooks must be called from
 * the matching activity callbacks; an intent is stored on create or new intent and handled on
 * resume, or at once if already resumed.
 */
package ru.sylavan.app.presentation

import android.content.Intent
import androidx.lifecycle.Lifecycle
import ru.sylavan.app.extension.android.app.getAppLink
import ru.sylavan.app.util.CrashReporter

interface IntentHandler {
    var currentIntent: Pair<Intent, Boolean>? // Intent и флаг isNeedRestartAfter
    var isPushIntentHandled: Boolean
    var isShortcutIntentHandled: Boolean

    val viewModel: AppActivityViewModel
    val openInBrowser: (String) -> Unit
    val openByWebView: (String) -> Unit
    val dispatchAppLink: (AppLinkData) -> Unit
    val markPushStatusOpened: (String, String?, String?) -> Unit

    fun onCreateIntentHandler(intent: Intent) {
        isPushIntentHandled = false
        isShortcutIntentHandled = false
        // A fresh activity always marks the intent as needing restart; onNewIntent computes the
        // flag instead.
        currentIntent = intent to true
    }

    fun onNewIntentIntentHandler(intent: Intent, state: Lifecycle.State, isBottomNavInitialized: () -> Boolean) {
        isPushIntentHandled = false
        isShortcutIntentHandled = false
        // The flag is true only while the bottom navigation is not yet initialized, so a new
        // intent that arrives before it exists is treated like a cold start.
        val newIntent = intent to !isBottomNavInitialized.invoke()
        currentIntent = newIntent
        // Outside RESUMED the intent waits in currentIntent until onResumeIntentHandler handles
        // it.
        if (state == Lifecycle.State.RESUMED) {
            handleIntent(newIntent.first, newIntent.second)
        }
    }

    fun onResumeIntentHandler() {
        currentIntent?.let { handleIntent(it.first, it.second) }
    }

    private fun handleIntent(intent: Intent?, isNeedRestartAfter: Boolean) {
        if (intent == null)
            return
        if (intent.action == "ru.sylavan.app.intent.action.FROM_SHORTCUT") {
            //Intent от ярлыка приложения. В нём должен быть экстра со строкой диплинка
            if (!isShortcutIntentHandled) {
                val extras =  intent.extras
                if (extras != null && extras.containsKey("deeplink")) {
                    // A present but null extra becomes an empty deep link, and the handled flag is
                    // set only when the key exists.
                    val deeplink = extras.getString("deeplink") ?: ""
                    isShortcutIntentHandled = true
                    viewModel.pushDeepLinkEvent.postValue(AppLinkData.DeepLink(deeplink))
                }
            }
        } else if (intent.action == Intent.ACTION_VIEW) {
            val appLink = intent.getAppLink()

            if (appLink == null) {
                // A VIEW intent whose data cannot be turned into an app link is only reported,
                // never dispatched.
                CrashReporter.logException(
                    IllegalArgumentException("AppLink is null. The data is ${intent.data}")
                )
            } else {
                viewModel.pushDeepLinkEvent.postValue(appLink)
            }
        } else {
            // Push intents are recognised by this extra rather than by the intent action, and this
            // check comes before the ACTION_MAIN test.
            val action = intent.extras?.getString("globus.intent.action.key")
            if (action == "ru.sylavan.app.intent.action.FROM_PUSH") {
                handlePushIntent(intent, isNeedRestartAfter, true)
            } else if (intent.action == Intent.ACTION_MAIN &&  intent.data != null) {
                val deeplink = intent.data.toString()
                viewModel.pushDeepLinkEvent.postValue(AppLinkData.DeepLink(deeplink))
            } else {
                // Every other intent still goes through push handling, but with trackIt false, so
                // it is tracked only if it carries a deeplink or url extra.
                handlePushIntent(intent, isNeedRestartAfter, false)
            }
        }
        // Cleared for every non-null intent, whichever branch ran, so a later resume does not
        // handle it again.
        currentIntent = null
    }

    private fun handlePushIntent(intent: Intent, isNeedRestartAfter: Boolean, trackIt: Boolean) {
        // Only onCreateIntentHandler or onNewIntentIntentHandler reset this guard, so one intent
        // yields at most one dispatch and one tracking call.
        if (isPushIntentHandled)
            return
        val bundle = intent.extras
        val pushId = bundle?.getString("notification_id") ?: ""
        val sender = bundle?.getString("outbound_id") ?: ""
        // When both extras exist, deeplink takes precedence over url.
        if (bundle != null && bundle.containsKey("deeplink")) {
                    val deeplink = bundle.getString("deeplink") ?: ""
                    viewModel.trackPushOpen(deeplink, "", pushId, sender)
                    viewModel.pushDeepLinkEvent.postValue(AppLinkData.DeepLink(deeplink))

                } else if (bundle != null && bundle.containsKey("url")) {
                    val url = bundle.getString("url") ?: ""
                    viewModel.trackPushOpen("", url, pushId, sender)
                    // While a restart is still needed the URL is handed to the view model instead
                    // of being opened here.
                    if (isNeedRestartAfter) {
                        viewModel.pushWebUrlEvent.postValue(url)
                    } else if (isSocialNetwork(url)) {
                        openInBrowser(url)
                    } else {
                        openByWebView(url)
                    }
                } else {
                    if (trackIt) {
                        viewModel.trackPushOpen("", "", pushId, sender)
                    }
                }

        // Runs after every branch but only when notification_id exists; the sender tracked above
        // comes from outbound_id, while this call passes the separate sender extra.
        bundle?.getString("notification_id")?.let {
            markPushStatusOpened(it, bundle.getString("outbound_id"), bundle.getString("sender"))
        }
        isPushIntentHandled = true
    }
}
