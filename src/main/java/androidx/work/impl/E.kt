/*
 * Packs a type code and five captured values into one Runnable, so that one class can carry
 * several unrelated deferred actions. run() reads a, casts the other fields to the types that
 * branch expects, and performs that branch's action. The three constructors differ only in which
 * argument goes into c, d, e, b and f. A caller must therefore supply values whose types match the
 * casts of the chosen branch, or run() throws ClassCastException. Branch 0 applies an update to
 * existing unique work found by name and hands the actual replacement to G.a. The other branches
 * tear down animations, build a fingerprint string, scroll a list or report a rating.
 */
package androidx.work.impl

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider
import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel
import com.library.zomato.ordering.menucart.recommendation.MenuFOWRecommendationUiHelper
import com.library.zomato.ordering.menucart.recommendation.RecommendationCallback
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.gamification.trivia.lobby.TriviaLobbyHost
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteractionListener
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import java.lang.ref.Reference
import kotlin.jvm.internal.Ref

/**
 * Runnable whose behaviour is selected by [a]; the captured values are kept in the other fields.
 */
@Suppress("UNCHECKED_CAST")
class E : Runnable {
    /**
     * Selects the branch of run(). The typed constructors set it to 1 and 5, and the generic one
     * takes it as given. Any value outside 0..4 runs the last branch.
     */
    @JvmField val a: Int
    /**
     * The meaning of each slot depends on the branch. For example, e holds the Lottie task in
     * branch 1, while in branch 4 e holds the listener ref and f holds the task.
     */
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val f: Any?
    @JvmField val b: Any?

    constructor(
        fragment: ZPLMatchFragment,
        lottie: ZLottieAnimationView,
        task: com.airbnb.lottie.LottieTask<*>,
        failureListenerRef: Ref.ObjectRef<*>,
        completionCallback: Function0<*>
    ) {
        // Branch 1. Here e holds the task whose e(...) receives the failure listener.
        a = 1
        // The slots match what the generic constructor would produce with first=fragment,
        // second=lottie, third=task, fourth=callback and fifth=ref, so both paths agree with
        // branch 1's casts.
        c = fragment
        d = lottie
        e = task
        f = failureListenerRef
        b = completionCallback
    }

