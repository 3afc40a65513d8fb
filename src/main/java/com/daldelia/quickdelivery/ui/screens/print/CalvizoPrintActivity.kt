/*
 * Hosts a single print fragment in a FrameLayout whose id is generated once and kept across
 * recreation. On a fresh start it adds the preview for the file id in EXTRA_FILE_ID, or the
 * landing page when the intent has none. On recreation the fragment manager restores whatever was
 * there. pickFile starts the system content picker, whose result goes to the ZfeCallbackAdapter
 * callback.
 */
package com.daldelia.quickdelivery.ui.screens.print

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.zfe.ZfeCallbackAdapter
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment

/**
 * The print screens: the landing page that picks a file, or the preview of the file named in the intent.
 */
class CalvizoPrintActivity : AppCompatActivity() {

    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(containerId)

    /**
     * Generated at construction, then replaced in onCreate by the saved id, so restored fragments
     * find a container with their old id.
     */
    private var containerId = View.generateViewId()

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity is started.
     */
    @Suppress("UNCHECKED_CAST")
    private val filePicker = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ZfeCallbackAdapter(this, PICK_FILE) as ActivityResultCallback<Uri?>,
    )

    fun pickFile() {
        filePicker.launch("*/*")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so the container already carries the
        // saved id when the restored fragments look for it.
        savedInstanceState?.let { containerId = it.getInt(STATE_CONTAINER_ID, containerId) }
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        val fileId = intent.getStringExtra(EXTRA_FILE_ID)
        if (savedInstanceState == null && fileId != null) {
            // commitNow adds the fragment synchronously, so currentFragment returns it as soon as
            // onCreate ends.
            supportFragmentManager.beginTransaction().add(containerId, CalvizoPrintPreviewFragment.newInstance(fileId)).commitNow()
        } else if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(containerId, CalvizoPrintLandingPageFragment()).commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CONTAINER_ID, containerId)
    }

    companion object {
        const val EXTRA_FILE_ID = "file_id"
        private const val PICK_FILE = 2
        private const val STATE_CONTAINER_ID = "container_id"
    }
}
