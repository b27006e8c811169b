package app

/** The app's API client, by area. */
class ApiClient(val socialApi: SocialApi)
