/*
 * Bundles a type code and two captured values into one Runnable. run() casts c and b according to
 * a and performs one deferred step. The steps are: starting a worker after a prerequisite future,
 * queueing an event group, forwarding Task outcomes to gms task helpers, showing a date-format
 * error, scrolling or measuring views, forwarding a back press, or delivering a crop result. The
 * two constructors place their arguments into c and b in opposite order, so the caller must choose
 * the one matching the branch's slots.
 */
package androidx.work.impl

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.utils.futures.AbstractFuture
import com.application.zomato.R
import com.clevertap.android.sdk.N
import com.clevertap.android.sdk.events.EventGroup
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeRvUpdater
import com.library.zomato.ordering.newRestaurant.view.LegendsResMenuCartActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.photos.photos.crop.CropController
import com.zomato.library.mediakit.photos.photos.crop.CropPhoto
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Runnable whose behaviour is selected by [a]; the captured values are kept in [c] and [b].
 */
class H : Runnable {
    /**
     * Any value outside 0..8 runs the crop branch.
     */
    @JvmField val a: Int
    @JvmField val c: Any?
    @JvmField val b: Any?

    constructor(type: Int, first: Any?, second: Any?) {
        // Here first goes to c and second to b.
        a = type
        c = first
        b = second
    }

    override fun run() {
        when (a) {
            0 -> {
                val wrapper = c as WorkerWrapper
                // If the result future was already cancelled, the worker is never started.
                if (!wrapper.mWorkerResultFuture.isCancelled) {
                    try {
                        (b as com.google.common.util.concurrent.ListenableFuture<*>).get()
                        androidx.work.Logger.get()
                        val workerClassName = wrapper.mWorkSpec.workerClassName
                        // setFuture makes the result future follow the worker's own startWork
                        // future.
                        wrapper.mWorkerResultFuture.setFuture(wrapper.mWorker.startWork())
                    } catch (e: Throwable) {
                        wrapper.mWorkerResultFuture.setException(e)
                    }
                }
                return
            }
            1 -> {
                val eventQueue = c as com.clevertap.android.sdk.events.c_2
                val logger: N = eventQueue.d.b()
                N.k("Pushing Notification Viewed event onto queue flush async")
                // c is the event queue, and b is the Context passed to h together with the
                // PUSH_NOTIFICATION_VIEWED group.
                eventQueue.h(b as Context, EventGroup.PUSH_NOTIFICATION_VIEWED)
                return
            }
            2 -> {
                val task = b as Task<*>
                val isCanceled = task.n()
                val continuation = c as com.google.android.gms.tasks.m
                // A cancelled task calls continuation.c.u() without calling continuation.b.f.
                if (isCanceled) {
                    continuation.c.u()
                } else {
                    val result: Any?
                    try {
                        result = continuation.b.f(task)
                    } catch (e: RuntimeExecutionException) {
                        // A RuntimeExecutionException whose cause is an Exception is unwrapped, so
                        // s receives that cause; otherwise the wrapper itself is passed. Only a
                        // normal return reaches t(result).
                        if (e.cause is Exception) {
                            continuation.c.s(e.cause as Exception)
                            return
                        }
                        continuation.c.s(e)
                        return
                    } catch (e: Exception) {
                        continuation.c.s(e)
                        return
                    }
                    continuation.c.t(result)
                }
                return
            }
            3 -> {
                val completion = c as com.google.android.gms.tasks.p
                // The listener is read and called while holding completion.b's lock, so it runs
                // only if it is still non-null at that moment.
                synchronized(completion.b) {
                    val listener = completion.c
                    if (listener != null) {
                        listener.j(b as Task<*>)
                    }
                }
                return
            }
            4 -> {
                val continuation = c as com.google.android.gms.tasks.s
                val next: Task<*>?
                try {
                    // A CancellationException calls continuation.b(); every other exception goes
                    // to continuation.l, unwrapped as in branch 2.
                    next = continuation.b.e((b as Task<*>).l())
                } catch (e: RuntimeExecutionException) {
                    if (e.cause is Exception) {
                        continuation.l(e.cause as Exception)
                        return
                    }
                    continuation.l(e)
                    return
                } catch (e: CancellationException) {
                    continuation.b()
                    return
                } catch (e: Exception) {
                    continuation.l(e)
                    return
                }
                if (next == null) {
                    // A null task from continuation.b.e becomes a NullPointerException instead of
                    // being registered on.
                    continuation.l(NullPointerException("Continuation returned null"))
                } else {
                    // The continuation registers itself three times on the returned task, with the
                    // same executor each time.
                    val executor = com.google.android.gms.tasks.g_2.b
                    next.g(executor, continuation)
                    next.e(executor, continuation)
                    next.a(executor, continuation)
                }
                return
            }
            5 -> {
                val validator = c as com.google.android.material.datepicker.c_2
                val textInputLayout: TextInputLayout = validator.a
                val dateFormat: DateFormat = validator.b
                val context = textInputLayout.context
                // The error text is three lines: the invalid-format message, the usage hint filled
                // with the string from b, and an example date from v.g() formatted by the
                // validator's DateFormat.
                textInputLayout.error = context.getString(R.string.mtrl_picker_invalid_format) + "\n" +
                        String.format(context.getString(R.string.mtrl_picker_invalid_format_use), b as String) +
                        "\n" + String.format(context.getString(R.string.mtrl_picker_invalid_format_example),
                    dateFormat.format(Date(com.google.android.material.datepicker.v.g().timeInMillis)))
                validator.a()
                return
            }
            6 -> {
                val container = (b as HomeListFragment).recyclerView
                if (container != null) {
                    // Scrolls only when the fragment's RecyclerView exists. c is the target index,
                    // and 175 and the size_60 pixel size are passed on to HomeRvUpdater unchanged.
                    HomeRvUpdater.scrollToPosition(container, c as Int, 175,
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_60))
                }
                return
            }
            7 -> {
                val activity = c as LegendsResMenuCartActivity
                var params: ViewGroup.MarginLayoutParams? = null
                var topMargin = 0
                // Stores header height plus top margin in the IntRef from b. With no header the
                // result is 0, and without MarginLayoutParams only the height counts. For example,
                // height 120 and margin 16 give 136.
                val height = activity.headerView?.height ?: 0
                val headerView = activity.headerView
                if (headerView != null) {
                    val layoutParams = headerView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        params = layoutParams
                    }
                    if (params != null) {
                        topMargin = params.topMargin
                    }
                }
                (b as Ref.IntRef).element = height + topMargin
                return
            }
            8 -> {
                val binding: LocationSearchActivity.Binding = (b as LocationSearchActivity).binding
                // The back press is forwarded only while the background view is visible; otherwise
                // this branch does nothing.
                if (binding.backgroundView.visibility == View.VISIBLE) {
                    (c as Activity).onBackPressed()
                }
                return
            }
            else -> {
                // Default branch for any a outside 0..8: the CropPhoto in b goes to the controller
                // in c.
                val cropPhoto = b as CropPhoto
                (c as CropController).onCropResult(cropPhoto)
                return
            }
        }
    }

    constructor(first: Any?, type: Int, second: Any?, flag: Boolean) {
        // This constructor reverses the other one: first goes to b and second to c.
        a = type
        b = first
        c = second
    }
}
