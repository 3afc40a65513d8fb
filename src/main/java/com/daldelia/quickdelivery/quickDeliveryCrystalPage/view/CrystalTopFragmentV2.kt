/*
 * Top fragment of the tracking page. It shares the activity's CrystalViewModel and runs each
 * action posted to that model's actionLD through ActionItemResolver. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModel
import com.google.android.exoplayer2.source.rtsp.k_2
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener

/** The top of the order tracking page; a tapped action of its snippets ([actionItemListener]) is run by the page. */
class CrystalTopFragmentV2 : Fragment() {

    @JvmField
    var viewModel: CrystalViewModel? = null

    val actionItemListener: ActionItemListener = ViewCallbackAdapter(this, ACTION_VARIANT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments in the same activity get this same instance
        // and its actions.
        viewModel = ViewModelProvider(requireActivity())[CrystalViewModel::class.java]
    }

    private var _binding: CrystalTopFragmentBinding? = null

    /**
     * Null before onCreateView and after onDestroyView.
     */
    fun getBinding(): CrystalTopFragmentBinding? = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CrystalTopFragmentBinding.inflate(inflater, container, false)
        _binding = binding
        binding.root.listener = k_2(this, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so observation stops with the view; SingleLiveEvent
        // delivers each action once. activity may be null here.
        viewModel?.actionLD?.observe(viewLifecycleOwner) { ActionItemResolver.resolve(it, activity) }
    }

    override fun onDestroyView() {
        // Dropped here so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ACTION_VARIANT = 3
    }
}
