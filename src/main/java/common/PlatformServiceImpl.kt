package common

/** The platform side over the device and the activity the UI reports in front. */
class PlatformServiceImpl(
    private val device: Device,
    private val uiListener: NavigationCallbacks,
) : PlatformService {
    private val interfaceManager = PlatformService.InterfaceManager()
    private val permissions = Permissions { com.app.dream11.dream11.DreamApplication.getInstance().currentActivity }

    override fun openAlneRen() {
        val activity = com.app.dream11.dream11.DreamApplication.getInstance().currentActivity ?: return
        // The companion app whose store pages the first commit's WebViewerActivity sends outside the app.
        val pkg = "com.example.companion"
        val intent = activity.packageManager.getLaunchIntentForPackage(pkg)
            ?: android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$pkg"))
        activity.startActivity(intent)
    }

    override fun getInterfaceManager(): PlatformService.InterfaceManager = interfaceManager

    override fun permissions(): Permissions = permissions
}
