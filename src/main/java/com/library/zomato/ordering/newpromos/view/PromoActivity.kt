/*
 * Hosts PromoFragmentV2 as the whole screen, handing it the cart model that newIntent put in the
 * intent. It serves as the fragment's InterfaceProvider by returning itself for any interface it
 * implements. It logs errors through CrashLogger and closes on onError. retry reaches the hosted
 * fragment by its tag and reloads its vouchers.
 */
package com.library.zomato.ordering.newpromos.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.utils.ErrorLogger
import com.zomato.android.zcommons.baseClasses.InterfaceProvider
import com.zomato.commons.logging.CrashLogger

/**
 * The promo page of a cart ([EXTRA_INIT_MODEL]); its result holds the code applied to the cart
 * ([EXTRA_PROMO_CODE]).
 */
class PromoActivity : AppCompatActivity(), InterfaceProvider, ErrorLogger {

    /**
     * Null before the fragment has been added, or if the tag holds some other fragment type.
     */
    val promoFragment: PromoFragmentV2?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PromoFragmentV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            // The argument key matches EXTRA_INIT_MODEL's value, and the model is read back as a
            // Serializable.
            val fragment = PromoFragmentV2().apply { arguments = bundleOf("init_model" to intent.getSerializableExtra(EXTRA_INIT_MODEL)) }
            // commitNow makes the fragment findable through promoFragment as soon as onCreate
            // returns.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, FRAGMENT_TAG).commitNow()
        }
    }

    /** Loads the page's vouchers again. */
    fun retry() {
        // Does nothing if there is no fragment or view model yet.
        promoFragment?.viewModel?.getPromosV2Data()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>, obj: Any?): T? {
        InterfaceProvider.Defaults.check(clazz)
        // Returns the activity itself only when it is an instance of the requested class, and null
        // otherwise.
        return if (clazz.isInstance(this)) this as T else null
    }

    /** The page can't work without its cart: it closes. */
    override fun onError(message: String) {
        CrashLogger.log(message)
        finish()
    }

    override fun logMessage(message: String) {
        CrashLogger.log(message)
    }

    companion object {
        const val EXTRA_INIT_MODEL = "init_model"
        const val EXTRA_PROMO_CODE = "promo_code"
        private const val FRAGMENT_TAG = "promo"

        @JvmStatic
        fun newIntent(context: Context, model: PromoActivityIntentModel): Intent =
            Intent(context, PromoActivity::class.java).putExtra(EXTRA_INIT_MODEL, model)
    }
}
