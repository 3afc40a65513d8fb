package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The offer snippet of the order tracking page. */
class CrystalOfferSnippetVH(itemView: View) : RecyclerView.ViewHolder(itemView)
