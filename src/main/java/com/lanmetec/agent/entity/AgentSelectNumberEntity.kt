/*
 * Wraps the "phoneNumbers" list for Gson and Parcelable use; a count is written first, then each
 * element through writeParcelable, and the constructor reads that many elements back.
 */
package com.lanmetec.agent.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanrivik.ralvolix.entity.PhoneNumber

data class AgentSelectNumberEntity(
    @SerializedName("phoneNumbers")
    var phoneNumbers: List<PhoneNumber> = ArrayList()


) : Parcelable {
    /**
     * readParcelable returns a nullable value, so the elements are collected as PhoneNumber? and
     * the list is cast unchecked to List<PhoneNumber>.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        arrayListOf<PhoneNumber?>().apply {
            val size = parcel.readInt()
            for(i in 1..size){
                // The class name stored by writeParcelable is resolved through this class loader.
                add(parcel.readParcelable(AgentSelectNumberEntity::class.java.classLoader))
            }
        } as List<PhoneNumber>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(phoneNumbers.size)
        phoneNumbers.forEach {
            parcel.writeParcelable(it,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentSelectNumberEntity> {
        override fun createFromParcel(parcel: Parcel): AgentSelectNumberEntity {
            return AgentSelectNumberEntity(parcel)
        }

        override fun newArray(size: Int): Array<AgentSelectNumberEntity?> {
            return arrayOfNulls(size)
        }
    }
}
