package com.zomato.android.zcommons.baseinterface

import android.view.View

/**
 * The click handler of a snippet's buttons.
 */
interface SnippetButtonHelper : View.OnClickListener
