package o

import o.dispatchOnFragmentStopped

object IoSchedulerProvider : dispatchOnFragmentStopped<GraphQlInterface> {
    /**
     * Each call delegates to GraphQlInterfaceProvider.provide(); nothing is cached here.
     */
    override fun invoke(): GraphQlInterface {
        return GraphQlInterfaceProvider.provide()
    }
}
