package ru.sylavan.app.presentation.payments.webview

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.http.SslError
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import compat.isAtLeastR
import app.logging.CrashReporter2
import darkmode.WebSettingsDarkMode
import org.koin.android.ext.android.inject
import ru.sylavan.app.databinding.FrPaymentWebViewBinding
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.fragment.BaseFragment

/**
 * Класс для открытия webview с переданным урлом и ссылкой возврата
 */
class PaymentWebViewFragment : BaseFragment<FrPaymentWebViewBinding>() {

    /**
     * Parsed lazily from the fragment arguments; first read in onCreate.
     */
    private val navArgs: PaymentWebViewFragmentArgs by navArgs()

    /**
     * Получение CrashReporter
     */
    private val crashReporterProvider: CrashReporter2 by inject()

    /**
     * Обработан ли переход назад webView
     */
    var navigationHandled = false

    /**
     * Ссылка на возврат в апп от webView
     */
    private var returnLink: String = ""

    /**
     * Ссылка на открытие webView
     */
    private var urlLink: String = ""

    /**
     * Пустые extras для создания ViewModel
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Настройка WebView и загрузка [urlLink].
     *
     * @param view               View.
     * @param savedInstanceState bundle.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient(){
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // The flag shares one exit across all three callbacks. A failing main-frame load and a
                // redirect firing close together still yield a single fragment result and a single
                // popBackStack. Subresource failures do not close the screen.
                if(!navigationHandled && request?.isForMainFrame == true) {
                    navigationHandled = true
                    // The result bundle is empty: the listener learns only that the screen
                    // finished, not whether payment succeeded.
                    parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle.EMPTY)
                    clearWebViewAndExit()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The base WebViewClient cancels the request on an SSL error, so the page never
                // loads over a bad certificate. The error is reported, and the screen exits as it
                // would on a load failure.
                super.onReceivedSslError(view, handler, error)
                CrashReporter2.CrashReporterDefaults.reportException(crashReporterProvider, Exception("PaymentWebViewFragment onReceivedSslError $error"))
                if (!navigationHandled) {
                    navigationHandled = true
                    parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle.EMPTY)
                    clearWebViewAndExit()
                }
            }
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                // Runs only until the first exit; after that navigationHandled stays true, so
                // later redirects to the return link publish no second result. Returning false
                // lets the WebView keep loading the URL itself.
                if (url.contains(returnLink) && !navigationHandled) {
                    navigationHandled = true
                    parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle.EMPTY)
                    clearWebViewAndExit()
                }
                return false
            }
        }

        // A transparent background avoids a white flash behind the page before content draws.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        // поддержка темной темы в WebView 29+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Only the night bits of uiMode are compared. UNDEFINED matches neither branch and
            // leaves forceDark at its default.
            when (binding.webView.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    // running in dark mode
                    binding.webView.settings.forceDark = WebSettings.FORCE_DARK_ON
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    // running in light mode
                    binding.webView.settings.forceDark = WebSettings.FORCE_DARK_OFF
                }
            }
            // On R and above, extra dark-mode setup is applied on top of the forceDark value
            // chosen above.
            if (isAtLeastR()) {
                WebSettingsDarkMode.configure(binding.webView.settings)
            }
        }

        binding.webView.loadUrl(urlLink)
    }

    /**
     * Обработка перехода назад в аппку из webView с очисткой и переходом
     */
    private fun clearWebViewAndExit() {
        // Links are blanked before navigation, so a callback that arrives during teardown has no
        // target to match or reload.
        returnLink = ""
        urlLink = ""
        with(binding.webView){
            // Clearing is best effort. Any exception is swallowed so that popBackStack below
            // always runs.
            try {
                clearHistory()
                clearCache(true)
                clearFormData()
                clearMatches()
                clearSslPreferences()
            } catch (e: Exception) {
                // ошибки очистки не мешают выходу
            }
        }
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.apply {
            addCallback(this@PaymentWebViewFragment, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back skips the fragment result and the navigationHandled flag. The caller
                    // sees no result when the user leaves this way.
                    clearWebViewAndExit()
                }
            })
        }

        // Arguments are read in onCreate rather than onViewCreated, so the links are set before
        // the WebView is configured and loaded.
        returnLink = navArgs.returnLink
        urlLink = navArgs.urlLink
    }

    companion object {

        /**
         * Ключ для обработки результата успеха или неудачи webView
         */
        const val RESULT_KEY = "PaymentWebViewFragmentResult"

        /**
         * Key names must match the strings PaymentWebViewFragmentArgs uses in its Bundle and
         * SavedStateHandle.
         */
        const val RETURN_LINK_ARG = "returnLink"

        const val URL_LINK_ARG = "urlLink"
    }

    override fun obtainViewModel(): AppActivityViewModel = appViewModel
}
