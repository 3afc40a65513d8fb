/*
 * Holds a coordinate that can be read from JSON through Gson, passed as a Parcelable or as
 * Serializable, and turned into the Maps LatLng.
 */
package com.zomato.commons

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A latitude and longitude pair.
 */
data class ZLatLng(
    @Expose @SerializedName("latitude") val latitude: Double = 0.0,
    @Expose @SerializedName("longitude") val longitude: Double = 0.0,
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    fun toLatLng(): LatLng = LatLng(latitude, longitude)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZLatLng> = object : Parcelable.Creator<ZLatLng> {
            // Reads back in the order writeToParcel wrote, latitude then longitude; changing the
            // order on one side only would swap the coordinates.
            override fun createFromParcel(source: Parcel): ZLatLng = ZLatLng(source.readDouble(), source.readDouble())

            override fun newArray(size: Int): Array<ZLatLng?> = arrayOfNulls(size)
        }
    }
}
