package com.application.zomato.tabbed.home

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows the picture-in-picture video of the home page in the floating pip container, while the
 * screen is resumed and the page sent one.
 */
class HomePipLifecycleObserver(
    val activity: HomeActivity,
    private val homeViewModel: HomeViewModel? = null,
) : DefaultLifecycleObserver {

    enum class PIPCollapseStatus {
        BACK_BUTTON,
        USER_ACTION,
    }

    enum class PIPDismissStatus {
        TEMPORARY,
        PERMANENT,
    }

    fun interface PipDataProvider {
        fun getPipFloatingViewData(): PipFloatingViewData?
    }

    /**
     * Opens the sub tab the video belongs to, once the pip is expanded again.
     */
    class OnCurrentSubTabSelectedCallback(private val observer: HomePipLifecycleObserver) {
        fun onSubTabSelected() {
            val trackId = observer.pipDataProvider.getPipFloatingViewData()?.subTabTrackId ?: return
            observer.activity.openSubTab(observer.activity.getCurrentTabId(), trackId)
        }
    }

    val pipDataProvider = PipDataProvider {
        (homeViewModel ?: activity.viewModel).homeDataLiveData.value?.pipFloatingViewData
    }

    val pipView: ZFloatingVideoView
        get() = activity.binding.floatingPipContainer

    /**
     * True while the pip is on screen, expanded or collapsed.
     */
    var mode: Boolean = false
        private set

    var isSnippetCollapsed: Boolean = false
        private set

    private var isEnabled = true

    fun isPipActive(): Boolean = mode && isEnabled && pipDataProvider.getPipFloatingViewData() != null

    /**
     * Shrinks the expanded pip to its button. Returns true when it was expanded.
     */
    fun collapsePip(status: PIPCollapseStatus): Boolean {
        if (!mode || isSnippetCollapsed) return false
        isSnippetCollapsed = true
        pipView.setCollapsed(true)
        HomeTracker.trackEvent("home_pip_collapsed", status.name)
        return true
    }

    fun setPipVisible(visible: Boolean) {
        pipView.visibility = if (visible && isPipActive()) View.VISIBLE else View.GONE
    }

    fun setPipEnabled(enabled: Boolean) {
        isEnabled = enabled
        setPipVisible(enabled)
    }

    /**
     * Hides the pip. A TEMPORARY hide keeps it for the next page that shows it; PERMANENT ends it.
     */
    fun hideCollapsedFabPip(view: ZFloatingVideoView, onHidden: (() -> Unit)?, status: PIPDismissStatus) {
        view.visibility = View.GONE
        if (status == PIPDismissStatus.PERMANENT) {
            mode = false
            isSnippetCollapsed = false
        }
        onHidden?.invoke()
    }

    /**
     * Expands the pip again and opens the video's sub tab.
     */
    fun selectVideoSubTab(view: ZFloatingVideoView, callback: OnCurrentSubTabSelectedCallback, animate: Boolean) {
        isSnippetCollapsed = false
        view.setCollapsed(false)
        view.visibility = View.VISIBLE
        if (animate) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(ANIMATION_DURATION_MS).start()
        }
        callback.onSubTabSelected()
    }

    override fun onResume(owner: LifecycleOwner) {
        val data = pipDataProvider.getPipFloatingViewData() ?: return
        mode = true
        pipView.setData(data)
        setPipVisible(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        pipView.visibility = View.GONE
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mode = false
        isSnippetCollapsed = false
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 200L
    }
}
