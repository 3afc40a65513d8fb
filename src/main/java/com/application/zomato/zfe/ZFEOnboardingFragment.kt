/*
 * Builds the onboarding view in code from the MealPlanInfoCenterViewData that newInstance puts in
 * the arguments: a title and, if present, a button wired to ClickActionListener. onAttach takes
 * the host as actionListener when none was set. Once the view exists, a keyboard watcher is
 * registered. On a first creation with a username argument, the camera permission is requested and
 * its result goes to ZfeCallbackAdapter. onKeyboardToggled flips keyboardOpen and realigns
 * contentView.
 */
package com.application.zomato.zfe

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.login.ClickActionListener
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.zomato.android.zcommons.baseinterface.KeyboardListener
import com.pinelabs.KYCManager
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Onboarding of the meal plan: the centre block with its button, whose action the hosting screen
 * runs through [actionListener].
 */
class ZFEOnboardingFragment : Fragment() {

    interface ActionListener {
        fun handleClickAction(actionItemData: ActionItemData)
    }

    /**
     * A listener set before attach takes precedence; otherwise onAttach uses the host if it
     * implements ActionListener.
     */
    var actionListener: ActionListener? = null

    /** The centre block; it is padded above the keyboard while the keyboard is open. */
    @JvmField
    var contentView: View? = null

    /**
     * The flag is flipped on each toggle rather than read from the keyboard, so it stays right
     * only while open and close calls alternate, starting from closed.
     */
    private var keyboardOpen = false

    fun interface KycManagerProvider {
        fun a(context: Context): KYCManager?
    }

    /** Makes the Pine Labs KYC manager that runs the user's KYC. */
    var kycManagerProvider: KycManagerProvider? = KycManagerProvider { KYCManager(it) }

    /**
     * Both values are read from the arguments on each access and are null unless the caller put
     * those keys; newInstance puts neither.
     */
    val USERNAME: String? get() = arguments?.getString(ARG_USERNAME)
    val CKYC_UNIQUE_ID: String? get() = arguments?.getString(ARG_CKYC_UNIQUE_ID)

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. Any
     * result other than RESULT_OK, including a cancel, shows the toast.
     */
    val kycResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != android.app.Activity.RESULT_OK) {
            Toast.makeText(context, R.string.zfe_kyc_incomplete, Toast.LENGTH_SHORT).show()
        }
    }

    /** The KYC needs the camera: once it is allowed, the KYC starts; when it is refused, a dialog says why. */
    @Suppress("UNCHECKED_CAST")
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ZfeCallbackAdapter(this, CAMERA_PERMISSION) as ActivityResultCallback<Boolean>,
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (actionListener == null) actionListener = context as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("DEPRECATION")
        val centerViewData = arguments?.getSerializable(ARG_CENTER_VIEW) as? MealPlanInfoCenterViewData
        // also stores the layout in contentView before apply configures it, so onKeyboardToggled
        // realigns this same view.
        return LinearLayout(context).also { contentView = it }.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = centerViewData?.title?.text })
            centerViewData?.buttonData?.let { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener(ClickActionListener(11, centerViewData, this@ZFEOnboardingFragment))
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardListener.watch(view, ViewCallbackAdapter(this, KEYBOARD_VARIANT))
        // The permission is asked only on a first creation and only with a username, so a
        // recreated fragment does not ask again.
        if (savedInstanceState == null && USERNAME != null) cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onDestroyView() {
        // Once the field is cleared, onKeyboardToggled still flips the flag, but its cast finds no
        // view to realign.
        contentView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CENTER_VIEW = "center_view"
        private const val KEYBOARD_VARIANT = 1
        private const val CAMERA_PERMISSION = 0
        const val ARG_USERNAME = "username"
        const val ARG_CKYC_UNIQUE_ID = "ckyc_unique_id"

        /** The centre block moves to the top while the keyboard is open, and back to the centre once it closes. */
        @JvmStatic
        fun onKeyboardToggled(fragment: ZFEOnboardingFragment) {
            // E.g. starting from closed, the first call sets true and aligns to the top centre;
            // the second sets false and centres again.
            fragment.keyboardOpen = !fragment.keyboardOpen
            (fragment.contentView as? LinearLayout)?.gravity =
                if (fragment.keyboardOpen) Gravity.TOP or Gravity.CENTER_HORIZONTAL else Gravity.CENTER
        }

        @JvmStatic
        fun newInstance(centerViewData: MealPlanInfoCenterViewData): ZFEOnboardingFragment =
            ZFEOnboardingFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_CENTER_VIEW, centerViewData) }
            }
    }
}
