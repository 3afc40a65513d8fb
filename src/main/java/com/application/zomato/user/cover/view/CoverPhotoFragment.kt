/*
 * Shows a two-column grid of cover photos and lets the user save the selected one. The repository
 * is built in onViewCreated and handed to CoverPhotosViewModel through a factory, together with a
 * refresh listener that reloads photos. The view model supplies the adapter, selection, loading
 * and overlay state. The save button sends viewModel.selectedData to the repository. Its
 * saveLiveData is then watched: success returns the saved url to the host activity and finishes
 * it, and an error shows a toast.
 */
package com.application.zomato.user.cover.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.G
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.R
import com.application.zomato.app.RequestWrapper
import com.application.zomato.brandreferral.view.CallbackObserver
import com.application.zomato.databinding.FragmentCoverPhotoBinding
import com.application.zomato.user.cover.model.CoverPhotosRepository
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LifecycleObserverUtils

/**
 * The cover photo picker: the photos from the server in a grid; a tap marks one, and save sends the marked one
 * and closes the page with its url ([EXTRA_COVER_URL]).
 */
class CoverPhotoFragment : Fragment(), CoverPhotosViewModel.RefreshListener {

    lateinit var binding: FragmentCoverPhotoBinding
    lateinit var viewModel: CoverPhotosViewModel
    private lateinit var repository: CoverPhotosRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoverPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The service comes from RequestWrapper, and the view model's factory below reuses the
        // same repository.
        repository = CoverPhotosRepository(RequestWrapper.createService(CoverPhotosRepository.CoverPhotosService::class.java))
        val repo = repository
        // Scoped to this fragment, so the factory runs only when no CoverPhotosViewModel is held
        // for it yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CoverPhotosViewModel(repo, object : CoverPhotosViewModel.RefreshListener {
                override fun refresh() = repo.loadCoverPhotos()
            }) as T
        })[CoverPhotosViewModel::class.java]
        binding.rvCoverPhotos.layoutManager = GridLayoutManager(context, 2)
        binding.rvCoverPhotos.adapter = viewModel.getAdapter()
        val owner = viewLifecycleOwner
        // The empty observer keeps mappedLiveData active for the view's lifetime. A LiveData
        // derived from other sources follows them only while it has an active observer.
        viewModel.mappedLiveData.observe(owner) {}
        // Each overlay value gets its refresh click listener here. This observer is added before
        // the CallbackObserver on the next line.
        viewModel.overlayLiveData.observe(owner) { it.ncvRefreshClickListener = G(viewModel, 17) }
        LifecycleObserverUtils.observe(viewModel.overlayLiveData, owner, CallbackObserver(this, 10))
        // true selects overlay type 2 and false type 0.
        viewModel.loadingLiveData.observe(owner) { binding.nitroLoadingOverlay.setOverlayType(if (it) 2 else 0) }
        // The save button follows whether a photo is selected, but onSaved overrides it while a
        // save is loading.
        viewModel.selectionLiveData.observe(owner) { binding.saveButton.isEnabled = it }
        binding.saveButton.setOnClickListener { repository.saveCoverPhoto(viewModel.selectedData) }
        // Observed with the view's lifecycle, so a result that arrives after the view is destroyed
        // is not handled.
        repository.saveLiveData.observe(owner) { onSaved(it) }
    }

    private fun onSaved(result: Resource<CoverPhotosRepository.SaveCoverPhotoResponse>) {
        // Disabled while a save is in flight to prevent a second request. It is re-enabled for
        // both success and error.
        binding.saveButton.isEnabled = !result.isLoading
        when (result.status) {
            // Nothing happens if the fragment is no longer attached. The url extra may be null
            // when the server's reply had none.
            Resource.Status.SUCCESS -> activity?.run {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_COVER_URL, result.data?.url))
                finish()
            }
            Resource.Status.ERROR -> Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show()
            Resource.Status.LOADING -> Unit
        }
    }

    override fun refresh() = repository.loadCoverPhotos()

    companion object {
        const val EXTRA_COVER_URL = "cover_photo_url"
    }
}
