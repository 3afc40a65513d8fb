package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** A click on a view that runs its item's action. */
interface ActionClickListener : View.OnClickListener
