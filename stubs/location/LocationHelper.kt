// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served on Maven Central),
// which the code names location.LocationHelper: built on an activity or fragment, request(...)
// asks for runtime permissions through a headless fragment and emits one app.permission2.Permission
// per name (granted, or denied with the rationale flag).
package location

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.permission2.Permission
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class LocationHelper private constructor(private val manager: () -> FragmentManager) {
    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })
    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    fun request(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val fm = manager()
        val host = fm.findFragmentByTag(TAG) as? PermissionsFragment
            ?: PermissionsFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
        host.request(arrayOf(*permissions), emitter)
    }

    class PermissionsFragment : Fragment() {
        private val pending = HashMap<Int, ObservableEmitter<Permission>>()
        private var nextCode = 42

        fun request(permissions: Array<String>, emitter: ObservableEmitter<Permission>) {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
            }
            permissions.filter { it !in missing }.forEach { emitter.onNext(Permission(it, true, false)) }
            if (missing.isEmpty()) {
                emitter.onComplete()
            } else {
                val code = nextCode++
                pending[code] = emitter
                @Suppress("DEPRECATION")
                requestPermissions(missing.toTypedArray(), code)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val emitter = pending.remove(requestCode) ?: return
            permissions.forEachIndexed { i, name ->
                val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                @Suppress("DEPRECATION")
                emitter.onNext(Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)))
            }
            emitter.onComplete()
        }
    }

    private companion object {
        const val TAG = "LocationHelper"
    }
}
