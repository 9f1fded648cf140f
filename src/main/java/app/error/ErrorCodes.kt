/*
 * Holds the shared code constants in one object: the standard HTTP status numbers as Int values,
 * numbered error codes and response codes as strings, and a fixed multipart cancel message.
 */
package app.error

/**
 * Silences the naming inspection for const properties in this object.
 */
@Suppress("ConstPropertyName")
object ErrorCodes {
    const val HTTP_UNAUTHORIZED = 401
    const val HTTP_FORBIDDEN = 403
    const val HTTP_NOT_FOUND = 404
    const val HTTP_REQUEST_TIMEOUT = 408
    const val HTTP_SERVER_ERROR = 500
    const val HTTP_BAD_GATEWAY = 502
    const val HTTP_SERVICE_UNAVAILABLE = 503
    const val HTTP_GATEWAY_TIMEOUT = 504

    /**
     * CODE_SUCCESS is an Int while RESP_CODE_SUCCESS_STR is a String, so each must be compared
     * against a value of its own type.
     */
    const val CODE_SUCCESS = 0
    const val ERROR_CODE_1000 = "1000"
    const val ERROR_CODE_1001 = "1001"
    const val ERROR_CODE_1002 = "1002"
    const val ERROR_CODE_1003 = "1003"
    const val ERROR_CODE_1004 = "1004"
    const val ERROR_CODE_1005 = "1005"
    const val ERROR_CODE_1006 = "1006"
    const val ERROR_CODE_1007 = "1007"

    const val ERROR_CODE_2001 = "2001"
    const val ERROR_CODE_2002 = "2002"
    const val ERROR_CODE_2003 = "2003"

    const val ERROR_CODE_3001 = "3001"

    const val RESP_CODE_SUCCESS_STR = "000000"
    const val RESP_CODE_CREATED = "201"

    const val MULTIPART_CANCEL_MESSAGE = "Multipart Cancel"
}
