/*
 * Renders carousel modules, both CommonCarouselModule and PersonalCarouselModule, as a horizontal,
 * page-snapping, looping banner strip with a circle page indicator that advances on its own.
 * onBindViewHolder hands the module to ViewHolder.bind. bind builds a fresh looping adapter, sizes
 * the indicator and restores the saved scroll position or jumps to the loop start. A shared
 * CountDownTimer advances one item every 5000 ms. Touches, detaching from the window and recycling
 * stop it. Recycling also saves the scroll state in the shared ScrollStateHolder, keyed by the
 * bound module.
 */
package ru.sylavan.app.presentation.base.list.bannercarousel

import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.CommonCarouselModule
import ru.sylavan.app.domain.model.IllegalValueException
import ru.sylavan.app.domain.model.Module
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.domain.model.PersonalCarouselModule
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.base.list.CustomPagerSnapHelper
import ru.sylavan.app.presentation.base.list.LoopingRecyclerAdapter
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder

/**
 * itemClickListener is passed to every carousel adapter that bind creates. scrollStateHolder is
 * shared by all holders and keeps scroll positions across recycling.
 */
class BannerCarouselDelegate(private val itemClickListener: (item: Banner, sortOrderPosition: Int, carouselType: ModuleCarouselType?) -> Unit,
                             private val scrollStateHolder: ScrollStateHolder) :
    AdapterDelegate<List<Any>>() {

    companion object {
        const val BANNER_RATIO = 16.0 / 9.0
        /**
         * Used as both the countdown length and the tick interval, and onTick does nothing, so
         * only onFinish matters.
         */
        const val SCROLL_TIMER_DURATION_MILLIS = 5000L
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Both carousel module types share the li_banner_carousel layout; any other item is left
        // to other delegates.
        return item is CommonCarouselModule || item is PersonalCarouselModule
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_banner_carousel))
    }

    /**
     * bind throws IllegalValueException for a Module of neither carousel type, but isForViewType
     * only routes those two types here.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as Module)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ViewHolder).onRecycled()
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer,
        ScrollStateHolder.ScrollStateKeyProvider {

        /**
         * Assigned in bind before the scroll listener is added, because onScrolled reads it.
         */
        lateinit var adapter: LoopingRecyclerAdapter
        private val snapHelper = CustomPagerSnapHelper()

        /**
         * Null between onRecycled and the next bind. The attach listener checks it so an unbound
         * holder does not restart the timer.
         */
        var module: Module? = null

        /**
         * The callbacks set up here refer to bannerTimer, which is declared further down. That
         * only works because they fire after construction, once that property is initialized.
         */
        init {
            with(containerView.recycler) {

                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                val nearbyItemOffsetEnd = resources.getDimensionPixelSize(R.dimen.recipes_filters_margin)
                val nearbyItemOffsetStart = resources.getDimensionPixelSize(R.dimen.margin_medium)

                addItemDecoration(OffsetsDecorator(nearbyItemOffsetEnd, nearbyItemOffsetStart, true))
                // The same helper instance is what getSnapPosition asks for the settled view, so
                // the indicator follows the snapped banner.
                snapHelper.attachToRecyclerView(this)
                scrollStateHolder.setupRecyclerView(this, this@ViewHolder)
                // Pressing pauses auto-advance; release or cancel restarts the full countdown. For
                // example, touching 3 s into a countdown and releasing means the next advance
                // comes 5000 ms after release.
                dispatchTouchListener = { me ->
                    when (me?.action) {
                        MotionEvent.ACTION_DOWN -> bannerTimer.cancel()
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> bannerTimer.start()
                    }
                }
            }
            containerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (module != null) {
                        // Cancelling first makes a reattach begin a fresh 5000 ms countdown.
                        bannerTimer.cancel()
                        bannerTimer.start()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    bannerTimer.cancel()
                }
            })
        }

        private val scrollListener = object : RecyclerView.OnScrollListener() {

            // Returns the adapter position of the view the snap helper would settle on, or
            // NO_POSITION if there is no layout manager or no such view.
            fun getSnapPosition(layoutManager: RecyclerView.LayoutManager?): Int {
                if (layoutManager == null) return RecyclerView.NO_POSITION
                val view = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
                return layoutManager.getPosition(view)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val snapPosition = getSnapPosition(recyclerView.layoutManager)
                if (snapPosition == RecyclerView.NO_POSITION) return
                // The snap position is in the looping adapter's index space; getRealPosition maps
                // it to the banner index the indicator uses.
                val realPosition = adapter.getRealPosition(snapPosition)
                containerView.circleIndicator.animatePageSelected(realPosition)
            }
        }

        private val bannerTimer = object : CountDownTimer(SCROLL_TIMER_DURATION_MILLIS, SCROLL_TIMER_DURATION_MILLIS) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                with(containerView.recycler) {
                    // The position is in the looping adapter's index space, so the +1 target is
                    // the next adapter item.
                    val currentPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    smoothScrollToPosition(currentPosition + 1)
                }
                // Restarting here makes the countdown repeat: one smooth scroll every 5000 ms
                // until cancelled by a touch, detaching from the window or recycling.
                start()
            }
        }

        fun bind(item: Module) {
            module = item
            // A new adapter is built on every bind, so banners from the previous module never
            // carry over.
            adapter = if (item is CommonCarouselModule) {
                CommonCarouselAdapter(itemClickListener).also {
                    it.replaceWith(item.banners)
                }
            } else if (item is PersonalCarouselModule) {
                PersonalCarouselAdapter(itemClickListener).also {
                    it.replaceWith(item.banners)
                }
            } else {
                throw IllegalValueException("Illegal data type${item.javaClass.simpleName} for BannerCarouselDelegate")
            }
            // The indicator gets one dot per real banner, not per looping position, and starts at
            // dot 0.
            containerView.circleIndicator.createIndicators(adapter.getRealItemCount(), 0)
            with(containerView.recycler) {
                adapter = this@ViewHolder.adapter
                // Paired with the removal in onRecycled, so a rebound holder does not hold this
                // listener twice.
                addOnScrollListener(scrollListener)

                // Restore scroll position
                if (!scrollStateHolder.restoreScrollState(this, this@ViewHolder)) {
                    // Used only when the holder has no saved state for this module's key.
                    layoutManager?.scrollToPosition(this@ViewHolder.adapter.getLoopStartPosition())
                }
            }
            // Starts on bind itself; the attach listener restarts the timer again when the view
            // reaches the window.
            bannerTimer.start()
        }

        override fun getScrollStateKey(): String {
            // Modules with equal hash codes share saved scroll state. A null module yields "0",
            // because hashCode on null returns 0 in Kotlin.
            return module.hashCode().toString()
        }

        /**
         * The state is saved before module is cleared, so getScrollStateKey still returns the
         * bound module's key.
         */
        fun onRecycled() {
            bannerTimer.cancel()
            containerView.recycler.removeOnScrollListener(scrollListener)

            // Save scroll position
            scrollStateHolder.saveScrollState(containerView.recycler, this)

            module = null
        }
    }
}

// Views of li_banner_carousel.xml, looked up by id.
private val android.view.View.circleIndicator: me.relex.circleindicator.CircleIndicator2
    get() = findViewById<me.relex.circleindicator.CircleIndicator2>(R.id.circleIndicator)!!

/**
 * Like circleIndicator, this runs findViewById on each access and throws if the id is absent. The
 * widget type is what supplies dispatchTouchListener.
 */
private val android.view.View.recycler: ru.sylavan.app.presentation.widget.ListenableTouchRecyclerView
    get() = findViewById<ru.sylavan.app.presentation.widget.ListenableTouchRecyclerView>(R.id.recycler)!!
