package com.zomato.library.locations.newuser.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Asks a new user for a location.
 */
class NewUserLocationActivity : AppCompatActivity()
