package o

/** Names of the preference entries the store reads and writes through constants. */
object PrefKeys {
    const val KEY_CONFIG_FLAG = "config_flag"
    const val KEY_CLIENT_CONFIG = "client_config"
    const val KEY_SITE_ID = "site_id"
    const val KEY_SITE_KEY = "site_key"
    const val KEY_CLIENT_ID = "client_id"
    const val KEY_CID = "cid"
}
