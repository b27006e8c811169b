// Stand-in for the Login with Amazon SDK's region (the SDK is not served): only the AUTO region,
// the one app.AppRegion starts with.
package com.amazon.identity.auth.device.api.authorization;

public enum Region {
    AUTO,
}
