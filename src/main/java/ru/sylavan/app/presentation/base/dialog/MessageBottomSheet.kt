/*
 * Shows a bottom sheet with an optional icon, title, body and up to two buttons, each part hidden
 * when its data is missing. The companion show builds the sheet from a Params value: texts, the
 * icon URL and the drawable id go into the arguments bundle, while the callbacks are set straight
 * on the instance. onCreateView inflates the binding, then onViewCreated reads the arguments back
 * through the delegates, starts the icon load with Coil and binds texts and click listeners.
 * Either button runs its callback, if one is set, and then dismisses the sheet.
 */
package ru.sylavan.app.presentation.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import coil.imageLoader
import coil.request.ImageRequest
import ru.sylavan.app.databinding.DMessageBotomSheetBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.viewLifecycle
import ru.sylavan.app.presentation.delegates.argument

class MessageBottomSheet : BaseBottomSheetFragment() {

    /**
     * Each of these reads the value that show put into the arguments bundle under the matching
     * key; ARG_ICON_RES holds the icon URL string, not a resource id.
     */
    private val actionButtonTitle by argument<String?>(ARG_BUTTON_TITLE)
    private val secondaryButtonTitle by argument<String?>(ARG_SECONDARY_BUTTON_TITLE)
    private val title by argument<String?>(ARG_MESSAGE_TITLE)
    private val body by argument<String?>(ARG_MESSAGE_BODY)
    private val messageIconUrl by argument<String?>(ARG_ICON_RES)
    /**
     * Read as a non-null Int, which show always writes, using 0 when Params gives no drawable.
     */
    private val messageIconId by argument<Int>(ARG_MESSAGE_ICON_ID)

    private var binding: DMessageBotomSheetBinding by viewLifecycle()
    /**
     * These are held only as fields and never go into the bundle, so only the instance built by
     * show carries them; if the system recreates the fragment from its arguments, they start as
     * null and the buttons only dismiss.
     */
    var actionButtonCallback: (() -> Unit)? = null
    var secondaryButtonCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DMessageBotomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val iconView = binding.messageIcon

        // The remote icon is loaded even when a drawable id is also given. A null URL is passed as
        // an empty string, which ends in onError and hides the icon unless a drawable id was given. Either way the peak height is
        // recalculated once the icon's visibility is settled.
        iconView.context.imageLoader.enqueue(
            ImageRequest.Builder(iconView.context)
                .data(messageIconUrl ?: "")
                .target(iconView)
                .target(
                    onError = {
                        iconView.visibleOrGone(messageIconId != 0)
                        expandToNewPeekHeight(view)
                    },
                    onSuccess = { result ->
                        iconView.visibleOrGone(true)
                        iconView.setImageDrawable(result)
                        expandToNewPeekHeight(view)
                    }
                ).build()
        )

        // Zero means no drawable was given, which is the Params default. A resource icon is shown
        // right away. A later failed URL load leaves it visible.
        if (messageIconId != 0) {
            iconView.setImageResource(messageIconId)
            iconView.visibleOrGone(true)
        }

        binding.messageTitle.text = title
        // The text is set even when blank, but the view is hidden for null, empty or
        // whitespace-only titles, so a title of "  " shows nothing.
        binding.messageTitle.visibleOrGone(!title.isNullOrBlank())
        val bodyView = binding.messageBody
        bodyView.visibleOrGone(!body.isNullOrBlank())
        bodyView.setText(body)
        val actionButton = binding.actionButton
        // A button with a null or blank title is hidden, so its callback cannot be triggered; on a
        // click the callback runs first and dismiss comes after it.
        actionButton.visibleOrGone(!actionButtonTitle.isNullOrBlank())
        actionButton.text = actionButtonTitle
        actionButton.setOnClickListener {
            actionButtonCallback?.invoke()
            dismiss()
        }


        val secondaryButton = binding.secondaryButton
        // Same rule as the action button: hidden unless its title has visible characters.
        secondaryButton.visibleOrGone(!secondaryButtonTitle.isNullOrBlank())
        secondaryButton.text = secondaryButtonTitle
        secondaryButton.setOnClickListener {
            secondaryButtonCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Input for show. messageBody and actionButtonTitle have no default and must be passed, though
     * null is allowed and hides that part; a messageIconId of 0 means no drawable.
     */
    class Params(
        val messageIconUrl: String? = null,
        @DrawableRes val messageIconId: Int = 0,
        val messageTitle: String? = null,
        val messageBody: String?,
        val actionButtonTitle: String?,
        val actionButtonCallback: (() -> Unit)? = null,
        val secondaryButtonTitle: String? = null,
        val secondaryButtonCallback: (() -> Unit)? = null,
        val scrollHiddenCallback: ((data: String) -> Unit)? = null
    )

    companion object {
        private const val ARG_MESSAGE_TITLE = "ARG_MESSAGE_TITLE"
        private const val ARG_ICON_RES = "ARG_ICON_RES"
        private const val ARG_MESSAGE_ICON_ID = "ARG_MESSAGE_ICON_ID"
        private const val ARG_MESSAGE_BODY = "ARG_MESSAGE_BODY"
        private const val ARG_BUTTON_TITLE = "ARG_BUTTON_TITLE"
        private const val ARG_SECONDARY_BUTTON_TITLE = "ARG_SECONDARY_BUTTON_TITLE"

        @JvmOverloads
        fun show(
            fm: FragmentManager,
            params: Params,
            onBSClosed: () -> Unit,
            tag: String = MessageBottomSheet::class.java.name
        ) {
            // scrollHiddenCallback and onBSClosed are not declared in this class, so they come
            // from the base class and are only handed over here.
            MessageBottomSheet().apply {
                actionButtonCallback = params.actionButtonCallback
                secondaryButtonCallback = params.secondaryButtonCallback
                scrollHiddenCallback = params.scrollHiddenCallback
                this.onBSClosed = onBSClosed

                val bundle = Bundle()
                bundle.putString(ARG_MESSAGE_TITLE, params.messageTitle)
                bundle.putString(ARG_MESSAGE_BODY, params.messageBody)
                bundle.putString(ARG_BUTTON_TITLE, params.actionButtonTitle)
                bundle.putString(ARG_ICON_RES, params.messageIconUrl)
                // Written even when it is 0, so the non-null Int delegate always finds a value.
                bundle.putInt(ARG_MESSAGE_ICON_ID, params.messageIconId)

                bundle.putString(ARG_SECONDARY_BUTTON_TITLE, params.secondaryButtonTitle)
                // Arguments are set before show, so the delegates can read them once the view is
                // created.
                arguments = bundle
            }.show(fm, tag)
        }
    }
}
