/*
 * Renders each InfoNotification row of the home list as a Compose card inside a RecyclerView item.
 * onCreateViewHolder inflates the layout, and the holder sets up its Compose content once in init.
 * onBindViewHolder only swaps the holder's observable item state, which recomposes the card with
 * the new notification. ALERT items show a coloured status line, INFO_MESSAGE items show a
 * closable banner whose click and close callbacks get the currently bound item.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.ui.compose.parseColorOrDefault
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.infobanner.InfoBanner
import app.infobanner.StatusText
import app.infobanner.TextColor
import ru.sylavan.app.data.model.response.NotificationType
import ru.sylavan.app.databinding.LiHomeNotificationInfoBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import theme.AppTheme
import theme.LocalAppColors

class AlertCardDelegate(
    val openAlertListener: (MainPageContentModel.InfoNotification) -> Unit,
    val closeAlertListener: (MainPageContentModel.InfoNotification) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LiHomeNotificationInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Claims a row only when the item at that position is an InfoNotification, so the cast in
     * onBindViewHolder cannot fail for rows routed here.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MainPageContentModel.InfoNotification
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val item = items[position] as MainPageContentModel.InfoNotification

        (holder as ViewHolder).apply {
            // Writing the snapshot state makes the already set content recompose with the new
            // item, so setContent is never called again on rebind.
            notificationState.value = item
        }
    }

    inner class ViewHolder(val binding: LiHomeNotificationInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind; it is the single source the composable reads.
         */
        val notificationState = mutableStateOf<MainPageContentModel.InfoNotification?>(null)

        /**
         * Read-only, non-null view of notificationState. The !! throws if the composition reads it
         * before onBindViewHolder has assigned an item.
         */
        val itemState = object : State<MainPageContentModel.InfoNotification> {
            override val value: MainPageContentModel.InfoNotification
                get() = notificationState.value!!
        }

        init {
            val comoseView = binding.composeView
            // Drop the existing composition whenever the view gets attached to a window
            comoseView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    binding.composeView.disposeComposition()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })

            // The composition is disposed when the view leaves the window or when the pooling
            // container releases it, and it is rebuilt from the current itemState on the next
            // attach.
            comoseView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            comoseView.setContent {
                val content = itemState.value.content
                AppTheme(false) {
                    // Any other notification type falls into the empty else branch and draws
                    // nothing.
                    when (content.type) {
                        NotificationType.ALERT -> {
                            // A missing color is passed on as an empty string and a missing text
                            // as an empty string; how CustomColor treats that is up to StatusText.
                            StatusText(
                                textColor = TextColor.CustomColor(content.color.orEmpty()),
                                text = content.text ?: "",
                            )
                        }
                        NotificationType.INFO_MESSAGE -> {
                            // parseColorOrDefault falls back to the theme's notificationBackground
                            // when content.color is missing or invalid.
                            val backgroundColor = parseColorOrDefault(
                                LocalAppColors.current.notificationBackground,
                                content.color
                            )
                            val title = content.title ?: ""
                            val text = content.text ?: ""
                            // The card leads somewhere only if it has a url or a link
                            val hasLink = !content.url.isNullOrBlank() || !content.link.isNullOrBlank()
                            // The banner is always clickable; only the arrow depends on a url or
                            // link being present.
                            InfoBanner(
                                backgroundColor = backgroundColor,
                                title = title,
                                contentText = text,
                                isClickable = true,
                                iconContent = { NotificationIconLambda(content)() },
                                showArrow = hasLink,
                                onClick = { openAlertListener(itemState.value) },
                                onCloseClick = { closeAlertListener(itemState.value) },
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

}
