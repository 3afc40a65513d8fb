package com.library.zomato.ordering.crystal.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3

/**
 * Sheet where the user picks a tip for the delivery partner; the footer holds the custom-amount
 * entry while it is open.
 */
class TipsCartBottomSheet : BottomSheetDialogFragment() {

    val tipsAdapter = UniversalAdapter(listOf(TipsSnippetViewRendererType3(null)))

    lateinit var footerContainer: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_tips_cart_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        footerContainer = view.findViewById(R.id.footer_container)
        view.findViewById<RecyclerView>(R.id.tips_cart_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tipsAdapter
        }
    }
}
