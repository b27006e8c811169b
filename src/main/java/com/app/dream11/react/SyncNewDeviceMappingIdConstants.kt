package com.app.dream11.react

/** The action type JS sends when the device's mapping id must be synced with the server again. */
object SyncNewDeviceMappingIdConstants {
  const val UPDATE_NEW_DEVICE_MAPPING_ID = "updateNewDeviceMappingId"
}
