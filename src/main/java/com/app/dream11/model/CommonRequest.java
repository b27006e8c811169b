/*
 * A request type that adds nothing to BaseRequest and only forwards both constructor arguments.
 */
package com.app.dream11.model;

import shared.DeviceInfo;

public class CommonRequest extends BaseRequest {
    public CommonRequest(DeviceInfo deviceInfo, IEventDataProvider eventsData) {
        super(deviceInfo, eventsData);
    }
}
