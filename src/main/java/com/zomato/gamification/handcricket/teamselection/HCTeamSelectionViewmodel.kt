package com.zomato.gamification.handcricket.teamselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.lifecycle.Transformations

/** The answer to submitting a team: the action to run next. */
class TeamSubmissionResponse(val nextAction: String?)

/**
 * Team selection of hand cricket: the submission's answer, or the error to show.
 */
class HCTeamSelectionViewmodel : ViewModel() {
    val submissionLD = MutableLiveData<NetworkResource<TeamSubmissionResponse>>()
    val errorMessageLD = MutableLiveData<String?>()

    /** The submission's answer, null on failure. */
    val submissionResponseLD: LiveData<Any?> = Transformations.map(submissionLD, CallbackDispatcher(this, 21))
}
