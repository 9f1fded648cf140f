/*
 * Writes a string body to a URL connection, logging both first, and returns the response's first
 * line; one charset both encodes the request and decodes the reply.
 */
package app.card3

import app.core.Logger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.URL

class HttpPoster {

    @Throws(IOException::class)
    fun postRequest(reqBody: String, url: String, charset: String = "utf-8"): String {
        Logger.instance.logInfo(
            "readcard",
            "post params:>>$reqBody;url:>>$url"
        )
        val sb = StringBuffer()
        val conn = URL(url).openConnection()
        conn.doOutput = true
        conn.doInput = true

        val writer = PrintWriter(OutputStreamWriter(conn.getOutputStream(), charset))
        writer.print(reqBody)
        // Flushing before the input stream is opened sends the buffered body before the response
        // is read.
        writer.flush()
        BufferedReader(
            InputStreamReader(
                conn.getInputStream(), charset
            )

        ).use {
            // Only the first line of the response is kept
            it.readLine()?.let { row ->
                sb.append(row)
            }
        }
        writer.close()
        // Empty when the response has no lines.
        return sb.toString()
    }
}
