/*
 * Declares a chainable configuration builder: each setter returns the builder, so reader type, app
 * id, decode type, server, device path, logging and sound can be set in one chain before getReader
 * supplies the CardReader.
 */
package app.readcard2

import app.reader3.CodeType
import app.reader3.ReaderType

abstract class  CardReaderBase {
     abstract fun setReadCardType(readCardType: ReaderType): CardReaderBase

    abstract fun getReader(): CardReader

     abstract fun setAppId(appid:String):CardReaderBase

    abstract fun setDecodeImageType(decodeImageType: CodeType): CardReaderBase

    abstract fun setServer(ip:String, port:Int): CardReaderBase

    abstract fun setDevicePath(deviceFilePath: String, baudrate: Int): CardReaderBase

    abstract fun setLog(openLog:Boolean,path:String):CardReaderBase

    abstract fun setSound(openSound:Boolean): CardReaderBase

}
