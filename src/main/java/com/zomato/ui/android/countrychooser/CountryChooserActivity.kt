package com.zomato.ui.android.countrychooser

import androidx.appcompat.app.AppCompatActivity

/**
 * Picks the country of a phone number.
 */
class CountryChooserActivity : AppCompatActivity()
