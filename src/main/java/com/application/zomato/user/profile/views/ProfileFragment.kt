package com.application.zomato.user.profile.views

import androidx.fragment.app.Fragment

/**
 * The user's profile page.
 */
class ProfileFragment : Fragment()
