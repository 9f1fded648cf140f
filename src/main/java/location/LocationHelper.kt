package location

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.permission2.Permission
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions (location, camera, phone state, ...) and reports each one as a
 * [Permission]: those already granted at once, the others when the system dialog answers. The
 * request runs through a fragment without a view that is added to the activity or fragment given.
 */
class LocationHelper private constructor(private val fragmentManager: () -> FragmentManager) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    fun request(vararg permissions: String): Observable<Permission> = Observable.defer {
        val fragment = requestFragment()
        val context = fragment.requireContext()
        val (granted, missing) = permissions.partition {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        val known = Observable.fromIterable(granted.map { Permission(it, true) })
        if (missing.isEmpty()) known else known.concatWith(fragment.ask(missing.toTypedArray()))
    }

    private fun requestFragment(): RequestFragment {
        val manager = fragmentManager()
        (manager.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        val fragment = RequestFragment()
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        return fragment
    }

    /** Holds the open requests by request code and answers them from the permission results. */
    class RequestFragment : Fragment() {
        private val pending = HashMap<Int, PublishSubject<Permission>>()
        private var nextCode = 1

        fun ask(permissions: Array<String>): Observable<Permission> {
            val subject = PublishSubject.create<Permission>()
            val code = nextCode++
            pending[code] = subject
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
            return subject
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val subject = pending.remove(requestCode) ?: return
            permissions.forEachIndexed { i, name ->
                val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                @Suppress("DEPRECATION")
                subject.onNext(Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)))
            }
            subject.onComplete()
        }
    }

    private companion object {
        const val TAG = "LocationHelper"
    }
}
