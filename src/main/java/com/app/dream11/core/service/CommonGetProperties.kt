package com.app.dream11.core.service

import com.app.dream11.model.IEventDataProvider
import common.Device

/** The properties sent with each API call: the app's event properties and the experiment token. */
class CommonGetProperties(device: Device, eventDataProvider: IEventDataProvider) : HashMap<String, Any?>() {
    init {
        putAll(eventDataProvider.getEventProperties())
        put("experimentToken", device.database.storage.getExperimentToken())
    }
}
