/*
 * Function object that returns the ContainerService from the ServiceRegistry instance.
 */
package o

object InstrumentContainerSupplier : () -> ContainerService {

    override fun invoke(): ContainerService {
        return ServiceRegistry.instance().containerService()
    }
}
