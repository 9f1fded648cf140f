/*
 * Numbers each card reader connection from 1 to 6, with a display name.
 */
package app.reader3

enum class ReaderType(val codeType: Int=-1, val codeTypeName:String="") {
    USB(1,"usb读卡"),
    NFC(2,"nfc读卡"),

    SERIALPORT(3,"串口读卡"),

    USB_TC(4,"usb透传读卡"),
    SAM_USB(5,"Sam模块USB读卡"),
    SAM_SERIALPORT(6,"Sam模块串口读卡")
}
