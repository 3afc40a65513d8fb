package com.zomato.crystal.v3.views

import com.zomato.crystal.view.CrystalMapFragment

/** The V3 tracking page's map. */
class CrystalMapFragmentV3 : CrystalMapFragment() {
    override val cameraIdleTask = 1
}
