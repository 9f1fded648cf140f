/*
 * Registers this Application instance with the AppContext singleton when the process starts.
 */
package app

import android.app.Application
import app.common.AppContext

class AppStarter : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.getInstance().setContext(this)
    }
}
