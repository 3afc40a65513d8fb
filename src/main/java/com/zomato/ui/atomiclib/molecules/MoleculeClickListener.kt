package com.zomato.ui.atomiclib.molecules

import android.view.View
import com.zomato.ui.lib.molecules.AudioFab

/**
 * A click inside a molecule view; [kind] selects what runs against [target].
 */
class MoleculeClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                val fab = target as AudioFab
                fab.interaction?.onAudioFabClicked(fab.state)
            }
        }
    }
}
