package app.error

/**
 * 接口异常
 * @property respCode String?
 * @property respDesc String
 */
class ApiException(var respCode: String?, var respDesc: String = "") : Exception(respDesc) {
}
