/*
 * Previews photos passed in the intent: a sideways list of photos with an action button drawn over
 * it, built in code. Its view model is made from the extras the first time onCreate reads it.
 * onCreate then subscribes to the view model's button text and current position and sets the
 * button's click listener.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.library.zomato.ordering.review.ActionObserver
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.library.locations.fragment.ClickDispatchListener

/**
 * Previews the photos in its extras before they are used; its button takes them on.
 */
class MediaPreviewActivity : AppCompatActivity(), MediaPreviewView {

    /**
     * The view model gets this activity as its MediaPreviewView, and reaches the screen through
     * this property.
     */
    override val activity: Activity
        get() = this

    class Binding(val root: FrameLayout, val actionButton: ZButtonWithLoader, val recyclerView: RecyclerView)

    val binding: Binding by lazy {
        val button = ZButtonWithLoader(this)
        /**
         * The list scrolls sideways, left to right, in list order.
         */
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@MediaPreviewActivity, LinearLayoutManager.HORIZONTAL, false) }
        /**
         * The list is added before the button, and FrameLayout draws later children on top, so the
         * button sits above the list.
         */
        Binding(FrameLayout(this).apply { addView(list); addView(button) }, button, list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding.root builds the lazy binding here, and every later read gets the same
        // views.
        setContentView(binding.root)
        viewModel.buttonText.observe(this, ActionObserver(this, 16))
        binding.actionButton.button.setOnClickListener(ClickDispatchListener(this, 8))
        viewModel.currentPosition.observe(this, DispatchingObserver(this, 21))
    }

    val viewModel: MediaPreviewViewModel by lazy {
        // Built lazily, on first use in onCreate, once the intent is set; if there are no extras,
        // an empty Bundle is used.
        val extras = intent.extras ?: Bundle()
        // A missing or wrong-typed "photos" extra gives an empty list, so the button reads "Use 0
        // photos"; a missing "source" gives null.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        MediaPreviewViewModel(
            extras.getSerializable("source") as? SelectMediaSource,
            extras,
            this,
            MediaPreviewViewModel.PhotoModel((extras.getSerializable("photos") as? ArrayList<Photo>) ?: ArrayList()),
        )
    }
}
