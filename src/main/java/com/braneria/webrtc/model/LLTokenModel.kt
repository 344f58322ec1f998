/*
 * Holds one token record for a WebRTC room (user, host, channel and room ids, publish and
 * subscribe topics, nonce, timestamp and token) and makes it Parcelable so Android can pass it
 * between components. Writing and reading are a matched pair: writeToParcel writes the fields in
 * one fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.braneria.webrtc.model

import android.os.Parcel
import android.os.Parcelable

data class LLTokenModel(
        val activityId: Long,
        val aliyunUserId: String?,
        val appId: String?,
        val channelId: String?,
        val gslb: String?,
        val hostUserId: Long,
        val id: Long,
        val imRoomId: String?,
        val issueId: Long,
        val nonce: String?,
        val openStatus: Int,
        val publishTopic: String?,
        val roomName: String?,
        val subscribeTopic: String?,
        val timestamp: Int,
        val token: String?,
        val tokenRole: Int,
        val tokenTime: Long,
        val userId: Long
)
    : Parcelable {
    /**
     * Reads each value with the same type and in the same position that writeToParcel writes it.
     * Reordering, adding or retyping a field on one side only shifts every later read and corrupts
     * the record.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readLong(),
            source.readString(),
            source.readLong(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readLong(),
            source.readLong()
    )

    /**
     * Flags are ignored. Nullable strings go through writeString, which accepts null, so they read
     * back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(activityId)
        dest.writeString(aliyunUserId)
        dest.writeString(appId)
        dest.writeString(channelId)
        dest.writeString(gslb)
        dest.writeLong(hostUserId)
        dest.writeLong(id)
        dest.writeString(imRoomId)
        dest.writeLong(issueId)
        dest.writeString(nonce)
        dest.writeInt(openStatus)
        dest.writeString(publishTopic)
        dest.writeString(roomName)
        dest.writeString(subscribeTopic)
        dest.writeInt(timestamp)
        dest.writeString(token)
        dest.writeInt(tokenRole)
        dest.writeLong(tokenTime)
        dest.writeLong(userId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android looks up by that name
         * when it unparcels this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LLTokenModel> = object : Parcelable.Creator<LLTokenModel> {
            override fun createFromParcel(source: Parcel): LLTokenModel = LLTokenModel(source)

            // The array holds only nulls; the caller fills it.
            override fun newArray(size: Int): Array<LLTokenModel?> = arrayOfNulls(size)
        }
    }
}
