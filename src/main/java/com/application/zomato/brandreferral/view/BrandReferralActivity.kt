/*
 * A screen built in code that shows the code passed in EXTRA_REFERRAL_CODE with a copy button. The
 * view model puts the code on the clipboard and posts a message to toastLD, which the activity
 * observes.
 */
package com.application.zomato.brandreferral.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.lifecycle.LifecycleObserverUtils

/**
 * Shows the user's referral code for a brand; copying it confirms with a toast.
 */
class BrandReferralActivity : AppCompatActivity() {

    class BrandReferralViewModel : ViewModel() {
        val toastLD = MutableLiveData<String>()

        fun copyCode(context: Context, code: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is fixed, and the clip text is exactly the code as shown.
            clipboard.setPrimaryClip(ClipData.newPlainText("referral_code", code))
            // setValue needs the main thread, which holds here because copyCode runs from the
            // button's click listener.
            toastLD.value = context.getString(R.string.referral_code_copied, code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[BrandReferralViewModel::class.java]
        // A missing extra gives an empty code, which is still shown and copied.
        val code = intent.getStringExtra(EXTRA_REFERRAL_CODE).orEmpty()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = code })
            addView(Button(context).apply {
                setText(R.string.copy_code)
                setOnClickListener { viewModel.copyCode(context, code) }
            })
        })
        LifecycleObserverUtils.observe(viewModel.toastLD, this, CallbackObserver(this, 0))
    }

    companion object {
        const val EXTRA_REFERRAL_CODE = "referral_code"
    }
}
