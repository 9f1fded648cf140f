// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served on Maven Central),
// which the code names location.LocationHelper: built on an activity or fragment, request(...)
// asks for runtime permissions through a headless fragment and emits one app.permission2.Permission
// for the whole request (granted when all are; the rationale flag when any denied one has it).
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

    /**
     * RxPermissions' own request emits a Boolean; this one emits the combined Permission, as its
     * requestEachCombined does.
     */
    fun request(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val fm = manager()
        val host = fm.findFragmentByTag(TAG) as? PermissionsFragment
            ?: PermissionsFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
        host.request(arrayOf(*permissions), emitter)
    }

    class PermissionsFragment : Fragment() {
        private val pending = HashMap<Int, Pair<ObservableEmitter<Permission>, List<Permission>>>()
        private var nextCode = 42

        fun request(permissions: Array<String>, emitter: ObservableEmitter<Permission>) {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
            }
            val granted = permissions.filter { it !in missing }.map { Permission(it, true, false) }
            if (missing.isEmpty()) {
                emitter.onNext(Permission(granted))
                emitter.onComplete()
            } else {
                val code = nextCode++
                pending[code] = emitter to granted
                @Suppress("DEPRECATION")
                requestPermissions(missing.toTypedArray(), code)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val (emitter, granted) = pending.remove(requestCode) ?: return
            emitter.onNext(Permission(granted + permissions.mapIndexed { i, name ->
                val ok = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                @Suppress("DEPRECATION")
                Permission(name, ok, !ok && shouldShowRequestPermissionRationale(name))
            }))
            emitter.onComplete()
        }
    }

    private companion object {
        const val TAG = "LocationHelper"
    }
}
