/*
 * Drives a MotionLayout header from flings on a RecyclerView, moving it between toolbar, hidden,
 * banner and loader states and calling onSwipeToRefresh when a loader state is reached. There are
 * two state families: one for a shown banner image, and one with the _2 suffix for no banner.
 * currentStateType picks the family, and setBanner sets it after checking the image URL. A Mutex
 * serves as a non-suspending flag: code locks it before starting an animation, and
 * onTransitionCompleted or any jumpToState call unlocks it. While it is held, handleFling starts
 * no transition and can only reset a stuck lock.
 */
package ru.sylavan.app.presentation.main.general.home

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import app.home.GestureTouchListener
import ru.sylavan.app.presentation.main.general.home.LoadedCallbackDefault
import app.home.ScrollableControllerResetRunnable
import app.home.ScrollableControllerRunnable
import app.home.ScrollableControllerRunnable2
import app.home.ScrollableLoadingRunnable
import app.home.ToolbarStateActionLambda
import app.home.ToolbarStateAltLambda
import app.home.ToolbarStateDefaultLambda
import app.home.ToolbarStateLambda
import app.home.ImageValidityCoroutine
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ru.sylavan.app.R

class ScrollableController {

    /**
     * Set by the first setUp call; later calls return at once, so the listeners are attached only
     * once per controller.
     */
    var isSetUp = false

    /**
     * False until the first onResume. Only that call unlocks and reapplies the resting state, and
     * the first-banner path in setBanner relocks while this is still false.
     */
    var resumeHandled = false

    /**
     * Counts flings seen while locked with no animation running. handleFling sets it back to zero
     * as soon as it acts on it, and on every unlocked fling.
     */
    var stuporCount: Int = 0

    /**
     * True from the first onTransitionChange until onTransitionCompleted; onTransitionStarted does
     * not set it. It lets handleFling tell a running animation from a stuck lock.
     */
    var isAnimating = false

    /**
     * Sign of the last RecyclerView scroll delta: dy > 0 gives true, and zero or negative dy gives
     * false. handleFling uses it as the direction unless the last item is visible.
     */
    var isScrollingUp = false

    /**
     * False until setBanner applies its first result; it selects between the first-time path and
     * the update path.
     */
    var isBannerLoaded = false

    /**
     * Id of the state last jumped to, targeted by a running transition, or completed. setBanner
     * passes it to stopLoading to tell whether a loader state is showing.
     */
    var currentStateId = R.id.state_toolbar_2

    /**
     * Last transition requested through setTransitionWithName, even when the switch was skipped;
     * it is read only for onResume's log line.
     */
    var currentTransitionId = R.id.trans_toolbar_2_to_loader_2

    /**
     * Active state family: WithBanner uses state_toolbar, state_hidden, state_banner and
     * state_loader, while WithoutBanner uses the _2 states. It starts without a banner.
     */
    var currentStateType: StateType = StateType.WithoutBanner

    sealed class StateType {

        object WithoutBanner : StateType()
        data class WithBanner(val image: String?) : StateType()

        /**
         * Two values are equal when both are WithoutBanner, or both are WithBanner with the same
         * image string. setBanner compares with != and relies on this, so resending the same URL
         * counts as no change and triggers no jump or reload.
         */
        override fun equals(other: Any?): Boolean {
            if (this is WithoutBanner && other is WithoutBanner) return true
            if (this is WithBanner && other is WithBanner) return this.image == other.image
            return false
        }

        /**
         * Consistent with equals: WithoutBanner gets one fixed value, and WithBanner gets its
         * image's hash, or 0 when the image is null.
         */
        override fun hashCode(): Int {
            if (this is WithoutBanner) return 502130164
            if (this !is WithBanner) throw IllegalArgumentException()
            return image?.hashCode() ?: 0
        }
    }


    /**
     * Used as a flag rather than for suspension: only tryLock, unlock and isLocked are called,
     * never the suspending lock. It is held while an animation this controller started is running
     * and while a loader state waits for stopLoading.
     */
    private val scrollLock = Mutex(false)

    /**
     * Owner token passed to every tryLock and unlock call. kotlinx Mutex.unlock(owner) throws when
     * the owner differs from the one that locked, so both calls must use this same value.
     */
    val selfRef = this

