package com.zomato.ui.atomiclib.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters.
 */
abstract class HelperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
