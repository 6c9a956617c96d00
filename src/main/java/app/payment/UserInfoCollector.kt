/*
 * Renders each emitted UserInfo into the profile views: it resolves the title text with the
 * context, loads the icon drawable from resources and redraws the avatar, and updates the phone
 * row.
 */
package app.payment

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(
    private val binding: ProfileBinding,
    private val context: Context
) : FlowCollector<UserInfo> {

    override suspend fun emit(value: UserInfo) {
        binding.userName.text = SdkUtils.resolveText(resource = value.title, context = context)

        binding.avatar.apply {
            setImageDrawable(ResourcesCompat.getDrawable(resources, value.iconRes, null))
            invalidate()
        }

        // A null phone leaves the phone view untouched; a blank phone still sets the text but
        // hides the view (GONE), and a non-blank one shows it.
        if (value.phone != null) {
            binding.userPhone.apply {
                text = value.phone
                isVisible = value.phone.isNotBlank()
            }
        }
    }
}
