/*
 * Measures how much of each marked view lies inside a given screen rectangle and reports the
 * result as ViewEntity objects. The companion's mark functions store a kind marker, an id and
 * extra tags on a view. collectViewVisibilities then walks a view hierarchy, picks the views whose
 * marker matches, reads those tags back and computes a visible percentage. Banners are scored by
 * area overlap and tapes by vertical overlap only.
 */
package ru.sylavan.app.domain.analytics

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import viewwatchdog.CoreGeometry
import app.analytics.view.ViewEntity

import ru.sylavan.app.R

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * coreGeometry is taken but not stored; timerPeriod is read by ClockedCheckingJob.
 */
class ViewWatchdogAndroid(
    coreGeometry: CoreGeometry,
    val timerPeriod: Long
) {
    /**
     * Returns one ViewEntity per matching descendant, in collectTaggedViews order. Here tagMap
     * maps each output key to the tag resource id to read, and any tagName other than the two
     * markers yields percentage 0.
     */
    fun collectViewVisibilities(
        viewGroup: ViewGroup,
        domainRectLocal: Rect,
        tagMap: Map<String, Int>,
        tagName: String
    ): ArrayList<ViewEntity> {
        val taggedViews = collectTaggedViews(viewGroup, tagName)

        return taggedViews.mapTo(arrayListOf()) { view ->
            val additionalTags = mutableMapOf<String, String>()
            // Only tags present on the view are copied, and each must be a String or the cast
            // throws.
            tagMap.entries.forEach { (key, tagResourceId) ->
                val value = view.getTag(tagResourceId)
                if (value != null) {
                    additionalTags[key] = value as String
                }
            }
            // Both mark functions set this id tag; a view that carries a matching marker without
            // an id would fail this cast.
            val id = view.getTag(R.string.watchdog_banner_visibility_id_tag) as String
            var percentage = 0

            // A banner's percentage is the share of its area inside domainRectLocal, truncated.
            // For a view at (0,0,100,100) and a domain of (0,50,100,1000), the overlap is 100×50 =
            // 5000 of 10000, giving 50.
            if (tagName == "BANNER_VIEW_VISIBILITY_CHECK_TAG") {
                val locationOnScreen = IntArray(2)
                view.getLocationOnScreen(locationOnScreen)
                val width = locationOnScreen[0] + view.width
                val height = locationOnScreen[1] + view.height

                val rectLocal =
                    Rect(locationOnScreen[0], locationOnScreen[1], width, height)

                val left = max(domainRectLocal.left, rectLocal.left)
                val top = max(domainRectLocal.top, rectLocal.top)
                val right = min(domainRectLocal.right, rectLocal.right)
                val bottom = min(domainRectLocal.bottom, rectLocal.bottom)

                val widthInt = right - left
                val heightInt = bottom - top

                // A negative side means there is no overlap; checking both sides keeps two
                // negatives from multiplying into a positive area.
                val visibilityArea = if (widthInt >= 0 && heightInt >= 0) {
                    widthInt * heightInt
                } else 0

                val viewArea = rectLocal.width() * rectLocal.height()

                if (visibilityArea < 1) {
                    println("TempScreenWidth No intersection")
                } else {
                    percentage = (visibilityArea.toFloat() / viewArea * 100).toInt()
                    println("TempScreenWidth percentage: $percentage %")
                }
            } else if (tagName == "TAPE_VIEW_VISIBILITY_CHECK_TAG") {
                val locationOnScreen = IntArray(2)
                view.getLocationOnScreen(locationOnScreen)
                val width = locationOnScreen[0] + view.width
                val height = locationOnScreen[1] + view.height

                val rectLocal =
                    Rect(locationOnScreen[0], locationOnScreen[1], width, height)

                val visibilityTop = max(domainRectLocal.top, rectLocal.top)
                val visibilityBottom = min(domainRectLocal.bottom, rectLocal.bottom)
                val visibilityAreaHeight = visibilityBottom - visibilityTop

                val viewHeight = rectLocal.height()
                // A zero-height view would divide by zero, so it reports 0.
                if (viewHeight == 0) return@mapTo ViewEntity(id, additionalTags, percentage)
                percentage = (visibilityAreaHeight.toFloat() / viewHeight * 100).roundToInt()

                println("TapeViewVisibility percentage $percentage")
                // A view lying fully above or below the domain gives a negative overlap height,
                // which is clamped to 0 here.
                percentage = percentage.coerceIn(0, 100)
            }

            return@mapTo ViewEntity(id, additionalTags, percentage)
        }
    }

    /**
     * Hands the view's rect in screen coordinates to onRect once the view tree has laid it out.
     */
    fun getRectFromViewWithViewTree(view: View, onRect: (Rect) -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes it one-shot, so later layout passes don't call
                // onRect again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val locationOnScreen = IntArray(2)
                view.getLocationOnScreen(locationOnScreen)
                onRect(
                    Rect(
                        locationOnScreen[0],
                        locationOnScreen[1],
                        locationOnScreen[0] + view.width,
                        locationOnScreen[1] + view.height
                    )
                )
            }
        })
    }

    companion object {
        /**
         * Searches depth-first below group without checking group itself; matches inside a nested
         * group are listed before that group.
         */
        private fun collectTaggedViews(
            group: ViewGroup,
            tagName: String
        ): ArrayList<View> {
            val views = arrayListOf<View>()
            (0 until group.childCount).forEach { i ->
                val child = group.getChildAt(i)
                if (child is ViewGroup) {
                    views.addAll(collectTaggedViews(child, tagName))
                }
                val childTag = child.getTag(R.string.watchdog_banner_visibility_tag)
                // The marker tag is compared by equality, so only views marked with exactly this
                // kind are picked.
                if (childTag != null && childTag == tagName) {
                    views.add(child)
                }
            }
            return views
        }

        /**
         * Marks a view for banner scoring. Here tagMap goes from tag resource id to value, the
         * reverse of the tagMap that collectViewVisibilities takes.
         */
        fun markTrackableBannerViewWithTagsMap(
            view: View,
            tagMap: Map<Int, String>,
            id: String
        ) {
            with(view) {
                setTag(
                    R.string.watchdog_banner_visibility_tag,
                    "BANNER_VIEW_VISIBILITY_CHECK_TAG"
                )
                setTag(
                    R.string.watchdog_banner_visibility_id_tag,
                    id
                )
                tagMap.entries.forEach { (tag, value) ->
                    setTag(tag, value)
                }
            }
        }

        /**
         * Same as the banner version except for the tape marker, which selects vertical-only
         * scoring.
         */
        fun markTrackableTapeViewWithTagsMap(
            view: View,
            tagMap: Map<Int, String>,
            id: String
        ) {
            with(view) {
                setTag(
                    R.string.watchdog_banner_visibility_tag,
                    "TAPE_VIEW_VISIBILITY_CHECK_TAG"
                )
                setTag(
                    R.string.watchdog_banner_visibility_id_tag,
                    id
                )
                tagMap.entries.forEach { (tag, value) ->
                    setTag(tag, value)
                }
            }
        }
    }
}
