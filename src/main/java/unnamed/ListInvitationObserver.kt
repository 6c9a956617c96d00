package unnamed

import androidx.fragment.app.Fragment
import ru.sylavan.app.extension.android.content.shareText

/**
 * Shares a text the shopping list flow produced: kind 0 is a list's invitation link, kind 1 the
 * list written out as text; both go to the system share sheet.
 */
class ListInvitationObserver(private val kind: Int, private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.requireContext().shareText(text)
    }
}
