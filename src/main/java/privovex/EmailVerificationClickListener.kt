/*
 * Toggles an email verification card between expanded and collapsed on each click, reading the
 * current state from the description's visibility rather than storing it.
 */
package privovex

import android.view.View
import androidx.core.view.isVisible

import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiEmailVerificationBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel

class EmailVerificationClickListener(
    val binding: LiEmailVerificationBinding,
    val item: MainPageContentModel.EmailVerification
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val isVisible = binding.descriptionText.visibility == View.VISIBLE
        binding.descriptionText.isVisible = !isVisible
        binding.contentButton.isVisible = !isVisible
        // The progress bar shows only when expanding while the item is loading; collapsing always
        // hides it.
        binding.progressBar.isVisible = !isVisible && item.isLoading

        if (isVisible) {
            //не видно
            binding.chevronImage.setImageResource(R.drawable.ic_arrow_down)
        } else {
            binding.chevronImage.setImageResource(R.drawable.ic_arrow_up)
        }
    }
}
