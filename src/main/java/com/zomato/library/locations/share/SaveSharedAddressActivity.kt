package com.zomato.library.locations.share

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
}
