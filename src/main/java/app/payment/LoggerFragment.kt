/*
 * Logger screen in which the search field drives highlighting. setupViews wires back navigation
 * and a FormattingTextWatcher, and observeState collects the view model's state while the fragment
 * is at least STARTED. highlightMatches yellows each case-insensitive literal occurrence of the
 * query.
 */
package app.payment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import app.pay.spay.BindingNotInitializedException

internal class LoggerFragment : ScreenHolder<LoggerViewModel, LoggerBinding>() {

    override fun getViewModelClass(): Class<LoggerViewModel> = LoggerViewModel::class.java

    override fun inflateBinding(): LoggerBinding = LoggerBinding.inflate(layoutInflater)

    override fun setupViews() {
        // Views must exist before setup, otherwise BindingNotInitializedException is thrown.
        val binding = binding ?: throw BindingNotInitializedException

        with(binding) {
            backButton.setOnClickListener {
                activity?.onBackPressed()
            }
            loggerSearchEt.addTextChangedListener(FormattingTextWatcher(binding, this@LoggerFragment))
        }
    }

    override fun injectDependencies() {
        val dependencies: ExternalDependencies =
            (PaymentStateHolder.graph ?: return).parent
        marker = dependencies.infoProvider.get() as Marker
        sPayDataContract = dependencies.dataContract.get() as SPayDataContract
    }

    override fun observeState() {
        val flow = viewModel().state.asStateFlow()
        // Running inside lifecycleScope ties the collection job to the fragment's lifecycle.
        lifecycleScope.launch {
            LoggerRepeatingJob(
                this@LoggerFragment,
                Lifecycle.State.STARTED,
                flow,
                this@LoggerFragment
            )
        }
    }

    fun highlightMatches(text: String?): SpannableString {
        val spannableString = SpannableString(text ?: "")
        val binding = binding ?: throw BindingNotInitializedException
        // A blank or whitespace-only query leaves the text unhighlighted.
        if (binding.loggerSearchEt.text.isNotBlank()) {
            // Quoting makes regex metacharacters match literally, so the query "a.b" does not
            // match "axb".
            val regex = Regex(
                Pattern.quote(binding.loggerSearchEt.text.toString()),
                RegexOption.IGNORE_CASE
            )
            // Span ends are exclusive, hence last + 1: the text "Error error" with the query "err"
            // gives spans [0,3) and [6,9).
            regex.findAll(text ?: "").forEach() { match ->
                spannableString.setSpan(
                    BackgroundColorSpan(Color.YELLOW),
                    match.range.first,
                    match.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

}
