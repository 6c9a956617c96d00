/*
 * Measures how much of each tagged banner and tape view shows inside a screen's root view, and
 * reports each one to analytics once it has passed a visibility threshold enough times. Screens
 * first tag their views through the companion's mark functions, which map analytics parameter
 * names to string resource ids used as view tag keys and store the values under those keys. An
 * instance then needs setUpDomainObject to hold the root view and its rect, and
 * setupClockedChecking to launch a job that runs viewChecking, which throws if the view or rect is
 * still unset. Which checks run depends on the ScreenType given at construction, and counts live
 * in two ViewCounter fields that resetData resets.
 */
package ru.sylavan.app.domain.analytics

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.sylavan.app.R
import app.analytics.view.ClockedCheckingJob
import app.analytics.view.ViewCounter
import watchdog.VisibilityCalculator

class GlobusBannerWatchdog(
    val analyticsInteractor: AnalyticsInteractor,
    val screenType: ScreenType
) {
    companion object {
        /**
         * Number of qualifying checks after which an id is tracked; the checks compare counts to
         * it with ==, so tracking happens at the third one and not later.
         */
        const val VISIBILITY_MAX_COUNTER = 3

        const val VISIBILITY_TIMER_PERIOD = 300L

        /**
         * Maps each analytics parameter name to the string resource id used as a view tag key.
         * viewChecking passes the current screen's map to collectViewVisibilities, and the mark
         * functions look keys up in it with !!, so a name missing here fails at marking time with
         * NullPointerException.
         */
        private val homeScreenBannerParamsList = mapOf(
            "funct_block_id" to R.string.watchdog_banner_func_block_id_tag,
            "funct_block_type" to R.string.watchdog_banner_func_block_type_tag,
            "funct_block_name" to R.string.watchdog_banner_func_block_name_tag,
            "funct_block_position" to R.string.watchdog_banner_func_block_position_tag,
            "banner_id" to R.string.watchdog_banner_banner_id_tag,
            "banner_position" to R.string.watchdog_banner_banner_position_tag,
            "banner_tape_position" to R.string.watchdog_banner_tape_position_tag,
            "banner_type" to R.string.watchdog_banner_banner_type_tag
        )

        /**
         * Catalog level 1 banners carry no block type, tape position or banner type, so only these
         * five keys are set and read on that screen.
         */
        private val catalogLvl1ScreenBannerParamsList = mapOf<String, Int>(
            "funct_block_id" to R.string.watchdog_banner_func_block_id_tag,
            "funct_block_name" to R.string.watchdog_banner_func_block_name_tag,
            "funct_block_position" to R.string.watchdog_banner_func_block_position_tag,
            "banner_id" to R.string.watchdog_banner_banner_id_tag,
            "banner_position" to R.string.watchdog_banner_banner_position_tag,
        )

        /**
         * Offline order banners use only these four keys, with no positions.
         */
        private val offlineOrderBannerParamsList = mapOf<String, Int>(
            "funct_block_id" to R.string.watchdog_banner_func_block_id_tag,
            "funct_block_type" to R.string.watchdog_banner_func_block_type_tag,
            "banner_id" to R.string.watchdog_banner_banner_id_tag,
            "banner_type" to R.string.watchdog_banner_banner_type_tag
        )

        /**
         * Tape keys for the home screen; that screen runs both the banner and the tape check, each
         * with its own map.
         */
        private val homeScreenTapeParamsList = mapOf<String, Int>(
            "funct_block_id" to R.string.watchdog_banner_func_block_id_tag,
            "funct_block_name" to R.string.watchdog_banner_func_block_name_tag,
            "funct_block_position" to R.string.watchdog_banner_func_block_position_tag,
            "category_id" to R.string.watchdog_banner_category_id_tag,
            "tape_id" to R.string.watchdog_banner_tape_id_tag,
            "tape_position" to R.string.watchdog_banner_tape_position_tag
        )

        /**
         * Product screen tapes are described by tape and product fields rather than functional
         * block fields, and this screen runs only the tape check.
         */
        private val productFragmentTapeParamsList = mapOf<String, Int>(
            "tape_type" to R.string.watchdog_banner_tape_type_tag,
            "tape_name" to R.string.watchdog_banner_tape_name_tag,
            "tape_position" to R.string.watchdog_banner_tape_position_tag,
            "product_id" to R.string.watchdog_banner_tape_product_id_tag,
            "product_name" to R.string.watchdog_banner_tape_product_name_tag
        )

        /**
         * Sets only the two visibility tag keys to null; the parameter tags written by the mark
         * functions stay on the view.
         */
        fun clearTagsViewWithBanner(view: View) {
            view.setTag(R.string.watchdog_banner_visibility_tag, null)
            view.setTag(R.string.watchdog_banner_visibility_id_tag, null)
        }

        fun markViewWithBannerAtOfflineOrder(
            view: View,
            id: String,
            analyticParams: Map<String, String>
        ) {
            // All four keys must be present in analyticParams: each lookup uses !!, so a missing
            // key throws NullPointerException before anything is tagged. Values are copied as they
            // are, with no position shift.
            val tags = mutableMapOf(
                offlineOrderBannerParamsList["funct_block_id"]!! to analyticParams["funct_block_id"]!!,
                offlineOrderBannerParamsList["funct_block_type"]!! to analyticParams["funct_block_type"]!!,
                offlineOrderBannerParamsList["banner_id"]!! to analyticParams["banner_id"]!!,
                offlineOrderBannerParamsList["banner_type"]!! to analyticParams["banner_type"]!!
            )
            ViewWatchdogAndroid.markTrackableBannerViewWithTagsMap(view, tags, id)
        }

        fun markViewWithBannerAtCatalogLvl1Screen(
            view: View,
            id: String,
            funcBlockId: String,
            funcBlockPosition: String,
            funcBlockName: String,
            bannerId: String,
            bannerPosition: String,
        ) {
            // Only the banner position is shifted by plus1 and the block position is stored as
            // given, e.g. bannerPosition "0" and funcBlockPosition "0" are tagged as "1" and "0".
            val tags = mapOf(
                catalogLvl1ScreenBannerParamsList["funct_block_id"]!! to funcBlockId,
                catalogLvl1ScreenBannerParamsList["funct_block_name"]!! to funcBlockName,
                catalogLvl1ScreenBannerParamsList["funct_block_position"]!! to funcBlockPosition,
                catalogLvl1ScreenBannerParamsList["banner_id"]!! to bannerId,
                catalogLvl1ScreenBannerParamsList["banner_position"]!! to bannerPosition.plus1()
            )
            ViewWatchdogAndroid.markTrackableBannerViewWithTagsMap(view, tags, id)
        }

        //field is integers in String
        fun markViewWithBannerAtHomeScreen(
            view: View,
            id: String,
            funcBlockId: String,
            funcBlockType: String,
            funcBlockPosition: String,
            funcBlockName: String,
            bannerId: String,
            bannerPosition: String,
            bannerType: String,
            bannerTapePosition: String?
        ) {
            // Both positions go through plus1, so zero-based "2" is tagged as "3", and a value
            // that is not an integer is tagged as "-1".
            val tags = mutableMapOf(
                homeScreenBannerParamsList["funct_block_id"]!! to funcBlockId,
                homeScreenBannerParamsList["funct_block_type"]!! to funcBlockType,
                homeScreenBannerParamsList["funct_block_name"]!! to funcBlockName,
                homeScreenBannerParamsList["funct_block_position"]!! to funcBlockPosition.plus1(),
                homeScreenBannerParamsList["banner_id"]!! to bannerId,
                homeScreenBannerParamsList["banner_position"]!! to bannerPosition.plus1(),
                homeScreenBannerParamsList["banner_type"]!! to bannerType
            )
            // The tape position key is added only when a value is given, and that value is stored
            // unshifted; otherwise the view has no tag under that key.
            if (bannerTapePosition != null) {
                tags[homeScreenBannerParamsList["banner_tape_position"]!!] = bannerTapePosition
            }
            ViewWatchdogAndroid.markTrackableBannerViewWithTagsMap(view, tags, id)
        }

        //field is integers in int
        fun markViewWithTapeAtHomeScreen(
            view: View,
            id: String,
            funcBlockId: String,
            blockCategoryId: String,
            funcBlockPosition: String,
            funcBlockName: String,
            tapeId: String,
            tapePosition: Int
        ) {
            // Only the block position goes through plus1; tapePosition is stored as given, e.g.
            // tapePosition 0 is tagged as "0".
            val tags = mapOf(
                homeScreenTapeParamsList["funct_block_id"]!! to funcBlockId,
                homeScreenTapeParamsList["funct_block_name"]!! to funcBlockName,
                homeScreenTapeParamsList["funct_block_position"]!! to funcBlockPosition.plus1(),
                homeScreenTapeParamsList["category_id"]!! to blockCategoryId,
                homeScreenTapeParamsList["tape_id"]!! to tapeId,
                homeScreenTapeParamsList["tape_position"]!! to tapePosition.toString()
            )

            ViewWatchdogAndroid.markTrackableTapeViewWithTagsMap(view, tags, id)
        }

        //field is integers in int
        fun markViewWithTapeProductFragmentScreen(
            view: View,
            id: String,
            tapeType: String,
            tapeName: String,
            tapePosition: Int,
            productId: String,
            productName: String
        ) {
            // No value is shifted here: tapePosition 4 is tagged as "4".
            val tags = mapOf<Int, String>(
                productFragmentTapeParamsList["tape_type"]!! to tapeType,
                productFragmentTapeParamsList["tape_name"]!! to tapeName,
                productFragmentTapeParamsList["tape_position"]!! to tapePosition.toString(),
                productFragmentTapeParamsList["product_id"]!! to productId,
                productFragmentTapeParamsList["product_name"]!! to productName
            )
            ViewWatchdogAndroid.markTrackableTapeViewWithTagsMap(view, tags, id)
        }

        /**
         * Parses the text as a decimal integer and adds one, e.g. "0" gives "1"; empty or
         * non-numeric text such as "1a" gives "-1" instead of throwing.
         */
        fun String.plus1(): String {
            try {
                val value = Integer.parseInt(this)
                return (value + 1).toString()
            } catch (ignore: NumberFormatException) {
                return "-1"
            }
        }

        /**
         * Overload for positions that are already numeric; it has no failure case.
         */
        fun Int.plus1(): String {
            return (this + 1).toString()
        }

        /**
         * The same shift for callers that pass the index as an argument, e.g. plus1(0) gives "1".
         */
        @JvmName("plus1Of")
        fun plus1(value: Int): String = value.plus1()
    }

    fun interface ViewCheckingAction {
        fun invoke()
    }

    /**
     * Set only by the callback passed to getRectFromViewWithViewTree in setUpDomainObject;
     * viewChecking throws while it is null.
     */
    private var domainRect: Rect? = null

    /**
     * Root whose tagged descendants are measured on each check.
     */
    private var domainView: ViewGroup? = null

    /**
     * Only the subclass matters to viewChecking: HomeScreen runs banner and tape checks,
     * CatalogLvl1Screen and OfflineOrderScreen run only banners, and ProductFragmentScreen runs
     * only tapes. The EcomScreen is passed up as screenEcom.
     */
    sealed class ScreenType(val screenEcom: EcomScreen) {
        data class HomeScreen(val screen: EcomScreen) : ScreenType(screen)
        data class CatalogLvl1Screen(val screen: EcomScreen) : ScreenType(screen)
        data class ProductFragmentScreen(val screen: EcomScreen) : ScreenType(screen)
        data class OfflineOrderScreen(val screen: EcomScreen) : ScreenType(screen)
    }

    /**
     * One watchdog serves both checks and is also handed to the clocked job in
     * setupClockedChecking.
     */
    private val viewWatchdog = ViewWatchdogAndroid(
        VisibilityCalculator(),
        timerPeriod = VISIBILITY_TIMER_PERIOD
    )

    /**
     * Banner and tape ids are counted in separate counters, so a banner and a tape with the same
     * id never add to one count.
     */
    private val bannerVisibility = ViewCounter(VISIBILITY_MAX_COUNTER)

    private val tapeVisibility = ViewCounter(VISIBILITY_MAX_COUNTER)

    /**
     * Receives both the banner and the tape tracking calls from viewChecking.
     */
    private val bannerTracker = ScreenTrackingParams(analyticsInteractor, screenType)

    /**
     * Resets the counters only; the root view and rect stay set, so checking can go on without
     * calling setUpDomainObject again.
     */
    fun resetData() {
        bannerVisibility.reset()
        tapeVisibility.reset()
    }

    /**
     * Must run before the first check. The rect arrives through the callback, so the field stays
     * null until getRectFromViewWithViewTree invokes it.
     */
    fun setUpDomainObject(domainView: ViewGroup) {
        this@GlobusBannerWatchdog.domainView = domainView
        viewWatchdog.getRectFromViewWithViewTree(domainView) { rect ->
            domainRect = rect
        }
    }

    fun setupClockedChecking(
        lifecycleScope: CoroutineScope,
        viewLifecycleOwner: LifecycleOwner
    ) {
        // The job gets viewChecking, wrapped in a lambda, as its banner task, along with the
        // viewLifecycleOwner and the shared watchdog.
        val checkingAction = { viewChecking() }
        val checkingJob = ClockedCheckingJob(
            lifecycleOwner = viewLifecycleOwner,
            watchdog = viewWatchdog,
            bannerTask = checkingAction
        )
        // The job runs in the given scope, so cancelling that scope cancels it; calling this
        // method twice launches a second job with the same task.
        lifecycleScope.launch { checkingJob.run() }
    }

    private fun viewChecking() {
        val bannerTrackerLocal = bannerTracker
        val viewWatchdogLocal = viewWatchdog
        val screenTypeLocal = screenType
        // An IllegalArgumentException here means a check ran before setUpDomainObject stored the
        // view, or before its rect callback fired.
        val domainRectLocal = domainRect ?: throw IllegalArgumentException(
            "GlobusBannerWatchdog domainRectLocal is null"
        )
        val domainViewLocal = domainView ?: throw IllegalArgumentException(
            "GlobusBannerWatchdog domainViewLocal is null"
        )
        //check banner visibility
        val bannerParams = when (screenTypeLocal) {
            is ScreenType.HomeScreen -> homeScreenBannerParamsList
            is ScreenType.CatalogLvl1Screen -> catalogLvl1ScreenBannerParamsList
            is ScreenType.OfflineOrderScreen -> offlineOrderBannerParamsList
            else -> null
        }
        // A null map means this screen has no banners to check, so the whole block is skipped.
        bannerParams?.let { paramsLocal ->
            val counters = bannerVisibility

            val currentlyVisibleBanners = viewWatchdogLocal.collectViewVisibilities(
                viewGroup = domainViewLocal,
                domainRectLocal = domainRectLocal,
                tagMap = paramsLocal,
                tagName = "BANNER_VIEW_VISIBILITY_CHECK_TAG"
            )


            val currentVisibleIdList = currentlyVisibleBanners.map { it.id }
            // The ids seen on this check are handed to the counter before any count is raised.
            counters.removeUnseenKeys(currentVisibleIdList)
            var checkedFlag = false
            if (currentlyVisibleBanners.isNotEmpty()){
                println("GlobusBannerWatchdog старт проверки")
                checkedFlag = true
            }
            // Inside this loop the name refers to the collected item, not the counter field;
            // counts go through counters. Only items with a percentage of at least 30 are counted.
            currentlyVisibleBanners.forEach { bannerVisibility ->
                if (bannerVisibility.percentage >= 30) {
                    val id = bannerVisibility.id
                    // Worked example: a banner at 50 percent on three checks goes 1, 2, 3 and is
                    // tracked at 3; a check below 30 leaves its count unchanged instead of
                    // resetting it.
                    var counter = counters[id] ?: 0
                    counter += 1
                    // Equality rather than >= makes tracking fire once: the next qualifying check
                    // computes 4, which is neither tracked nor stored, so the count stays at 3.
                    if (counter == VISIBILITY_MAX_COUNTER) {
                        println("GlobusBannerWatchdog bannerId: $id  затрекали")
                        bannerTrackerLocal.trackBannersView(bannerVisibility)
                    }
                    // Keeping stored counts at 3 or less is what stops an id from being tracked
                    // again while it remains in the counter.
                    if (counter <= VISIBILITY_MAX_COUNTER) {
                        println("GlobusBannerWatchdog bannerId: $id видно: ${bannerVisibility.percentage} % кол-во показов подряд: $counter")
                        counters[id] = counter
                    }
                }
            }

            if (checkedFlag) println("GlobusBannerWatchdog конец проверки")
        }
        //check tape visibility
        val tapeParams = when (screenTypeLocal) {
            is ScreenType.HomeScreen -> homeScreenTapeParamsList
            is ScreenType.ProductFragmentScreen -> productFragmentTapeParamsList
            else -> null
        }
        // Uses the same counting as the banner block, but with its own counter and trackTapeView;
        // on the home screen it runs after the banner block.
        tapeParams?.let { paramsLocal ->
            val currentlyVisibleTapes = viewWatchdogLocal.collectViewVisibilities(
                viewGroup = domainView!!,
                domainRectLocal = domainRect!!,
                tagMap = paramsLocal,
                tagName = "TAPE_VIEW_VISIBILITY_CHECK_TAG"
            )

            val counters = tapeVisibility

            val currentVisibleIdList = currentlyVisibleTapes.map { it.id }
            counters.removeUnseenKeys(currentVisibleIdList)
            var checkedFlag = false
            if (currentlyVisibleTapes.isNotEmpty()){
                println("GlobusBannerWatchdog tape старт проверки")
                checkedFlag = true
            }

            // Same shadowing as in the banner loop: the name is the collected item.
            currentlyVisibleTapes.forEach { tapeVisibility ->
                if (tapeVisibility.percentage >= 30) {
                    val id = tapeVisibility.id
                    var counter = counters[id] ?: 0
                    counter += 1
                    // A tape is tracked once, at its third qualifying check, e.g. counts 1, 2, 3
                    // for a tape shown at 40 percent.
                    if (counter == VISIBILITY_MAX_COUNTER) {
                        println("GlobusBannerWatchdog tape: $id  затрекали")
                        bannerTrackerLocal.trackTapeView(tapeVisibility)
                    }
                    if (counter <= VISIBILITY_MAX_COUNTER) {
                        println("GlobusBannerWatchdog tape: $id видно: ${tapeVisibility.percentage} % кол-во показов подряд: $counter")
                        counters[id] = counter
                    }
                }
            }
            if (checkedFlag) println("GlobusBannerWatchdog tape конец проверки")
        }
    }

}
