package com.zomato.android.zcommons.baseinterface

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's pages. */
open class BaseActivity : AppCompatActivity()
