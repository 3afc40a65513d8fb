package com.zomato.library.locations.share

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo

/**
 * Saves an address that someone shared with the user (its fields come as the intent's extras).
 */
class SaveSharedAddressActivity : AppCompatActivity() {

    inner class Presenter {
        private val repo = SaveAddressRepo()

        fun onCloseButtonClicked() {
            finish()
        }

        fun onSaveAddrButtonClicked() {
            val extras = intent.extras ?: return
            repo.saveAddress(extras.keySet().associateWith { extras.get(it).toString() })
            finish()
        }
    }

    val presenter = Presenter()

    /** The shimmer shown while the address loads. */
    class Binding(val root: FrameLayout, val shimmerView: View)

    var binding: Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shimmer = View(this).apply { visibility = View.GONE }
        binding = Binding(FrameLayout(this).apply { addView(shimmer) }, shimmer).also { setContentView(it.root) }
    }
}
