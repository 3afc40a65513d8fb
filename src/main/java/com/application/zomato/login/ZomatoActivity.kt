package com.application.zomato.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.loginkit.helpers.GoogleLoginHelper

/**
 * The login screen: one button per login option. The sign-in services are not part of this
 * build, so every option ends "not signed in" and the screen answers RESULT_CANCELED.
 */
class ZomatoActivity : AppCompatActivity() {

    var googleLoginHelper: GoogleLoginHelper? = null

    /**
     * Set while a login is already running, so a second tap does not start another.
     */
    var isLoginBlocked: Boolean = false
        private set

    val source: String?
        get() = intent?.getStringExtra(EXTRA_SOURCE)

    private val loginViewModelInstance: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java].also { it.source = source }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        root.addView(TextView(this).apply {
            text = getString(R.string.login_title)
            textSize = 20f
            gravity = Gravity.CENTER
        })
        LOGIN_OPTIONS.forEach { option ->
            root.addView(Button(this).apply {
                text = option.text
                setOnClickListener(ClickActionListener(0, this@ZomatoActivity, option))
            })
        }
        setContentView(root)
        LifecycleObserverUtils.observe(getLoginViewModel().isLoggedInLD, this, CallbackObserver(this, 4))
    }

    fun getLoginViewModel(): LoginViewModel = loginViewModelInstance

    fun getTrackingMetadata(): String? = intent?.getStringExtra(EXTRA_TRACKING_METADATA)

    /**
     * Marks a login as started; a login already running blocks the next one.
     */
    fun prepareLogin() {
        isLoginBlocked = isLoginInProgress
        isLoginInProgress = true
    }

    fun loginWithFacebook() {
        onLoginUnavailable()
    }

    fun openLoginPage(view: View?) {
        onLoginUnavailable()
    }

    fun showMessage(message: String?) {
        if (message.isNullOrEmpty() || isFinishing) return
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private var isLoginInProgress = false

    private fun onLoginUnavailable() {
        isLoginInProgress = false
        val message = getString(R.string.login_not_available)
        LoginEvents.loginLiveData.value = LoginEvents.LoginEvent(false, message)
        showMessage(message)
    }

    /** A finished sign-in: success closes the screen with RESULT_OK, a failure is shown. */
    fun onLoginEvent(event: LoginEvents.LoginEvent) {
        isLoginInProgress = false
        if (event.isSuccess) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            showMessage(event.message)
        }
    }

    companion object {
        /**
         * Opens the login screen for [source].
         */
        @JvmStatic
        fun createLoginIntent(context: Context, source: String): Intent =
            Intent(context, ZomatoActivity::class.java).putExtra(EXTRA_SOURCE, source)

        const val EXTRA_SOURCE = "source"
        const val EXTRA_TRACKING_METADATA = "tracking_metadata"

        private val LOGIN_OPTIONS = listOf(
            LoginOptionButtonV2(type = "google", text = "Continue with Google", enabled = true),
            LoginOptionButtonV2(type = "facebook", text = "Continue with Facebook", enabled = true),
            LoginOptionButtonV2(type = "email", text = "Continue with Email", enabled = true),
        )
    }
}
