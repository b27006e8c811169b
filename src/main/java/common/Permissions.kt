package common

import android.Manifest
import android.app.Activity
import com.app.dream11.core.service.PermissionEnum
import io.reactivex.Observable

/**
 * The runtime permission checks the native screens make. Each check asks through the activity in
 * front (a permission already granted answers at once) and gives one answer.
 */
class Permissions(private val currentActivity: () -> Activity?) {

    fun checkCameraPermission(): Observable<PermissionEnum> = check(Manifest.permission.CAMERA)

    fun requestStorageWritePermission(): Observable<PermissionEnum> = check(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun check(permission: String): Observable<PermissionEnum> = Observable.create { emitter ->
        PermissionHelper.requestPermission(permission, object : PermissionCallback {
            override fun onGranted() {
                emitter.onNext(PermissionEnum.SUCCESS)
                emitter.onComplete()
            }

            override fun onDenied() {
                emitter.onNext(PermissionEnum.DENIED)
                emitter.onComplete()
            }
        }, currentActivity(), REQUEST_CODE)
    }

    private companion object {
        const val REQUEST_CODE = 1001
    }
}
