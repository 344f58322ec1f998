/*
 * Holds the parameters for joining a room and carries them between Android components as a
 * Parcelable. The Parcel constructor rebuilds an instance by reading fields in exactly the order
 * writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.braneria.webrtc.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 房间环境参数实体类
 *
 */
data class LLJoinParamsModel(
    var userRole: Int,
    var roomName: String? = null,
    var exportId: Long? = null,
    var isReconnect: Int,
    var reservationId: Long,
    var bespeakDate: String? = null,
    var name: String? = null,
    var rtcModel: LLTokenModel? = null
) : Parcelable {
    /**
     * Reads must match the write order and types one for one; one mismatch shifts every later
     * field.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readInt(),
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readParcelable<LLTokenModel>(LLTokenModel::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(userRole)
        writeString(roomName)
        // writeValue stores a type tag, so a null exportId survives and readValue restores it as
        // Long?.
        writeValue(exportId)
        writeInt(isReconnect)
        writeLong(reservationId)
        writeString(bespeakDate)
        writeString(name)
        writeParcelable(rtcModel, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LLJoinParamsModel> = object : Parcelable.Creator<LLJoinParamsModel> {
            override fun createFromParcel(source: Parcel): LLJoinParamsModel = LLJoinParamsModel(source)
            override fun newArray(size: Int): Array<LLJoinParamsModel?> = arrayOfNulls(size)
        }
    }
}
