/*
 * Converts stored contacts into a React Native WritableArray holding one map per contact, in list
 * order. rowId, isFollowing and the loyalty level are not copied.
 */
package app

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

/** Turns synced contacts into the array JavaScript reads. */
object ContactArrayMapper {
    @JvmStatic
    fun toReadableArray(contacts: List<Contact>): WritableArray {
        val array = WritableNativeArray()
        for (contact in contacts) {
            val map = WritableNativeMap()
            // id goes in as an int, and each string field goes in as it is, null included.
            map.putInt("id", contact.id)
            map.putString("name", contact.name)
            map.putString("mobileNumber", contact.mobileNumber)
            map.putString("photoUri", contact.photoUri)
            map.putString("userGuid", contact.userGuid)
            map.putString("teamName", contact.teamName)
            map.putString("userFullName", contact.userFullName)
            map.putString("artworkSrc", contact.artworkSrc)
            map.putString("connectionStatus", contact.connectionStatus)
            array.pushMap(map)
        }
        return array
    }
}
