package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

class ParticipantInfoFragment : Fragment()
