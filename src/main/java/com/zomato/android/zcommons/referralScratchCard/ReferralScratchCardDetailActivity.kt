/*
 * An activity that adds nothing to AppCompatActivity and inherits all its behaviour.
 */
package com.zomato.android.zcommons.referralScratchCard

import androidx.appcompat.app.AppCompatActivity

class ReferralScratchCardDetailActivity : AppCompatActivity()
