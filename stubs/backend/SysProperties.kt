// Stand-in for the app's server: globleProperties/getSysPropertis (see Backend.kt), answered by
// property name; each area adds the names it serves.
package backend

object SysProperties {
    val values = HashMap<String, (Request) -> Any?>()

    fun register(b: Backend) {
        b.route("globleProperties/getSysPropertis") { req ->
            val name = req.require("propertiseName")
            (values[name] ?: throw BackendError("0001", "未知参数: $name"))(req)
        }
    }
}
