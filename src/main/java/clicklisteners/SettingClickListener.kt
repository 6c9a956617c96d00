package clicklisteners

import android.view.View
import ru.sylavan.app.presentation.base.list.adapterdelegates.ButtonDelegate

// kind 0 runs the captured callback; any other kind triggers a ButtonDelegate's listener
class SettingClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Any kind other than 0 is treated as a ButtonDelegate, so callers must keep target and kind
     * paired.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> (target as ButtonDelegate).clickListener.invoke()
        }
    }
}
