/*
 * Runs one small action on target, with kind choosing both the action and the type target is cast
 * to. Kinds 0 through 8 each have their own branch, and any other value sets password masking on a
 * text input field. target is cast without checks, so every caller must pair a kind with an object
 * of the matching type.
 */
package androidx.camera.core.impl.utils.futures

import android.text.method.PasswordTransformationMethod
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.activities.addplace.AddPlaceActivity
import com.application.zomato.settings.generic.activities.ResultDialogListFragmentActivity
import com.google.android.gms.common.api.internal.GuardedApiClient
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewStyleUtils
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2Type9ResCard
import io.grpc.internal.GrpcCallbackHolder

class DispatchRunnable : Runnable {
    // Selects which task run() performs on target
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val future = this.target as ListFuture<*>
                // Clears both fields, so the future no longer holds its collected values or its
                // input futures.
                future.mValues = null
                future.mFutures = null
            }
            1 -> {
                val activity = this.target as AddPlaceActivity
                // The progress dialog is dismissed before finish() is called on the activity.
                activity.progressDialog.dismiss()
                activity.finish()
            }
            2 -> (this.target as ResultDialogListFragmentActivity).handleResult()
            3 -> {
                val radius: Float = ResourceUtils.getDimension(R.dimen.dimen_16)
                ViewStyleUtils.setCornerRadius(this.target as FrameLayout, radius)
            }
            4 -> (this.target as Function0<*>).invoke()
            5 -> {
                val client = this.target as GuardedApiClient
                // refreshState runs while holding the client's lock, and the finally block
                // releases the lock even if refreshState throws.
                client.lock.lock()
                try {
                    GuardedApiClient.refreshState(client)
                } finally {
                    client.lock.unlock()
                }
            }
            6 -> {
                val snippet = this.target as CrystalVideoSnippetType1
                // A null progress callback is skipped, but the loop below still continues.
                val runnable: Runnable? = snippet.progressUpdateRunnable
                if (runnable != null) {
                    runnable.run()
                }
                // Reposts this same runnable after each update. It therefore repeats every
                // UPDATE_PLAYBACK_INFO_DELAY ms for as long as videoProgressHandler keeps it
                // queued.
                snippet.videoProgressHandler.postDelayed(this, snippet.UPDATE_PLAYBACK_INFO_DELAY)
            }
            7 -> (this.target as V2Type9ResCard).animator.start()
            8 -> (this.target as GrpcCallbackHolder).listener.onReady()
            else -> (this.target as ZTextInputField).editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }
}
