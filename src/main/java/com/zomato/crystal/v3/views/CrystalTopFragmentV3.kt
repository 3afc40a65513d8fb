package com.zomato.crystal.v3.views

import com.zomato.crystal.view.CrystalTopFragmentV2

/** The V3 tracking page's map with its offers. */
class CrystalTopFragmentV3 : CrystalTopFragmentV2() {
    override val offersTask = 2
}
