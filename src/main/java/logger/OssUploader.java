/*
 * Uploads a local file to an OSS bucket through the SDK and reports the outcome as an int code.
 * init must run first; it builds the client with a custom signer that signs request content from
 * the key fields. uploadLogFile starts an asynchronous put under a fixed key prefix, blocks until
 * the task ends, and returns the status set by the completion callback.
 */
package logger;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.auth.SrLogger;

public enum OssUploader {
    INSTENSE;
    public final String ACCESS_KEY_ID = "";
    public final String ACCESS_KEY_SECRET = "";
    public final String BUCKNET_NAME = "";
    public final String ENDPOINT = "oss-cn-hangzhou.aliyuncs.com";
    /**
     * Null until init succeeds.
     */
    public OSS oss;

    public void init(Context context) throws Exception {

        try {
            // The SDK calls signContent with the text to sign for each request, and the signature
            // is computed locally from the two key fields.
            OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    return OSSUtils.sign(ACCESS_KEY_ID, ACCESS_KEY_SECRET, content);
                }

            };
            oss = new OSSClient(context, ENDPOINT, credentialProvider);
        } catch (Exception ae) {
            // Construction errors are logged and swallowed, so init returning normally does not
            // show whether oss was set.
            SrLogger.errorWithThrowable("", ae);
        }
    }

    /**
     * 上传指定文件
     *
     * @param fileName       上传文件名
     * @param uploadFilePath 上传文件路径
     * @return -1：上传失败
     * 0：上传成功
     * -99：上传未执行
     */
    public int uploadLogFile(String fileName, String uploadFilePath) throws Exception {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(BUCKNET_NAME,
                "rnauth_Logs/" + fileName, uploadFilePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // A one-element array lets the anonymous callback, which can only capture effectively
        // final locals, pass the result back.
        final int[] status = new int[1];

        // If neither callback has run by the time waitUntilFinished returns, the caller sees -99.
        status[0] = -99;
        // Puts the file at key "rnauth_Logs/" plus fileName, so two uploads with the same fileName
        // target the same object.
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                // Client and service exceptions are reported independently, each only when
                // present. A failure sets -1 in every case.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                status[0] = -1;
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");

                status[0] = 0;
            }
        });
        // Turns the asynchronous put into a blocking call, and the caller's thread waits for the
        // whole upload.
        task.waitUntilFinished(); // 等待任务完成

        // Returns 0, -1 or -99, matching the codes in the method's documentation.
        return status[0];
    }

}
