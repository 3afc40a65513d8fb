/*
 * Hosts HCGamePlayFragment in a container built in code. The fragment is added only on first
 * creation, so a recreated activity keeps the fragment the fragment manager restores.
 */
package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.application.zomato.R

/**
 * The hand cricket game of the "game_id" extra.
 */
class HCGamePlayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.hand_cricket_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.hand_cricket_container, HCGamePlayFragment().apply {
                    // The game_id extra is passed on as is; a missing extra gives null, and the
                    // fragment then builds no server game.
                    arguments = bundleOf(HCGamePlayFragment.KEY_GAME_ID to intent.getStringExtra(HCGamePlayFragment.KEY_GAME_ID))
                })
                .commit()
        }
    }
}