    /**
     * Each branch only reads this object's fields and then returns; no field is written after
     * construction.
     */
    override fun run() {
        when (a) {
            0 -> {
                // Slots for branch 0: c is the WorkManagerImpl, d the unique work name, e the
                // operation whose state is reported, b the fallback that enqueues fresh work, and
                // f the requested WorkRequest.
                val workManager = c as WorkManagerImpl
                val name = d as String
                val operation = e as OperationImpl
                val enqueueNew = b as Function0<*>
                val workRequest = f as androidx.work.WorkRequest
                val workSpecDao = workManager.workDatabase.workSpecDao()
                val idAndStates = workSpecDao.getWorkSpecIdAndStatesForName(name)
                // More than one row for the name means a chain of work sits under it, and the
                // update is refused as a whole instead of being applied to one member.
                if (idAndStates.size > 1) {
                    operation.markState(androidx.work.Operation.State.FAILURE(UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")))
                } else {
                    val current = idAndStates.firstOrNull() as androidx.work.impl.model.WorkSpec.IdAndState?
                    if (current == null) {
                        // Nothing is stored under the name, so the fallback enqueues the request
                        // as new work; this path does not mark the operation itself.
                        enqueueNew.invoke()
                    } else {
                        val id = current.id
                        val workSpec = workSpecDao.getWorkSpec(id)
                        if (workSpec == null) {
                            // The id came from the name lookup, but its spec could not be loaded,
                            // so the operation fails with a message naming both the id and the
                            // name.
                            operation.markState(androidx.work.Operation.State.FAILURE(IllegalStateException("WorkSpec with " + id + ", that matches a name \"" + name + "\", wasn't found")))
                        } else if (!workSpec.isPeriodic) {
                            // Only a stored periodic spec can proceed; a stored one-time spec
                            // fails the operation here before G.a is reached.
                            operation.markState(androidx.work.Operation.State.FAILURE(UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")))
                        } else if (current.state == WorkInfo.State.CANCELLED) {
                            // Cancelled work is not updated in place. Its row is deleted first, so
                            // the fallback can enqueue the request as brand-new work under the
                            // same name.
                            workSpecDao.delete(id)
                            enqueueNew.invoke()
                        } else {
                            // Copy of the requested spec that takes over the id of the existing one
                            val updatedWorkSpec = workRequest.workSpec.copy(id = current.id)
                            // G.a re-checks existence and worker type itself, so its
                            // IllegalArgumentException or UnsupportedOperationException, like any
                            // database error, ends as a FAILURE state instead of escaping run().
                            // If the stored spec is already finished, G.a returns without changes
                            // and this still marks SUCCESS.
                            try {
                                val processor: Processor = workManager.processor
                                val workDatabase: WorkDatabase = workManager.workDatabase
                                val configuration: Configuration = workManager.configuration
                                val schedulers: List<Scheduler> = workManager.schedulers
                                G.a(processor, workDatabase, configuration, schedulers, updatedWorkSpec, workRequest.tags)
                                operation.markState(androidx.work.Operation.SUCCESS)
                            } catch (t: Throwable) {
                                operation.markState(androidx.work.Operation.State.FAILURE(t))
                            }
                        }
                    }
                }
                return
            }
            1 -> {
                // Slots for branch 1: c is the fragment, d the animation view, e the task, f the
                // ref holding the failure listener, and b the callback to run at the end.
                val fragment = c as ZPLMatchFragment
                val lottie = d as ZLottieAnimationView
                val failureListenerRef = f as Ref.ObjectRef<*>
                val completionCallback = b as Function0<*>
                // Passing null removes every pending callback and message on the fragment's
                // handler, not only ones posted for this animation.
                fragment.handler.removeCallbacksAndMessages(null)
                lottie.visibility = View.GONE
                lottie.cancelAnimation()
                // The listener is read from the ObjectRef when run() executes, so it is whatever
                // value was stored there by then, not at construction.
                val failureListener = failureListenerRef.element as com.airbnb.lottie.LottieListener<Throwable>?
                (e as com.airbnb.lottie.LottieTask<*>).removeFailureListener(failureListener)
                // The completion callback runs last, after the view is hidden, the animation is
                // cancelled and the listener is removed.
                completionCallback.invoke()
                return
            }
            2 -> {
                // Slots for branch 2: c is the version, d the hasher, e the fingerprinter, b the
                // stability level, and f the listener that receives the resulting string.
                val version = c as Fingerprinter.Version
                val hasher = d as com.fingerprintjs.android.fingerprint.tools.hashers.a_2
                val fingerprinter = e as Fingerprinter
                val stabilityLevel = b as StabilityLevel
                val listener = f as Function1<String, *>
                val fingerprint: String
                // Versions below V_5 take four results from b_2's c, e, b and d, each passed
                // through Fingerprinter.b with the same hasher. Those are joined and handed to
                // hasher.a. V_5 and later pass the single list from fingerprinter.a.a through
                // Fingerprinter.b once.
                if (version < Fingerprinter.Version.V_5) {
                    val signalsProvider: FingerprintingSignalsProvider = fingerprinter.a
                    val hashes = listOf(
                        Fingerprinter.b(hasher,
                            com.fingerprintjs.android.fingerprint.tools.b_2.c(signalsProvider, version, stabilityLevel)),
                        Fingerprinter.b(hasher,
                            com.fingerprintjs.android.fingerprint.tools.b_2.e(signalsProvider, version, stabilityLevel)),
                        Fingerprinter.b(hasher,
                            com.fingerprintjs.android.fingerprint.tools.b_2.b(signalsProvider, version, stabilityLevel)),
                        Fingerprinter.b(hasher,
                            com.fingerprintjs.android.fingerprint.tools.b_2.d(signalsProvider, version, stabilityLevel))
                    )
                    // joinToString("") concatenates the four results with no separator in c, e, b,
                    // d order, so reordering the list changes the final string.
                    fingerprint = hasher.a(hashes.joinToString(""))
                } else {
                    val signals = fingerprinter.a.a(version, stabilityLevel)
                    fingerprint = Fingerprinter.b(hasher, signals)
                }
                // The listener is called on whatever thread runs this Runnable.
                listener.invoke(fingerprint)
                return
            }
            3 -> {
                // Slots for branch 3: c is the helper, d the list (may be null), e the scroll
                // data, b the smooth scroller and f the adapter. A null b or f only skips the
                // smooth scroll.
                val helper = c as MenuFOWRecommendationUiHelper
                val scrollData = e as RecommendedItemScrollData
                val callbackRef: Reference<*>? = helper.callbackRef
                if (callbackRef != null) {
                    // callbackRef is dereferenced separately here and again before the smooth
                    // scroll, so a callback cleared in between simply misses the later
                    // notification.
                    val callback = callbackRef.get() as RecommendationCallback?
                    callback?.onScrollStart()
                }
                val recyclerView = d as RecyclerView?
                if (recyclerView != null) {
                    val position = scrollData.position
                    // The layout manager must be a LinearLayoutManager; any other kind makes this
                    // cast throw.
                    val firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Jump close to the target first so the smooth scroll stays short
                    if (Math.abs(firstVisible - position) > 10) {
                        if (firstVisible > position) {
                            recyclerView.scrollToPosition(10 + position)
                        } else {
                            recyclerView.scrollToPosition(position - 10)
                        }
                    }
                    val scroller: RecyclerView.SmoothScroller? = b as androidx.recyclerview.widget.LinearSmoothScroller?
                    if (scroller != null) {
                        // The target is set before the bounds check below, so it is stored even
                        // when no smooth scroll starts.
                        scroller.targetPosition = position
                    }
                    if (position >= 0) {
                        val adapter: HelperAdapter? = f as UniversalAdapter?
                        if (position < (adapter?.itemCount ?: 0) && scroller != null) {
                            val currentCallbackRef: Reference<*>? = helper.callbackRef
                            if (currentCallbackRef != null) {
                                val callback = currentCallbackRef.get() as RecommendationCallback?
                                callback?.onSmoothScrollTo(position)
                            }
                            // onSmoothScrollTo is reported before startSmoothScroll, so the
                            // callback learns the target before the scroll begins.
                            recyclerView.layoutManager?.startSmoothScroll(scroller)
                        }
                    }
                }
                return
            }
            4 -> {
                // Branch 4 repeats branch 1's teardown with the slots swapped: e is the listener
                // ref and f the task. The view is not hidden here.
                val host = c as TriviaLobbyHost
                val lottie: LottieAnimationView = d as ZLottieAnimationView
                val listenerRef = e as Ref.ObjectRef<*>
                val closeOverlay = b as Function0<*>
                host.handler.removeCallbacksAndMessages(null)
                lottie.cancelAnimation()
                // A null listener skips removeFailureListener entirely.
                val lottieListener = listenerRef.element as com.airbnb.lottie.LottieListener<Throwable>?
                if (lottieListener != null) {
                    (f as com.airbnb.lottie.LottieTask<*>).removeFailureListener(lottieListener)
                }
                // The overlay callback runs after the handler is cleared and the animation is
                // cancelled.
                closeOverlay.invoke()
                return
            }
            else -> {
                // Reached for a == 5, which the rating constructor sets. The rating and review id
                // are read from refs here, so writes made to them before run() executes are seen.
                val impl = c as RestaurantAdapterInteractionImpl
                val restaurantCompact = e as StrippedRestaurantCompact
                val rating = b as Ref.DoubleRef
                val userReviewId = f as Ref.ObjectRef<*>
                val triggerIdentifier = d as String
                // With no interaction listener, the rating event is dropped silently.
                val listener: RestaurantInteractionListener? = impl.getInteractionListener()
                listener?.onRestaurantRated(restaurantCompact.resId, rating.element, userReviewId.element as String?, triggerIdentifier)
                return
            }
        }
    }

    /**
     * Fills the slots the last branch reads: c is the impl, e the restaurant, b the rating ref, f
     * the review id ref, and d the trigger identifier.
     */
    constructor(
        impl: RestaurantAdapterInteractionImpl,
        restaurantCompact: StrippedRestaurantCompact,
        rating: Ref.DoubleRef,
        userReviewId: Ref.ObjectRef<*>,
        triggerIdentifier: String
    ) {
        a = 5
        c = impl
        e = restaurantCompact
        b = rating
        f = userReviewId
        d = triggerIdentifier
    }

    /**
     * Mapping: first→c, second→d, third→e, fourth→b, fifth→f. b takes the fourth argument and f
     * the fifth, the reverse of the field declaration order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, type: Int) {
        a = type
        c = first
        d = second
        e = third
        b = fourth
        f = fifth
    }
}