    /**
     * A new controller starts locked, so flings do nothing until setUpMotionInitialState,
     * onResume, setBanner or a jumpToState call unlocks it.
     */
    init {
        lockScroll()
    }

    /**
     * Maps a state id to a label for log output; null or any unknown id, including a transition
     * id, gives "else".
     */
    fun getStateName(id: Int?) = when (id) {
        R.id.state_toolbar_2 -> "TOOLBAR_2"
        R.id.state_hidden_2 -> "HIDDEN_2"
        R.id.state_loader_2 -> "LOADER_2"
        R.id.state_toolbar -> "TOOLBAR"
        R.id.state_hidden -> "HIDDEN"
        R.id.state_banner -> "BANNER"
        R.id.state_loader -> "LOADER"
        else -> "else"
    }

    /**
     * Makes transitionId the MotionLayout's active transition, and invokes onDone only when a
     * switch actually happens. The view's transitionName string records the active transition. If
     * it already matches, setTransition is skipped, so asking twice for trans_toolbar_to_banner
     * switches once and runs onDone once.
     */
    fun setTransitionWithName(
        motionLayout: MotionLayout,
        transitionId: Int,
        onDone: () -> Unit
    ) {
        // Ids outside these five map to "else". Two such ids in a row compare equal by name, so
        // the second one does not reach setTransition.
        val transitionName = when (transitionId) {
            R.id.trans_toolbar_2_to_loader_2 -> "trans_toolbar_2_to_loader_2"
            R.id.trans_hidden_2_to_toolbar_2 -> "trans_hidden_2_to_toolbar_2"
            R.id.trans_toolbar_to_banner -> "trans_toolbar_to_banner"
            R.id.trans_banner_to_loader -> "trans_banner_to_loader"
            R.id.trans_hidden_to_toolbar -> "trans_hidden_to_toolbar"
            else -> "else"
        }
        // Recorded before the comparison, so the stored id follows the last request even when no
        // switch happens.
        currentTransitionId = transitionId
        if (motionLayout.transitionName != transitionName) {
            motionLayout.setTransition(transitionId)
            println("SCROLL STATE setTransitionWithName $transitionName")
            motionLayout.transitionName = transitionName
            // Runs synchronously right after the switch. The ToolbarState lambdas passed by the
            // fling handlers therefore run only on the fling that changes the transition.
            onDone.invoke()
        }
    }

    /**
     * Puts the header into the no-banner resting state: trans_toolbar_2_to_loader_2 active and
     * state_toolbar_2 shown. With a null layout it only locks and then unlocks; either way the
     * scroll ends up unlocked.
     */
    fun setUpMotionInitialState(motionLayout: MotionLayout?) {
        lockScroll()
        motionLayout?.let {
            setTransitionWithName(it, R.id.trans_toolbar_2_to_loader_2, LoadedCallbackDefault)
            jumpToState(it, R.id.state_toolbar_2)
            it.jumpDrawablesToCurrentState()
        }
        unlockScroll()
    }

    fun onPause(motionLayout: MotionLayout) {

    }

    /**
     * Only the first call changes anything: it unlocks the scroll and reapplies the resting state
     * of the current mode through setMt. Every call builds the transition name just for the log
     * line.
     */
    fun onResume(motionLayout: MotionLayout) {
        val transitionName = when (currentTransitionId) {
            R.id.trans_toolbar_2_to_loader_2 -> "trans_toolbar_2_to_loader_2"
            R.id.trans_hidden_2_to_toolbar_2 -> "trans_hidden_2_to_toolbar_2"
            R.id.trans_toolbar_to_banner -> "trans_toolbar_to_banner"
            R.id.trans_banner_to_loader -> "trans_banner_to_loader"
            R.id.trans_hidden_to_toolbar -> "trans_hidden_to_toolbar"
            else -> "else"
        }
        println("SCROLL STATE onResume transition $transitionName state ${getStateName(currentStateId)} _currentStateType $currentStateType")
        if (!resumeHandled) {
            resumeHandled = true
            unlockScroll()
            setMt(motionLayout)
        }
    }

