/*
 * Holds the Compose trace settings. The feature flag and both limits are kept in preference
 * properties from preferencePropertyFactory, and the layout flag comes from
 * readOncePreferencePropertyFactory. The runtime flag lives only in memory. Limits are stored as
 * given and pass through limitApplier each time they are read. isComposeTraceAllowed combines four
 * flags, and clear resets the persisted properties.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.c as ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

internal class ComposeTraceConfiguration(
    private val apmConfig: ApmConfiguration,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
    readOncePreferencePropertyFactory: PreferencePropertyFactory,
) : ComposeSpansConfiguration {

    private val featureEnabledProperty = preferencePropertyFactory.create(
        "key_compose_trace_feature_enabled",
        false,
    )

    /**
     * Held only in memory with a default of true. clear() leaves it untouched, so it keeps its
     * value until setRuntimeEnabled is called or a new instance is built.
     */
    private var _isRuntimeEnabled: Boolean = true

    private val layoutBeEnabledProperty = readOncePreferencePropertyFactory.create(
        "key_compose_layout_be_enabled",
        true,
    )

    /**
     * Stored unconstrained; [getRequestLimit] applies the limit constraints on read.
     */
    private val requestLimitProperty = preferencePropertyFactory.create(
        "key_compose_trace_request_limit",
        200,
    )

    /**
     * Stored unconstrained; [getStoreLimit] applies the limit constraints on read.
     */
    private val storeLimitProperty = preferencePropertyFactory.create(
        "key_compose_trace_store_limit",
        1000,
    )

    /**
     * These delegates route every read and write through their preference property, so no value is
     * cached in this class.
     */
    private var _requestLimit by requestLimitProperty
    private var _storeLimit by storeLimitProperty
    override var featureEnabled by featureEnabledProperty
    override var composeCustomLayoutBEEnabled by layoutBeEnabledProperty

    override fun setRequestLimit(limit: Int) {
        _requestLimit = limit
    }

    override fun getRequestLimit(): Int {
        // Constraints are applied on read rather than on write, so setRequestLimit stores any Int
        // exactly as given.
        return limitApplier.applyConstraints(_requestLimit)
    }

    override fun setStoreLimit(limit: Int) {
        _storeLimit = limit
    }

    override fun getStoreLimit(): Int {
        return limitApplier.applyConstraints(_storeLimit)
    }

    override fun setRuntimeEnabled(enabled: Boolean) {
        _isRuntimeEnabled = enabled
    }

    fun isRuntimeEnabled() = _isRuntimeEnabled

    /**
     * The && chain short-circuits from left to right. For example, if featureEnabled is true but
     * the runtime flag is false, the result is false and composeCustomLayoutBEEnabled is never
     * read.
     */
    override fun isComposeTraceAllowed(): Boolean {
        return apmConfig.x() &&
                featureEnabled &&
                isRuntimeEnabled() &&
                composeCustomLayoutBEEnabled
    }

    /**
     * Only the four persisted properties are reset; _isRuntimeEnabled keeps its current value.
     */
    override fun clear() {
        featureEnabledProperty.clear()
        layoutBeEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
    }
}
