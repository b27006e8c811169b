package common

/** The platform side over the device and the activity the UI reports in front. */
class PlatformServiceImpl(
    private val device: Device,
    private val uiListener: NavigationCallbacks,
) : PlatformService {
    private val interfaceManager = PlatformService.InterfaceManager()

    override fun getInterfaceManager(): PlatformService.InterfaceManager = interfaceManager
}
