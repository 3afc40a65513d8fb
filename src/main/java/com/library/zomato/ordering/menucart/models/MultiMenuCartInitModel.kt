/*
 * Carries a per-restaurant map of cart models across a Parcel by writing the whole map as one
 * Serializable. The map and each MenuCartInitModel in it therefore go through Java serialization.
 */
package com.library.zomato.ordering.menucart.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The menus' cart models of a cart that spans restaurants, by restaurant id.
 */
class MultiMenuCartInitModel(val menuCartInitModelMap: HashMap<String, MenuCartInitModel>? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(menuCartInitModelMap)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiMenuCartInitModel> {
            // A null map, or anything read back that is not a HashMap, gives a model with a null
            // map.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(source: Parcel) =
                MultiMenuCartInitModel(source.readSerializable() as? HashMap<String, MenuCartInitModel>)

            override fun newArray(size: Int): Array<MultiMenuCartInitModel?> = arrayOfNulls(size)
        }
    }
}
