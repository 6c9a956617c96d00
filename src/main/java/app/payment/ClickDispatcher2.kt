/*
 * Single click listener whose tag picks both the action and the type that target is cast to. If
 * tag and target do not match, the cast throws ClassCastException.
 */
package app.payment

import android.content.Intent
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment

/**
 * Click listener shared by several screens; [tag] selects the action run for [target].
 */
internal class ClickDispatcher2(
    private val target: Any,
    private val tag: Int,
) : android.view.View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: android.view.View) {
        when (tag) {
            0 -> {
                // Tag 0 opens an external bank app and then reports the result to the fragment's
                // view model.
                val fragment = target as WebSbpRedirectFragment
                // Opens the bank app for the resolved link and reports whether it was started.
                val opened = try {
                    val viewModel = fragment.getViewModel() as WebSbpRedirectViewModel
                    val link = viewModel.getBankAppLink(fragment.requireContext())
                    LinkResolved(link)
                    // A null link means no activity is started, so BankAppOpened(false) is sent.
                    if (link != null) {
                        val intent = Intent(Intent.ACTION_VIEW, link.uri)
                        intent.setPackage(link.packageName)
                        fragment.requireActivity().startActivity(intent)
                        true
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    // Any failure while resolving the link or starting the activity is reported
                    // through LinkFailed and counted as not opened.
                    LinkFailed(e)
                    false
                }
                (fragment.getViewModel() as WebSbpRedirectViewModel).onEvent(BankAppOpened(opened))
            }
            // Tag 1 runs target as a no-argument function, and every other tag treats it as
            // OperationsFragment.
            1 -> (target as () -> Unit).invoke()
            else -> (target as OperationsFragment).activity?.onBackPressed()
        }
    }
}
