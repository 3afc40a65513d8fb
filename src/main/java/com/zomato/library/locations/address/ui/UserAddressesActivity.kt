package com.zomato.library.locations.address.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.library.locations.address.activity.AddressFormActivity

/**
 * The saved addresses page: [items] drawn by [adapter]. The addresses are fetched when it opens, and again from
 * its no-data view's retry.
 */
class UserAddressesActivity : AppCompatActivity() {
    val items: MutableList<Any> = mutableListOf()
    lateinit var adapter: RecyclerView.Adapter<*>

    /** The addresses shown, one of which a tap selects. */
    val addressManager = UserAddressManager()

    /** Each fetch of the addresses asked for. */
    val fetchRequestLD = MutableLiveData<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_addresses)
        val retry = CallbackDispatcher(this, 23)
        findViewById<View>(R.id.orders_no_data_container).setOnClickListener { retry.onClick(it) }
        findViewById<View>(R.id.user_addresses_add).setOnClickListener(ClickDispatcher(this, 18))
        fetchAddresses()
    }

    /** The page's action button: a new address. */
    fun onActionButtonClicked() {
        startActivity(Intent(this, AddressFormActivity::class.java))
    }

    fun fetchAddresses() {
        fetchRequestLD.value = Unit
    }
}