    /**
     * Records stateId, jumps the layout there without animation, then snaps the drawables to
     * match.
     */
    fun jumpToState(layout: MotionLayout, stateId: Int) {
        println("SCROLL STATE jumpTo  ${getStateName(stateId)}")
        currentStateId = stateId
        // Every jump enables flings again, so a caller that needs the screen locked must lock
        // after this call, as the first-banner path of setBanner does.
        unlockScroll()
        val constraintSetId = currentStateId
        // MotionLayout keeps the id while detached; the start or end of the active transition is
        // reached by progress 0 or 1, any other state by a transition from the id to itself.
        layout.jumpToState(constraintSetId)
        layout.jumpDrawablesToCurrentState()
    }

    /**
     * Applies the outcome of loading a banner image. A null or blank image counts as failure at
     * once; otherwise the URL is checked in lifecycleCoroutineScope and the result is applied when
     * the check ends. onSuccess or onError runs first, then the header moves to the matching
     * state. Without imageView no image is loaded, and without scope no delayed drawable refresh
     * runs.
     */
    fun setBanner(
        lifecycleCoroutineScope: CoroutineScope,
        motionLayout: MotionLayout,
        scope: CoroutineScope? = null,
        imageView: ImageView? = null,
        image: String? = null,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        fun setBanner(success: Boolean) {
            if (success) {
                onSuccess()
            } else {
                onError()
            }
            // Later results: a success switches mode only when the new WithBanner value differs
            // from the current one. A failure leaves currentStateType unchanged and only ends a
            // running load.
            if (isBannerLoaded) {
                if (success) {
                    val stateType: StateType =
                        if (success) StateType.WithBanner(image) else StateType.WithoutBanner
                    // Example: a current WithBanner("x") and a new URL "x" are equal, so nothing
                    // moves. With "y", or coming from WithoutBanner, the header jumps to
                    // state_toolbar and the image is reloaded.
                    if (currentStateType != stateType) {
                        currentStateType = stateType
                        if (stateType == StateType.WithoutBanner) {
                            setTransitionWithName(
                                motionLayout,
                                R.id.trans_toolbar_2_to_loader_2,
                                LoadedCallbackDefault
                            )
                            jumpToState(motionLayout, R.id.state_toolbar_2)
                            motionLayout.jumpDrawablesToCurrentState()
                            unlockScroll()
                        } else if (stateType is StateType.WithBanner) {
                            setTransitionWithName(
                                motionLayout,
                                R.id.trans_toolbar_to_banner,
                                LoadedCallbackDefault
                            )
                            jumpToState(motionLayout, R.id.state_toolbar)
                            unlockScroll()
                            val state = currentStateType as StateType.WithBanner
                            val imageUrl: String? = state.image
                            // Coil loads the URL into imageView and shows the placeholder drawable
                            // while loading, on error, and as the fallback when the URL is null.
                            imageView?.let {
                                val imageLoader = Coil.imageLoader(imageView.context)
                                val request = ImageRequest.Builder(imageView.context)
                                    .data(imageUrl)
                                    .target(imageView)
                                    .placeholder(R.drawable.ic_product_placeholder)
                                    .error(R.drawable.ic_product_placeholder)
                                    .fallback(R.drawable.ic_product_placeholder)
                                    .build()
                                imageLoader.enqueue(request)
                            }
                            // After 250 ms the drawables are snapped again, so they match the
                            // state once the image may have arrived.
                            scope?.launch {
                                delay(250)
                                motionLayout.jumpDrawablesToCurrentState()
                            }
                        }
                        // Reapplies the resting state of the new mode. The transition is already
                        // active, so setTransitionWithName skips the switch and only the jump and
                        // unlock repeat.
                        setMt(motionLayout)
                    }
                } else {
                    // stopLoading acts only when currentStateId is state_loader or state_loader_2,
                    // and the callback choosing the hidden state is handed on only then. In any
                    // other state, a failure changes nothing beyond calling onError.
                    stopLoading(motionLayout, currentStateId) {
                        // The hidden state is chosen from the mode kept from before the failure,
                        // not from WithoutBanner.
                        when (currentStateType) {
                            is StateType.WithBanner -> {
                                setTransitionWithName(
                                    motionLayout,
                                    R.id.trans_hidden_to_toolbar,
                                    LoadedCallbackDefault
                                )
                                jumpToState(motionLayout, R.id.state_hidden)
                            }

                            StateType.WithoutBanner -> {
                                setTransitionWithName(
                                    motionLayout,
                                    R.id.trans_hidden_2_to_toolbar_2,
                                    LoadedCallbackDefault
                                )
                                jumpToState(motionLayout, R.id.state_hidden_2)
                            }
                        }
                    }
                }
            } else {
                // First result: the mode is set outright, with no comparison against the previous
                // value.
                isBannerLoaded = true
                val stateType: StateType =
                    if (success) StateType.WithBanner(image) else StateType.WithoutBanner
                currentStateType = stateType
                if (stateType is StateType.WithBanner) {
                    currentStateType = StateType.WithBanner(image)
                    setTransitionWithName(
                        motionLayout,
                        R.id.trans_toolbar_to_banner,
                        LoadedCallbackDefault
                    )
                    jumpToState(motionLayout, R.id.state_toolbar)
                    // With a first banner before onResume, the screen stays locked here, unlike the
                    // no-banner path. onResume or a later unlock enables scrolling.
                    if (!resumeHandled) lockScroll()
                    imageView?.let {
                        val imageLoader = Coil.imageLoader(imageView.context)
                        val request = ImageRequest.Builder(imageView.context)
                            .data(image)
                            .target(imageView)
                            .placeholder(R.drawable.ic_product_placeholder)
                            .error(R.drawable.ic_product_placeholder)
                            .fallback(R.drawable.ic_product_placeholder)
                            .build()
                        imageLoader.enqueue(request)
                    }
                    scope?.launch {
                        delay(250)
                        motionLayout.jumpDrawablesToCurrentState()
                    }
                } else {
                    // No banner: rest in state_toolbar_2 and leave flings enabled.
                    currentStateType = StateType.WithoutBanner
                    setTransitionWithName(
                        motionLayout,
                        R.id.trans_toolbar_2_to_loader_2,
                        LoadedCallbackDefault
                    )
                    jumpToState(motionLayout, R.id.state_toolbar_2)
                    motionLayout.jumpDrawablesToCurrentState()
                    unlockScroll()
                }
            }
        }

        // Null, empty or whitespace-only input is treated as failure without any network check,
        // and is applied synchronously.
        if (image.isNullOrBlank()) {
            setBanner(false)
        } else {
            try {
                // The check suspends inside the lifecycle scope, so the result is applied later,
                // and never if that scope is already cancelled.
                lifecycleCoroutineScope.launch {
                    val isValid = isImageValid(image)
                    setBanner(isValid)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                setBanner(false)
            }
        }
    }

    /**
     * Puts the header into the resting toolbar state of the current mode: trans_toolbar_to_banner
     * with state_toolbar when a banner is shown, otherwise trans_toolbar_2_to_loader_2 with
     * state_toolbar_2. It is also the fallback when a fling finds the layout in an unhandled
     * state.
     */
    fun setMt(motionLayout: MotionLayout) {
        if (currentStateType is StateType.WithBanner) {
            setTransitionWithName(
                motionLayout,
                R.id.trans_toolbar_to_banner,
                LoadedCallbackDefault
            )
            jumpToState(motionLayout, R.id.state_toolbar)
            unlockScroll()
        } else {
            setTransitionWithName(
                motionLayout,
                R.id.trans_toolbar_2_to_loader_2,
                LoadedCallbackDefault
            )
            jumpToState(motionLayout, R.id.state_toolbar_2)
            unlockScroll()
        }
    }

    /**
     * Receives whether a banner image URL serves an image.
     */
    fun interface BannerLoadCallback {
        operator fun invoke(isValid: Boolean)
    }

    /**
     * Runs ImageValidityCoroutine with a callback that stores its answer in a local. The result is
     * false unless that callback has stored true by the time the call returns.
     */
    private suspend fun isImageValid(url: String): Boolean {
        var isValid = false
        ImageValidityCoroutine({ isValid = it }, url)()
        return isValid
    }

    /**
     * Unlocks only when locked, because Mutex.unlock throws on an unlocked mutex; extra calls in a
     * row just do nothing.
     */
    fun unlockScroll() {
        println("Seeeeee unlock")
        if (scrollLock.isLocked) scrollLock.unlock(selfRef)
    }

    /**
     * Returns true only when this call took the lock, and false when the lock was already held.
     * tryLock never suspends.
     */
    fun lockScroll(): Boolean {
        println("Seeeeee lock")
        if (!scrollLock.isLocked) return scrollLock.tryLock(selfRef)
        return false
    }

    /**
     * Wires the RecyclerView and MotionLayout together: a scroll listener tracks direction, and a
     * gesture detector on the list's touches routes flings to handleFling. A transition listener
     * unlocks on completion and calls onSwipeToRefresh when a loader state is reached.
     * isFirstItemVisible and isLastItemVisible are queried anew on each fling.
     */
    fun setUp(
        ctx: Context,
        motionLayout: MotionLayout,
        recyclerView: RecyclerView,
        isFirstItemVisible: () -> Boolean,
        isLastItemVisible: () -> Boolean = FalseSupplier,
        onBannerProgress: (Float) -> Unit = ProgressNoOpListener,
        onSwipeToRefresh: () -> Unit
    ) {
        if (isSetUp) return
        isSetUp = true
        // Updated on every scroll event, so isScrollingUp reflects the latest delta rather than
        // the fling itself.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollingUp = dy > 0
            }
        })

        // Chooses the MotionLayout transition for one fling. localisScrollUp is the gesture
        // direction from onFling: true when the finger moved up, false when it moved down, and
        // null when unknown.
        fun handleFling(velocityY: Float, localisScrollUp: Boolean?) {
            // When the last item is visible, only a downward gesture (false) continues; true or
            // null ends the fling here.
            val isLastItemVisible = isLastItemVisible.invoke() && isLastItemVisible.invoke()
            if (isLastItemVisible) {
                if (localisScrollUp != false) {
                    println("Seeeeee GestureDetector onFling ALL ITEMS NOTHING ")
                    return
                }
                println("Seeeeee GestureDetector onFling ALL ITEMS LOADING ")
            }
            // A fling during a lock with no animation running means the lock is stuck, so the
            // controller resets to the toolbar state of the current mode and unlocks. The counter goes above zero on the first
            // such fling.
            if (scrollLock.isLocked) {
                if (!isAnimating) {
                    println("Seeeeee GestureDetector onFling LOCKED NOT animating ++")
                    stuporCount++
                } else {
                    println("Seeeeee GestureDetector onFling LOCKED animating")
                }
                // Resets by jumping to the toolbar state of the current mode, state_toolbar or
                // state_toolbar_2, with the matching hidden-to-toolbar transition active.
                // jumpToState and unlockScroll leave flings enabled again.
                if (stuporCount > 0) {
                    println("Seeeeee GestureDetector onFling LOCKED STUPOR_COUNT UNLOCK")
                    stuporCount = 0
                    setTransitionWithName(
                        motionLayout,
                        if (currentStateType is StateType.WithBanner) R.id.trans_hidden_to_toolbar else R.id.trans_hidden_2_to_toolbar_2,
                        LoadedCallbackDefault
                    )
                    jumpToState(motionLayout, if (currentStateType is StateType.WithBanner) R.id.state_toolbar else R.id.state_toolbar_2)
                    unlockScroll()
                }
                println("Seeeeee GestureDetector onFling LOCKED")
            } else {
                // Unlocked path: every transition started below is locked first, and
                // onTransitionCompleted unlocks it.
                stuporCount = 0
                println("Seeeeee GestureDetector onFling velocityY $velocityY")
                val localIsFirstItemVisible = isFirstItemVisible.invoke()
                // The gesture direction is used only when the last item is visible, and the early
                // return leaves it false there. Otherwise the recycler's last scroll direction
                // decides.
                val localisScrollUp = if (isLastItemVisible && localisScrollUp != null) {
                    (localisScrollUp)
                } else {
                    isScrollingUp
                }
                // Branching uses the layout's own current state, not currentStateId.
                val getCurrentState = motionLayout.currentState
                val getTransitionName = motionLayout.transitionName
                println("Seeeeee GestureDetector onFling INFO localIsFirstItemVisible $localIsFirstItemVisible localisScrollUp ${localisScrollUp} currentState ${getStateName(getCurrentState)} getTransitionName $getTransitionName")
                if (currentStateType is StateType.WithBanner) {
                    when (getCurrentState) {
                        // A fling in state_loader only logs; leaving the loader is left to
                        // stopLoading.
                        R.id.state_loader -> {
                            if (localisScrollUp) {
                                if (localIsFirstItemVisible) {
                                    println("Seeeeee GestureDetector onFling LOADER UP Visible")
                                } else {
                                    println("Seeeeee GestureDetector onFling LOADER UP NOT Visible")
                                }
                            } else {
                                if (localIsFirstItemVisible) {
                                    println("Seeeeee GestureDetector onFling LOADER DOWN Visible")
                                } else {
                                    println("Seeeeee GestureDetector onFling LOADER UP DOWN Visible")
                                }
                            }
                        }

                        R.id.state_hidden -> {
                            if (localisScrollUp) {
                                if (localIsFirstItemVisible) {
                                    println("Seeeeee GestureDetector onFling HIDDEN UP Visible")
                                } else {
                                    println("Seeeeee GestureDetector onFling HIDDEN UP NOT Visible")
                                }
                            } else {
                                // A downward fling from state_hidden runs the active transition to
                                // its end; an upward one only logs.
                                lockScroll()
                                motionLayout.transitionToEnd(
                                    ScrollableControllerRunnable2(this, 0)
                                )
                                if (localIsFirstItemVisible) {
                                    println("Seeeeee GestureDetector onFling HIDDEN DOWN Visible")
                                } else {
                                    println("Seeeeee GestureDetector onFling HIDDEN DOWN NOT Visible")
                                }
                            }
                        }

                        // state_toolbar: an upward fling activates trans_hidden_to_toolbar and
                        // runs it to its start. A downward fling with the first item visible
                        // activates trans_toolbar_to_banner and runs it to its end; otherwise
                        // nothing starts.
                        R.id.state_toolbar -> {
                            if (localisScrollUp) {
                                //toolbar transit
                                println("Seeeeee GestureDetector onFling TOOLBAR UP common")
                                lockScroll()
                                setTransitionWithName(
                                    motionLayout,
                                    R.id.trans_hidden_to_toolbar,
                                    ToolbarStateDefaultLambda(this, motionLayout)
                                )
                                motionLayout.transitionToStart(
                                    ScrollableControllerRunnable2(this, 0)
                                )
                            } else {
                                if (localIsFirstItemVisible) {
                                    println("Seeeeee GestureDetector onFling TOOLBAR DOWN Visible")
                                    lockScroll()
                                    setTransitionWithName(
                                        motionLayout,
                                        R.id.trans_toolbar_to_banner,
                                        ToolbarStateDefaultLambda(this, motionLayout)
                                    )
                                    motionLayout.transitionToEnd(
                                        ScrollableControllerRunnable2(this, 0)
                                    )
                                } else {
                                    println("Seeeeee GestureDetector onFling TOOLBAR DOWN NOT Visible")
                                }
                            }
                        }

                        // state_banner: any upward fling runs trans_toolbar_to_banner back to its
                        // start, whether or not the first item is visible. A downward fling with
                        // the first item visible runs trans_banner_to_loader to its end; if that
                        // completes at state_loader, onSwipeToRefresh runs.
                        R.id.state_banner -> {
                            if (localisScrollUp) {
                                if (localIsFirstItemVisible) {
                                    println(
                                        "Seeeeee GestureDetector onFling BANNER UP Visible trName ${
                                            motionLayout.transitionName
                                        }"
                                    )
                                    lockScroll()
                                    setTransitionWithName(
                                        motionLayout,
                                        R.id.trans_toolbar_to_banner,
                                        LoadedCallbackDefault
                                    )
                                    motionLayout.transitionToStart(ScrollableControllerRunnable2(this, 0))
                                } else {
                                    println(
                                        "Seeeeee GestureDetector onFling BANNER UP NOT Visible trName ${
                                            motionLayout.transitionName
                                        }\")"
                                    )
                                    lockScroll()
                                    setTransitionWithName(
                                        motionLayout,
                                        R.id.trans_toolbar_to_banner,
                                        LoadedCallbackDefault
                                    )
                                    motionLayout.transitionToStart(ScrollableControllerRunnable2(this, 0))
                                }
                            } else {
                                if (localIsFirstItemVisible) {
                                    println("Seeeeee GestureDetector onFling BANNER DOWN Visible")
                                    lockScroll()
                                    setTransitionWithName(
                                        motionLayout,
                                        R.id.trans_banner_to_loader,
                                        LoadedCallbackDefault
                                    )
                                    motionLayout.transitionToEnd(ScrollableControllerRunnable2(this, 0))
                                } else {
                                    println("Seeeeee GestureDetector onFling BANNER DOWN NOT Visible")
                                }
                            }
                        }

                        else -> {
                            println("Seeeeee GestureDetector onFling ELSE")
                            setMt(motionLayout)
                        }
                    }
                } else {
                    // Without a banner the same pattern applies to the _2 states. state_toolbar is
                    // handled here too, for a layout still resting in the banner family.
                    println("Seeeeee GestureDetector onFling no banner ${getStateName(getCurrentState)}")
                    when (getCurrentState) {
                        R.id.state_loader_2 -> {
                            if (localisScrollUp) {
                                if (localIsFirstItemVisible) {
                                    println("Seeeeee GestureDetector onFling LOADER 2 UP Visible")
                                } else {
                                    println("Seeeeee GestureDetector onFling LOADER 2 UP NOT Visible")
                                }
                            } else {
                                if (localIsFirstItemVisible) {
                                    println("Seeeeee GestureDetector onFling LOADER 2 DOWN Visible")
                                } else {
                                    println("Seeeeee GestureDetector onFling LOADER 2 UP DOWN Visible")
                                }
                            }
                        }

                        R.id.state_hidden_2 -> {
                            if (localisScrollUp) {
                                if (localIsFirstItemVisible) {
                                    println("Seeeeee GestureDetector onFling HIDDEN UP Visible")
                                } else {
                                    println("Seeeeee GestureDetector onFling HIDDEN UP NOT Visible")
                                }
                            } else {
                                println("Seeeeee GestureDetector onFling HIDDEN DOWN Visible")
                                lockScroll()
                                // From state_hidden_2 a downward fling runs the active transition
                                // to its end, with a ScrollableControllerRunnable as the
                                // completion callback.
                                motionLayout.transitionToEnd(
                                    ScrollableControllerRunnable(this)
                                )
                            }
                        }

                        // state_toolbar_2: an upward fling runs trans_hidden_2_to_toolbar_2 to its
                        // start. A downward fling with the first item visible runs
                        // trans_toolbar_2_to_loader_2 to its end.
                        R.id.state_toolbar_2 -> {
                            if (localisScrollUp) {
                                lockScroll()
                                setTransitionWithName(
                                    motionLayout,
                                    R.id.trans_hidden_2_to_toolbar_2,
                                    ToolbarStateLambda(this, motionLayout)
                                )
                                motionLayout.transitionToStart(
                                    ScrollableControllerRunnable2(this, 0)
                                )
                            } else {
                                if (localIsFirstItemVisible) {
                                    println(
                                        "Seeeeee GestureDetector onFling TOOLBAR 2 DOWN Visible ${
                                            motionLayout.transitionName
                                        }"
                                    )
                                    lockScroll()
                                    setTransitionWithName(
                                        motionLayout,
                                        R.id.trans_toolbar_2_to_loader_2,
                                        ToolbarStateAltLambda(this, motionLayout)
                                    )
                                    motionLayout.transitionToEnd(ScrollableControllerRunnable2(this, 0))
                                } else {
                                    println("Seeeeee GestureDetector onFling TOOLBAR 2 DOWN NOT Visible")
                                }
                            }
                        }

                        // state_toolbar in no-banner mode: an upward fling activates
                        // trans_hidden_2_to_toolbar_2 and runs it to its start with a
                        // ScrollableControllerResetRunnable. A downward fling with the first item
                        // visible activates trans_toolbar_2_to_loader_2 and runs it to its start.
                        R.id.state_toolbar -> {
                            if (localisScrollUp) {
                                lockScroll()
                                setTransitionWithName(
                                    motionLayout,
                                    R.id.trans_hidden_2_to_toolbar_2,
                                    ToolbarStateLambda(this, motionLayout)
                                )
                                motionLayout.transitionToStart(
                                    ScrollableControllerResetRunnable(this)
                                )
                            } else {
                                if (localIsFirstItemVisible) {
                                    println(
                                        "Seeeeee GestureDetector onFling TOOLBAR 2 DOWN Visible ${
                                            motionLayout.transitionName
                                        }"
                                    )
                                    lockScroll()
                                    setTransitionWithName(
                                        motionLayout,
                                        R.id.trans_toolbar_2_to_loader_2,
                                        ToolbarStateActionLambda(this, motionLayout)
                                    )
                                    motionLayout.transitionToStart(
                                        ScrollableControllerRunnable2(this, 0)
                                    )
                                } else {
                                    println("Seeeeee GestureDetector onFling TOOLBAR 2 DOWN NOT Visible")
                                }
                            }
                        }

                        else -> {
                            println("Seeeeee GestureDetector onFling ELSE 2")
                            setMt(motionLayout)
                        }
                    }

                }
            }
        }

        // Fed from the RecyclerView's touch events through GestureTouchListener; only onFling is
        // overridden.
        val detector = GestureDetector(
            ctx, object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    println("OKOKPLLPLP{:{:{: e1${e1}")
                    println("OKOKPLLPLP{:{:{: e2 ${e2}")
                    // Direction from the start and end y of the gesture: an end above the start
                    // gives true, an end below gives false, and a missing first event or equal y
                    // gives null. Example: e1.y 800 and e2.y 300 give true.
                    val location = when {
                        e1 == null -> null
                        e1.y.compareTo(e2.y) == -1 -> false
                        e1.y.compareTo(e2.y) == 1 -> true
                        else -> null
                    }
                    handleFling(velocityY, location)
                    // SimpleOnGestureListener.onFling returns false, so the fling is not reported
                    // as consumed.
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            }
        )
        // Replaces any touch listener already set on the RecyclerView, since a View keeps only
        // one.
        recyclerView.setOnTouchListener(GestureTouchListener(detector))


        // Replaces any listener set earlier through setTransitionListener. This one feeds
        // isAnimating, currentStateId, banner progress and the refresh call.
        motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
                println("SevenActivity ijiij onTransitionStarted startId ${getStateName(startId)}  endId ${getStateName(endId)}")
            }

            override fun onTransitionChange(
                layout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // During an animation currentStateId already names the target, so stopLoading sees
                // a loader id as soon as a transition toward it is running.
                currentStateId = endId
                // Progress is forwarded only for transitions between state_banner and
                // state_toolbar, in either direction.
                if (startId == R.id.state_banner && endId == R.id.state_toolbar) {
                    onBannerProgress.invoke(progress)
                } else if (startId == R.id.state_toolbar && endId == R.id.state_banner) {
                    onBannerProgress.invoke(progress)
                }
                isAnimating = true
                println("SevenActivity ijiij onTransitionChange startId ${getStateName(startId)}  endId ${getStateName(endId)} progress $progress")
            }

            override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                println("SevenActivity ijiij onTransitionCompleted currentId   ${getStateName(currentId)} motionLayout.currentState")
                println("onTransitionCompleted motionLayout.transitionName  ${motionLayout.transitionName} state ${getStateName(motionLayout.currentState)}")
                // Every completed transition first releases the lock taken when it started.
                unlockScroll()
                when (currentId) {
                    // Reaching a loader state relocks, so flings wait for stopLoading, and then
                    // starts the refresh. currentStateId keeps the value set during the animation.
                    R.id.state_loader, R.id.state_loader_2 -> {
                        lockScroll()
                        onSwipeToRefresh.invoke()
                    }

                    else -> {
                        println("SCROLL STATE currentState ${getStateName(currentId)}")
                        currentStateId = currentId
                    }
                }
                isAnimating = false
            }

            override fun onTransitionTrigger(
                layout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {

            }
        })
    }

    /**
     * Ends a refresh by animating the loader back to the start of its transition, staying locked
     * until that completes. Only state_loader and state_loader_2 are handled; for any other
     * currentId nothing runs and onLoadingStopped is not passed on.
     */
    fun stopLoading(
        motionLayout: MotionLayout,
        currentId: Int,
        onLoadingStopped: () -> Unit = StopCallbackDefault
    ) {
        when (currentId) {
            R.id.state_loader -> {
                lockScroll()
                motionLayout.transitionToStart(
                    ScrollableLoadingRunnable(0, this, onLoadingStopped)
                )
            }

            R.id.state_loader_2 -> {
                lockScroll()
                // Before running to the start, the _2 loader makes trans_toolbar_2_to_loader_2 the
                // active transition, with an empty onDone. The banner loader instead uses whatever
                // transition is already active.
                setTransitionWithName(
                    motionLayout,
                    R.id.trans_toolbar_2_to_loader_2
                ) {}
                motionLayout.transitionToStart(
                    ScrollableLoadingRunnable(0, this, onLoadingStopped)
                )
            }

        }

    }

    companion object

}
