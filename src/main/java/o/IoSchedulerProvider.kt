package o

object IoSchedulerProvider : () -> GraphQlInterface {
    /**
     * Each call delegates to NetworkClient.graphQlInterface; nothing is cached here.
     */
    override fun invoke(): GraphQlInterface {
        return NetworkClient.graphQlInterface
    }
}
