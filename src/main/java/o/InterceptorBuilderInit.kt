package o

object InterceptorBuilderInit : (InterceptorBuilder) -> Unit {
    /**
     * No-op configuration. Passing it to create leaves the builder defaults as they are.
     */
    override fun invoke(p1: InterceptorBuilder) {}
}
