/*
 * Downloads an APK with OkHttp into the app's external downloads directory and opens it in the
 * system package installer. It also decides whether to offer an update by comparing version codes.
 * The OkHttp callback runs on a worker thread and never touches the UI. Instead it posts progress,
 * success and failure messages to handler, which runs them on this object's Looper thread and
 * passes them to listener. startDownload supplies a listener that drives the progress dialog and
 * calls installApk with the saved path.
 */
package app.update2

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import androidx.core.content.FileProvider
import app.common.ToastUtil
import common.getVersionCode
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * ApkDownloader类，用于下载APK文件并触发安装流程
 * 支持进度回调、安装提示及对话框管理
 */
class ApkDownloader(var ctx: Context, var onUpdate: (String) -> Unit) {
    /**
     * One client is reused for every download call.
     */
    private val client: OkHttpClient? = OkHttpClient()

    // 对话框相关变量
    private var progressDialog: ProgressDialog? = null
    private var updateDialog: UpdateDialog? = null

    /**
     * These are the Message.what codes that handler maps to listener methods, so they must stay
     * distinct.
     */
    private val progressCode: Int = 1
    private val failureCode: Int = 0
    private val successCode: Int = 2

    /**
     * 接口定义下载过程通知方法
     */
    interface DownloadListener {
        fun onSuccess(filePath: String)
        fun onProgress(progress: Int)
        fun onFailure2()
    }

    /**
     * listener is set in download, or in the fallback of startDownload, before any message is
     * posted. A message handled before it is set would throw UninitializedPropertyAccessException.
     */
    private lateinit var listener: DownloadListener
    /**
     * The streams are kept as fields so closeStreams can close them from outside the download
     * callback. The finally block in download also closes them.
     */
    var inputStream: java.io.InputStream? = null
    var outputStream: FileOutputStream? = null
    /**
     * The same 2048-byte buffer is reused for every read of every download.
     */
    val buffer: ByteArray = ByteArray(2048)

    /**
     * 传递下载UI更新请求
     */
    private val handler = object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                progressCode ->{
                    // msg.obj holds a boxed Int percentage for progress and the absolute file path
                    // String for success.
                    listener.onProgress(msg.obj as Int)
                }
                failureCode ->{
                    listener.onFailure2()
                }

