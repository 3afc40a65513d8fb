package com.library.zomato.ordering.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.routers.SwitchTaskRunnable
import com.application.zomato.zomatoPayV3.view.DispatchRunnable
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.library.zomato.ordering.databinding.FragmentLeaderBoardBinding
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The leaderboard page; userHeaderHeight and bottomContainerHeight are the measured heights of the
 * user's header and of its bottom container (0 until measured).
 */
class LeaderBoardFragment : Fragment() {

    var binding: FragmentLeaderBoardBinding? = null

    var userHeaderHeight = 0f

    var bottomContainerHeight = 0f

    private var bottomHeaderData: LBBottomHeaderData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentLeaderBoardBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /**
     * Shows the tag of the user's row; once laid out, the tag gets its rounded background in the
     * tag's colour and the bottom container's height is measured.
     */
    fun setBottomHeaderData(data: LBBottomHeaderData?) {
        bottomHeaderData = data
        binding?.llUserInfo?.llBottomContainer?.root?.setOnClickListener(SwitchClickListener(2, data, this))
        val tagView = binding?.llUserInfo?.ivUserTag ?: return
        val tagText = data?.container2?.topLeftTag?.tagText?.text
        tagView.text = tagText
        tagView.visibility = if (tagText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tagView.post(SwitchTaskRunnable(25, this, data))
        tagView.post(DispatchRunnable(this, 28))
    }

    /** Shows the user's row again from the data it was last given. */
    fun refreshData() {
        setBottomHeaderData(bottomHeaderData)
    }

    /** Flips the checkbox of the user's row. */
    fun onCheckBoxClicked() {
        val checkBox = bottomHeaderData?.container3?.checkBoxdata ?: return
        checkBox.setChecked(!checkBox.isChecked())
    }

    fun handleActionItem(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
