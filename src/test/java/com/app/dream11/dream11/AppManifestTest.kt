package com.app.dream11.dream11

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.w3c.dom.Element
import java.io.File
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory

/**
 * What a device takes from the manifest and this host does not enforce: a permission the manifest
 * leaves out is denied at once (and the calls needing it throw), and from Android 11 other apps are
 * visible only as the manifest's queries name them.
 */
@RunWith(RobolectricTestRunner::class)
class AppManifestTest {

    /** The network checks, the phonebook sync, chat notifications and the advertising id. */
    @Test
    fun theManifestDeclaresThePermissionsTheJobsNeed() {
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty().toSet()
        for (permission in listOf(
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.POST_NOTIFICATIONS, "com.google.android.gms.permission.AD_ID"
        )) {
            assertTrue(permission, permission in declared)
        }
    }

    /** The UPI app list's upi:// query, WhatsApp for a group's invite and PhonePe's availability check. */
    @Test
    fun theManifestsQueriesShowTheUpiAppsWhatsAppAndPhonePe() {
        val config = Properties()
        javaClass.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties").use { config.load(it) }
        val queries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(File(config.getProperty("android_merged_manifest")))
            .getElementsByTagName("queries").item(0) as Element
        fun children(tag: String, under: Element) = (0 until under.getElementsByTagName(tag).length)
            .map { (under.getElementsByTagName(tag).item(it) as Element) }

        val upi = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx"))
        val seen = children("intent", queries).any { intent ->
            val filter = IntentFilter()
            children("action", intent).forEach { filter.addAction(it.getAttribute("android:name")) }
            children("data", intent).forEach { filter.addDataScheme(it.getAttribute("android:scheme")) }
            filter.match(upi.action, null, upi.scheme, upi.data, null, "AppManifestTest") >= 0
        }
        assertTrue("upi://pay", seen)
        val packages = children("package", queries).map { it.getAttribute("android:name") }
        assertTrue(packages.toString(), packages.containsAll(listOf("com.whatsapp", "com.phonepe.app")))
    }
}
