/*
 * Collects snackbar settings in mutable fields and, on create, inflates a custom layout into a
 * Material Snackbar. It hides the stock text, applies the stored colours, icon, gravity,
 * swipe-to-dismiss and tap action, then registers the result with GlobalSnackHolder. Setters only
 * record values and nothing is read until create, so they may come in any order. A builder keeps
 * its state between create calls. The destination overload copies its link into the fields and
 * then delegates to the other overload.
 */
package ru.sylavan.app.presentation.snackbar

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.Snackbar
import ru.sylavan.app.R
import ru.sylavan.app.databinding.CustomSnackbarBinding
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink

class SnackbarNotificationBuilder : SnackbarNotificationBuilderInterface {
    private var message: String? = null
    @StringRes private var messageId: Int? = null
    @ColorInt private var messageTextColor: Int? = null
    /**
     * Resolved through ContextCompat in create and then replaced by messageTextColor when that is
     * set.
     */
    @ColorRes private var messageColorId: Int = R.color.white
    /**
     * Used as the duration only while customDuration is null.
     */
    @IntegerRes private var showLength: Int = Snackbar.LENGTH_INDEFINITE
    @DrawableRes private var leftIconId: Int? = null
    @ColorInt private var leftIconTintColor: Int? = null
    @DrawableRes private var backgroundId: Int? = null
    @ColorInt private var backgroundColor: Int? = null
    private var customDuration: Int? = null
    private var gravity: Int? = null
    private var linkOrUrl: String? = null
    /**
     * Tap action that wins over linkOrUrl, because create installs its listener last.
     */
    private var linkNavigationBlock: (() -> Unit)? = null

    override fun setupSnackbar(
        text: String,
        leftIconId: Int?,
        messageColorId: Int,
        backgroundId: Int,
        linkOrUrl: String?
    ): SnackbarNotificationBuilderInterface {
        // Overwrites leftIconId and linkOrUrl even with null, clearing values set earlier.
        this.backgroundId = backgroundId
        this.message = text
        this.messageColorId = messageColorId
        this.leftIconId = leftIconId
        this.linkOrUrl = linkOrUrl

        return this
    }

    override fun setMessageColor(@ColorRes colorId: Int): SnackbarNotificationBuilderInterface {
        this.messageColorId = colorId
        return this
    }

    fun setMessageTextColorInt(@ColorInt color: Int) {
        this.messageTextColor = color
    }

    override fun setShowLength(@IntegerRes length: Int): SnackbarNotificationBuilderInterface {
        this.showLength = length
        return this
    }

    override fun setLeftIcon(@DrawableRes resourceId: Int): SnackbarNotificationBuilderInterface {
        this.leftIconId = resourceId
        return this
    }

    fun setLeftIconTintColor(@ColorInt color: Int) {
        this.leftIconTintColor = color
    }

    override fun setBackground(@DrawableRes resourceId: Int): SnackbarNotificationBuilderInterface {
        this.backgroundId = resourceId
        return this
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        this.backgroundColor = color
    }

    override fun setMessage(value: String): SnackbarNotificationBuilderInterface {
        message = value
        return this
    }

    override fun setMessageId(value: Int): SnackbarNotificationBuilderInterface {
        messageId = value
        return this
    }

    override fun setCustomDuration(customDuration: Int): SnackbarNotificationBuilderInterface {
        this.customDuration = customDuration
        return this
    }

