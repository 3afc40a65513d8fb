package com.zomato.library.locations.fragment

import android.view.View
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * The prompt that asks the user to update the location.
 */
class UpdateLocationPromptFragment : Fragment() {

    /** The close button's row and the prompt's body, which make up its height. */
    lateinit var crossButtonContainer: View
    lateinit var constraintLayout: View

    /**
     * What the prompt shows.
     */
    class LocationPromptInitModel : Serializable
}
