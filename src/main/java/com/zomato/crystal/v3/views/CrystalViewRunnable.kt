package com.zomato.crystal.v3.views

/**
 * A step of the V3 tracking page run later on [fragment]; [step] 2 scrolls the sheet to its mast head.
 */
class CrystalViewRunnable(val fragment: CrystalFragmentV3, val step: Int) : Runnable {
    override fun run() {
        if (step == 2 && fragment.isAdded) {
            fragment.nestedScrollView?.smoothScrollTo(0, fragment.viewModel?.mastHeadScrollOffset ?: 0)
        }
    }
}
