package o

class RatingMapper(
    private val mapper: ContainerMapper,
    private val sessionInfo: SessionInfo<Any?>,
    private val container: Container,
    private val f: (Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * f's result must be a Container; the original input becomes the BooleanChoice value.
     */
    override fun invoke(p0: Any?): Container =
        mapper.map(f.invoke(p0) as Container, BooleanChoice(p0))
}
