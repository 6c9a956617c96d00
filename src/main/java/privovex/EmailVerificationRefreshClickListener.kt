/*
 * Starts email verification from the card's button, showing the progress bar before calling the
 * delegate's click listener.
 */
package privovex

import android.view.View
import androidx.core.view.isVisible

import ru.sylavan.app.databinding.LiEmailVerificationBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.EmailVerificationDelegate

class EmailVerificationRefreshClickListener(
    val isEmailConfirmed: Boolean,
    val verificationModel: MainPageContentModel.EmailVerification,
    val binding: LiEmailVerificationBinding,
    val delegate: EmailVerificationDelegate,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A confirmed email or a loading model returns early, skipping both the progress bar and
        // the delegate call.
        if (isEmailConfirmed || verificationModel.isLoading) return
        else binding.progressBar.isVisible = true
        delegate.clickListener.invoke()
    }
}
