/*
 * Builds a row of save and cancel buttons over a hidden shimmer, and watches the save repository's
 * two LiveData. The save button's click goes through SnippetClickDispatcher, while the inner
 * Presenter holds the repository and turns the intent's extras into fields for the save call. The
 * loading state is mapped to a boolean for an ActionObserver, and a SUCCESS on the saved address
 * closes the screen.
 */
package com.zomato.library.locations.share

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.map
import com.application.zomato.R
import com.library.zomato.ordering.review.ActionObserver
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.library.locations.address.snippets.locationsnippettype2.SnippetClickDispatcher
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * Saves an address that someone shared with the user (its fields come as the intent's extras); the
 * screen closes once the server has saved it.
 */
class SaveSharedAddressActivity : AppCompatActivity() {

    /**
     * Inner, so it can read the activity's intent and call finish on it.
     */
    inner class Presenter {
        val repo = SaveAddressRepo()

        fun onCloseButtonClicked() {
            finish()
        }

        fun onSaveAddrButtonClicked() {
            val extras = intent.extras ?: return
            // Each extra key maps to its value's string form; for example, an Int extra 560001 is
            // sent as "560001". An intent without extras sends nothing.
            repo.saveAddress(extras.keySet().associateWith { extras.get(it).toString() })
        }
    }

    /**
     * Made when the activity object is made, so its repository exists before onCreate observes it.
     */
    val presenter = Presenter()

    /** The shimmer shown while the address saves. */
    class Binding(val root: FrameLayout, val shimmerView: View)

    var binding: Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shimmer = ShimmerView(this).apply { visibility = View.GONE }
        fun button(text: Int, listener: View.OnClickListener) = Button(this).apply {
            setText(text)
            setOnClickListener(listener)
        }
        val buttons = LinearLayout(this).apply {
            addView(button(R.string.address_form_save, SnippetClickDispatcher(this@SaveSharedAddressActivity, SnippetClickDispatcher.TYPE_SAVE_SHARED_ADDRESS_ACTIVITY_SAVE_ADDRESS_BUTTON)))
            addView(button(R.string.address_form_cancel, ClickDispatcher(this@SaveSharedAddressActivity, 22)))
        }
        // The shimmer is added after the buttons, so it is drawn above them in the FrameLayout
        // when visible.
        binding = Binding(FrameLayout(this).apply { addView(buttons); addView(shimmer) }, shimmer).also { setContentView(it.root) }
        // True only while the state is LOADING, and false for every other state.
        presenter.repo.loadStateLiveData.map { it == LoadState.LOADING }.observe(this, ActionObserver(this, 15))
        // Other statuses keep the screen open.
        presenter.repo.savedAddressLiveData.observe(this) { if (it.status == Resource.Status.SUCCESS) finish() }
    }
}
