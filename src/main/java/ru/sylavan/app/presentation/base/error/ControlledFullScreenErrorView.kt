package ru.sylavan.app.presentation.base.error

import androidx.fragment.app.FragmentManager
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.widget.InfoView

/**
 * Полноэкранвсое отображение ошибки.
 *
 * @param fragmentManager менеджер хранилища фрагментов
 * @param infoView блок с информацией об ошибке
 * @param buttonClickListener слушатель нажатия на кнопку
 */
class ControlledFullScreenErrorView(
    fragmentManager: FragmentManager,
    infoView: InfoView,
    private val trackScreenOpenEvent: (ecomScreen: EcomScreen) -> Unit,
    private val buttonClickListener: (ErrorView) -> Unit,
) : FullScreenErrorView(
    fragmentManager,
    infoView,
    trackScreenOpenEvent
) {
    /**
     * Replaces the base listener so clicks go to buttonClickListener with this view. The event
     * argument is ignored.
     */
    override fun updateInfoViewButtonListener(infoView: InfoView, event: String) {
        infoView.setOnClickListener { buttonClickListener(this@ControlledFullScreenErrorView) }
    }
}
