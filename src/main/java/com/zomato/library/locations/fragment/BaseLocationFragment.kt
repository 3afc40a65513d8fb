package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment

/**
 * A step of the location screens, shown in one of LocationSearchActivity's containers.
 */
open class BaseLocationFragment : Fragment()
