package shared

/** Keys of values kept in the device's settings. */
object StorageKeys {
  fun getCurrentGameKey(): String = "current_game"
}
