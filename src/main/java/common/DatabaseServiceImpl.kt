package common

/** The device's database, next to the API that fills it. */
class DatabaseServiceImpl(
    private val httpClient: HttpClient,
    private val device: Device,
    private val database: Database,
) : DatabaseService {
    override fun getDatabase(): Database = database
}
