// Stand-in for the app's server: the launch and home calls (version gate, home lists, counts,
// area code, channel switch, account info, location exceptions, number collections).
package backend

object StartRoutes {
    /** The current release as account/qrySoft answers it; tests set it (a newer version, the kill switch). */
    class Release(
        var versionCode: Int = 1,
        var version: String = "1.0",
        /** 1 takes the app down: launch shows the maintenance page. */
        var deleted: Int = 0,
        /** The end of the maintenance, shown on that page. */
        var time: String = "",
        var info: String = "",
        /** The app modes (switchModel values) the update is offered to, as text, such as "1,2". */
        var modes: String = "1,2,3,4,5",
    )

    var release = Release()

    init {
        Store.onReset { release = Release() }
    }

    fun register(b: Backend) {
        b.route("account/qrySoft") { req ->
            val os = req.require("os")
            val r = release
            mapOf(
                "id" to r.versionCode, "isdel" to r.deleted, "pl" to os, "info" to r.info,
                "softName" to "txjjr", "time" to r.time, "os" to os, "img" to r.modes,
                "softUrl" to "${System.getProperty(Backend.BASE_URL_PROPERTY)}soft/txjjr-${r.version}.apk",
                "vesion" to r.version, "versionCode" to r.versionCode.toString(),
            )
        }
    }
}
