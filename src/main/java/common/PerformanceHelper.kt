package common

import android.os.Bundle
import com.app.dream11.model.FlowState

/** The screen identity a bottom sheet sends with its performance events. */
object PerformanceHelper {

    /** A new load instance id of the named component. */
    @JvmStatic
    fun sourceName(componentName: String): String = LoadInstanceIds.forComponent(componentName)

    /**
     * The screen the sheet was opened from: the flow state's source state, else its "sources" extra,
     * else the arguments' "source", else the sheet's default.
     */
    @JvmStatic
    fun buildSource(flowState: FlowState?, arguments: Bundle?, defaultSource: String): String {
        val sourceState = flowState?.extras?.get("sourcestate") as? FlowState
        sourceState?.flowState?.string?.takeIf { it.isNotEmpty() }?.let { return it }
        flowState?.extras?.get("sources")?.toString()?.takeIf { it.isNotEmpty() }?.let { return it }
        arguments?.getString("source")?.takeIf { it.isNotEmpty() }?.let { return it }
        return defaultSource
    }
}