                successCode ->{
                    listener.onSuccess(msg.obj as String)
                }
            }
        }
    }

    /**
     * 关闭对话框
     */
    fun dismissDialogs() {
        // The fields are nulled so a later call does not dismiss a dialog that is already gone.
        updateDialog?.dismiss()
        updateDialog = null
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * 开始下载APK文件，需提供保存路径和监听器
     */
    private fun download(url: String, dir: String, listener: DownloadListener) {
        this.listener = listener
        val request = Request.Builder()
            .url(url)
            .build()
        client?.newCall(request)?.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // Failure goes through handler so the listener runs on the Looper thread, not on
                // OkHttp's thread.
                val message: Message = Message.obtain()
                message.what = failureCode
                handler.sendMessage(message)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    // Closing the unsuccessful response releases its connection before returning.
                    response.close()
                    val message: Message = Message.obtain()
                    message.what = failureCode
                    handler.sendMessage(message)
                    return
                }
                var currentLength = 0L
                // The file is saved as <dir>/fenxiang/<name from extractFileName>.
                val targetDir = ensureDirectory("$dir/fenxiang")

                try {
                    inputStream = response.body!!.byteStream()
                    val contentLength = response.body!!.contentLength()
                    val outputFile = File(targetDir, extractFileName(url))

                    outputStream = FileOutputStream(outputFile)

                    while (true) {
                        // read returns -1 at end of stream, which ends the loop. A progress
                        // message is posted for every chunk read.
                        val len: Int? = inputStream?.read(buffer)
                        if (len != -1) {
                            outputStream?.write(buffer, 0, len!!)
                            currentLength += len!!.toLong()

                            val message: Message = Message.obtain()
                            message.what = progressCode
                            // The percentage comes from bytes written so far; for example, 1024 of
                            // 4096 bytes gives 0.25 * 100 = 25.
                            message.obj = (currentLength * 1.0f / contentLength * 100).toInt()

                            handler.sendMessage(message)
                        } else break
                    }

                    // The stream is flushed before success is posted, so the installer gets the
                    // complete file.
                    outputStream?.flush()

                    val message: Message = Message.obtain()
                    message.what = successCode
                    message.obj = outputFile.absolutePath
                    handler.sendMessage(message)

                } catch (e: Exception) {
                    val message: Message = Message.obtain()
                    message.what = failureCode
                    handler.sendMessage(message)
                } finally {
                    // Each close has its own try, so a failed input close still lets the output
                    // stream close.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }

    /**
     * 执行APK安装过程
     */

    fun installApk(filename: String) {
        val apkFile = File(filename)
        // If the file is missing, a toast is shown and no installer intent is sent.
        if (!apkFile.exists()) {
            ToastUtil.show("更新失败")
            return
        }

        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(
                ctx,
                "com.lanrivik.txjjr_app.fileprovider",
                apkFile
            )
            // setFlags replaces all flags before addFlags adds the read grant. NEW_TASK lets a
            // non-Activity ctx start the installer.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            ctx.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // "$apkFile" uses File.toString, which is the path the File was built from.
            intent.setDataAndType(
                Uri.parse("file://$apkFile"),
                "application/vnd.android.package-archive"
            )
            ctx.startActivity(intent)
        }
    }

    /**
     * 确保目录存在，若不存在则创建
     */
   private fun ensureDirectory(dir: String): String {
        val saveDirFile = File(dir)
        // mkdirs returns false when the directory already exists. createNewFile then returns false
        // and leaves that directory as it is.
        if (!saveDirFile.mkdirs()) {
            saveDirFile.createNewFile()
        }
        return saveDirFile.absolutePath
    }

    /**
     * 关闭所有流资源
     */
   fun closeStreams() {
        inputStream?.close()
        outputStream?.close()
    }

    /**
     * 启动APK下载过程
     */
    fun startDownload(apkUrl: String) {
        // The dialog cannot be cancelled, so it stays up until the listener dismisses it. Its
        // 0–100 range matches the percentage computed in download.
        progressDialog = ProgressDialog(ctx).apply {
            setTitle("正在下载")
            setMessage("请稍后...")
            setProgress(0)
            max = 100
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            show()
            setCancelable(false)
        }

        val saveDir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/fenxiang"
        val file = File(saveDir, extractFileName(apkUrl))

        // The plain downloads directory is passed because download appends /fenxiang itself.
        ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let {
            download(apkUrl, it.absolutePath, object : DownloadListener {
                override fun onFailure2() {
                    progressDialog?.dismiss()
                    ToastUtil.show("下载失败")
                }

                override fun onSuccess(filePath: String) {
                    progressDialog?.apply { if (isShowing) dismiss() }
                    installApk(filePath)
                }

                override fun onProgress(progress: Int) {
                    progressDialog?.setProgress(progress)
                }
            })
        }?: run {
            // This block runs only when getExternalFilesDir returns null, because download returns
            // a non-null Unit. It installs a failure-only listener and posts failureCode, so the
            // dialog is closed and the toast shown through the same handler path.
            listener = object : DownloadListener {
                override fun onFailure2() {
                    progressDialog?.dismiss()
                    ToastUtil.show("下载失败")
                }

                override fun onSuccess(filePath: String) {
                }

                override fun onProgress(progress: Int) {
                }
            }
            val message: Message = Message.obtain()
            message.what = failureCode
            handler.sendMessage(message)
        }
    }

    /**
     * 显示更新对话框
     */
    private fun showUpdateDialog(data: VersionInfo, onUpdateClicked: () -> Unit) {
        updateDialog = UpdateDialog(ctx, data, onUpdateClicked).apply { show() }
    }

    /**
     * 检查版本更新信息
     */
   fun checkUpdate(data: VersionInfo) {
        val currentVersionCode = getVersionCode(ctx)
        // Both codes are converted with toInt, and only a strictly greater remote code offers the
        // update.
        if (data.versionCode.toInt() > currentVersionCode.toInt()) {
            // The dialog's button passes softUrl to the caller's onUpdate lambda.
            showUpdateDialog(data) { onUpdate(data.softUrl) }
        } else {
            ToastUtil.show("已是最新版本")
        }
    }

   // 取URL最后一个"/"之后的部分作为文件名
   private fun extractFileName(url: String): String {
        // For example, "a/b/app.apk" gives index 3 and the result "app.apk". With no "/" the index
        // is -1 and the whole URL is returned.
        val index = url.lastIndexOf("/")
        val fileName = url.substring(index + 1)
        return fileName
    }
}
