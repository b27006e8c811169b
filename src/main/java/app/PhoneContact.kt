package app

/** One number of the device's phonebook. */
data class PhoneContact(val name: String?, val mobileNumber: String, val photoUri: String?)
