package app.ui.presentation.profile.edit.listeners

import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment
import ru.sylavan.app.domain.model.ConfigUrls

/** The fetched agreement links replace the placeholder links of the consent text. */
class ConfigUrlsObserver(private val fragment: ProfileEditFragment) : (ConfigUrls) -> Unit {
    override fun invoke(config: ConfigUrls) {
        fragment.setupPersonalDataCheckbox(config)
    }
}
