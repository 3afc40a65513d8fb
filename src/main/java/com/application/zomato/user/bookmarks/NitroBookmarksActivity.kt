package com.application.zomato.user.bookmarks

import androidx.appcompat.app.AppCompatActivity

/**
 * The user's bookmarked restaurants.
 */
class NitroBookmarksActivity : AppCompatActivity()
