package loglist

public class ResultWrapper(private val logListService: LogListService) : DataSource<LogListResult> {

    /**
     * Every failure result and a null value count as invalid; only Success passes.
     */
    override suspend fun isValid(value: LogListResult?): Boolean =
            value is LogListResult.Success

    // Nothing is stored; the data always comes from the service
    override suspend fun set(value: LogListResult) = Unit

    /**
     * Loads the log list and then its signature. A failure in either step
     * is returned as the failure result of that step.
     */
    override suspend fun get(): LogListResult {
        val oldData = try {
            logListService.getLogList()
        } catch (e: Exception) {
            // A too-big error gets its own result instead of the generic loading failure.
            return if (isTooBigException(e)) LogListTooBig
            else LogListLoadingFailed(e)
        }
        // Reached only after the list loaded, so a list failure never requests the signature.
        val newData = try {
            logListService.getLogListSignature()
        } catch (e: Exception) {
            return if (isTooBigException(e)) SignatureTooBig
            else SignatureLoadingFailed(e)
        }
        return LogListResult.Success(oldData, newData)
    }
}
