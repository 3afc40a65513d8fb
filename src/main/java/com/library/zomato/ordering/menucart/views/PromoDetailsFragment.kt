package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * The details of a promo of the menu.
 */
class PromoDetailsFragment : Fragment() {

    /** The promo to show. */
    class InitModel : Serializable
}
