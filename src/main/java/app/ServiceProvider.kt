package app

import common.Settings

/** What the repositories reach: the settings the client config is kept in, and the API client. */
interface ServiceProvider {
    val config: Settings
    val apiClient: ApiClient
}