    override fun setLinkNavigationBlock(linkOrUrlBlock: () -> Unit): SnackbarNotificationBuilderInterface {
        this.linkNavigationBlock = linkOrUrlBlock
        return this
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    @SuppressLint("RestrictedApi", "SetTextI18n", "PrivateResource")
    override fun create(
        container: View,
        isBottomToolbarVisible: Boolean,
        params: LinkNavigationParams?
    ): Snackbar {
        // The empty text and duration here are placeholders: the visible text comes from the
        // inflated layout, and the duration is reassigned near the end.
        val snackbar = Snackbar.make(container, "", Snackbar.LENGTH_INDEFINITE)
        val snackbarLayout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val inflater = LayoutInflater.from(snackbar.context)
        // Passing true attaches the custom view as a child of the snackbar layout.
        val binding = CustomSnackbarBinding.inflate(inflater, snackbarLayout, true)
        val chevronImage = binding.chevronImage
        val logoImageView = binding.logoImage
        val titleTextView = binding.titleText
        val customNotificationContainer = binding.container

        // Default tap only dismisses; it is replaced below when a link with params or a navigation
        // block is present.
        customNotificationContainer.setOnClickListener { snackbar.dismiss() }

        snackbar.view.z = 100f

        // The stock message view stays in the layout but is hidden, so only the custom title
        // shows; !! throws if the layout lacks this id.
        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)!!
        textView.visibility = View.INVISIBLE

        // Transparent background and zero padding leave the custom container to define the look.
        snackbarLayout.setBackgroundResource(android.R.color.transparent)
        snackbarLayout.setPadding(0, 0, 0, 0)

        // Only applies when the snackbar sits in a FrameLayout; under a CoordinatorLayout the safe
        // cast yields null and this step is skipped.
        val frameLayoutParams = snackbarLayout.layoutParams as? FrameLayout.LayoutParams
        frameLayoutParams?.gravity = Gravity.BOTTOM
        frameLayoutParams?.let { snackbarLayout.layoutParams = it }

        backgroundId?.let {
            customNotificationContainer.setBackgroundResource(it)
        }
        // The tint is applied over whatever background resource was set above.
        backgroundColor?.let {
            customNotificationContainer.backgroundTintList = ColorStateList.valueOf(it)
        }
        // message wins over messageId: after fromOptions then setMessage, the literal string
        // shows; with neither set, the title is null.
        val finalMessage: String? = message ?: messageId?.let { snackbar.context.getString(it) }
        titleTextView.text = finalMessage
        // The resource colour is always applied first, so a missing messageTextColor still leaves
        // a defined colour.
        titleTextView.setTextColor(ContextCompat.getColor(snackbar.context, messageColorId))
        messageTextColor?.let {
            titleTextView.setTextColor(it)
        }

        // The icon view is only made visible here; without leftIconId it keeps the visibility from
        // the layout.
        leftIconId?.let {
            logoImageView.visibility = View.VISIBLE
            logoImageView.setImageResource(it)
        }
        leftIconTintColor?.let {
            logoImageView.setColorFilter(it)
        }
        // Hard cast, so this throws ClassCastException unless the snackbar view's params are
        // CoordinatorLayout params.
        var layoutParams = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
        gravity?.let { layoutParams.gravity = it }
        val behavior = SwipeDismissBehavior<Snackbar.SnackbarLayout>()
        // A swipe in any direction routes through snackbar.dismiss, so the snackbar's own
        // dismissal still runs.
        behavior.setListener(object : SwipeDismissBehavior.OnDismissListener {
            override fun onDismiss(view: View) {
                snackbar.dismiss()
            }

            override fun onDragStateChanged(state: Int) = Unit
        })
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
        layoutParams.behavior = behavior
        snackbar.view.layoutParams = layoutParams

        // The link tap is installed only when params is non-null; a link without params keeps the
        // dismiss-on-tap listener and the hidden chevron.
        linkOrUrl?.let { link ->
            if (params != null) {
                chevronImage.visibility = View.VISIBLE
                customNotificationContainer.setOnClickListener {
                    handleUrlOrDeeplink(link, params)
                }
            }
        }

        // Runs after the link branch, so a block replaces the link listener when both are set.
        linkNavigationBlock?.let { block ->
            chevronImage.visibility = View.VISIBLE
            customNotificationContainer.setOnClickListener { block() }
        }
        // For example, customDuration 3000 gives 3000 whatever showLength holds.
        snackbar.duration = customDuration ?: showLength

        // This is the same pass-through listener that GlobalSnackHolder.updateInsets installs, so
        // the flag registered below matches the view's state.
        if (isBottomToolbarVisible) {
            // применяем insets снэкбара на нижний тулбар
            ViewCompat.setOnApplyWindowInsetsListener(snackbar.view) { _, insets -> insets }
        }

        snackbar.view.tag = "SnackInsetListener"
        // showGlobalSnackbarMessage registers the same snackbar again, which re-posts identical
        // values.
        GlobalSnackHolder.putSnack(snackbar, isBottomToolbarVisible)
        return snackbar
    }

    override fun create(
        container: View,
        isBottomToolbarVisible: Boolean,
        params: LinkNavigationParamsWithDestination?
    ): Snackbar {
        // Overwrites the stored link, so null params clears any link set earlier.
        this.linkOrUrl = params?.linkOrUrl
        return create(container, isBottomToolbarVisible, params?.navParams)
    }

    override fun fromOptions(
        options: SnackBarMessageOptions,
        linkOrUrl: String?
    ): SnackbarNotificationBuilderInterface {
        // The message goes into messageId, so a string from setupSnackbar or setMessage still
        // takes precedence in create.
        this.backgroundId = options.backgroundId
        this.messageId = options.message
        this.messageColorId = options.messageTextColor
        this.linkOrUrl = linkOrUrl
        // Unlike the other fields, the icon is replaced only when the options carry one.
        if (options.imageId != null) leftIconId = options.imageId

        return this
    }
}
