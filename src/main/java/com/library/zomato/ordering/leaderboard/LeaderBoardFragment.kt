package com.library.zomato.ordering.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.databinding.FragmentLeaderBoardBinding

/**
 * The leaderboard page; userHeaderHeight is the measured height of the user's header (0 until
 * measured).
 */
class LeaderBoardFragment : Fragment() {

    var binding: FragmentLeaderBoardBinding? = null

    var userHeaderHeight = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentLeaderBoardBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
