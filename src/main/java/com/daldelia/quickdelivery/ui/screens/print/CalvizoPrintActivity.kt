package com.daldelia.quickdelivery.ui.screens.print

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment

/**
 * The print screens: the preview of the file named in the intent.
 */
class CalvizoPrintActivity : AppCompatActivity() {

    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(containerId)

    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        val fileId = intent.getStringExtra(EXTRA_FILE_ID)
        if (savedInstanceState == null && fileId != null) {
            supportFragmentManager.beginTransaction().add(containerId, CalvizoPrintPreviewFragment.newInstance(fileId)).commitNow()
        }
    }

    companion object {
        const val EXTRA_FILE_ID = "file_id"
    }
}
