/*
 * Reads an InitModel that was serialized into the fragment arguments under "init_model" and takes
 * the location to show from its starter config. It builds a vertical layout in code: a title, a
 * subtitle and a confirm button. Confirming writes that location into the activity-scoped
 * LocationSearchDataModel and finishes the activity.
 */
package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.model.LocationSearchDataModel
import java.io.Serializable

/**
 * Shows the location the user picked (its title and line under it) with a button that makes it the screen's result.
 */
class ConfirmLocationFragment : BaseLocationFragment() {

    /**
     * Serializable so it can travel in the arguments Bundle. Of its fields, only starterConfig is
     * read in this class.
     */
    data class InitModel(
        val starterConfig: LocationSearchActivityStarterConfig,
        val isAddressFlow: Boolean,
        val locationType: String? = null,
        val entityType: String? = null,
        val showSavedAddresses: Boolean = true,
        val confirmUserDismissOnAddAddress: Boolean = false
    ) : Serializable

    /**
     * Read fresh on every access. It is null when there are no arguments, when the key is absent
     * or when the stored value is not an InitModel, and location is then null too.
     */
    private val initModel: InitModel?
        get() = arguments?.getSerializable("init_model") as? InitModel

    /** The location shown: the map's, else the one the search started from. */
    val location: ZomatoLocation?
        get() = initModel?.starterConfig?.let { it.mapConfig?.zomatoLocation ?: it.currentLocation }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Captured once so both texts come from one read. When it is null both texts are empty,
        // but the button is still shown.
        val location = location
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                id = R.id.location_title
                // Falls back to displayTitle only when entityTitle is null. An empty entityTitle
                // is kept as it is.
                text = location?.entityTitle ?: location?.displayTitle
            })
            addView(TextView(context).apply {
                id = R.id.location_subtitle
                text = location?.displaySubtitle
            })
            addView(Button(context).apply {
                setText(R.string.location_confirm)
                setOnClickListener { confirm() }
            })
        }
    }

    /** The shown location becomes the screen's result, and the screen closes. */
    fun confirm() {
        // When the fragment is detached, nothing is published and nothing closes.
        val activity = activity ?: return
        // A provider keyed on the activity returns the instance the activity's other fragments
        // share. The location is read again here rather than reusing the value the views were
        // built from.
        ViewModelProvider(activity)[LocationSearchDataModel::class.java].locationResult.value = location
        activity.finish()
    }
}
