/*
 * Sets the like button's drawable from its checked state: the liked icon when checked, and the
 * orange like icon otherwise.
 */
package cartadapter

import android.widget.CompoundButton
import ru.sylavan.app.R

internal class LikeCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.setButtonDrawable(if (isChecked) R.drawable.ic_liked else R.drawable.ic_like_orange)
    }
}
