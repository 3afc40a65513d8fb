package com.library.zomato.ordering.postordercart.view

import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.postordercart.viewmodel.POCViewModel
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.ActionRunnable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The page after an order is placed; [fullPageConfettiView] celebrates it. */
class POCFragment : Fragment() {
    lateinit var fullPageConfettiView: ZLottieAnimationView

    lateinit var recyclerView: RecyclerView

    lateinit var footerContainer: View

    private val pocViewModel by lazy { ViewModelProvider(this)[POCViewModel::class.java] }

    fun getViewModel(): POCViewModel = pocViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pocViewModel.actionLD.observe(viewLifecycleOwner) { ActionItemResolver.resolve(it, activity) }
    }

    /** The footer's button: a tap is tracked and runs its action. */
    fun setFooterButton(data: ButtonData) {
        footerContainer.setOnClickListener(SwitchClickListener(29, this, data))
    }

    /** Tints the header as the app bar collapses, from [startColor] to [endColor]. */
    lateinit var headerContainerOverlay: View
    val argbEvaluator = ArgbEvaluator()
    var startColor: Int = Color.TRANSPARENT
    var endColor: Int = Color.WHITE

    private val adapter = UniversalAdapter(emptyList())

    /** The page's list adapter; [recyclerView] shows it. */
    fun getAdapter(): UniversalAdapter {
        if (::recyclerView.isInitialized && recyclerView.adapter !== adapter) recyclerView.adapter = adapter
        return adapter
    }

    /** Pads the list by the footer's height once the footer is measured. */
    fun onFooterLaidOut() {
        footerContainer.post(ActionRunnable(this, 12))
    }
}
