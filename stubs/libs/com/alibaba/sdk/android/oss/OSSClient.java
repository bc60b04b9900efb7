// Stand-in for the Aliyun OSS SDK (not served): uploads go to the stub server's /api/upload, which serves them back under /files/.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OSSClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final String endpoint;

    /** endpoint: the stub server, e.g. http://127.0.0.1:8077 */
    public OSSClient(Context context, String endpoint) {
        this.endpoint = endpoint;
    }

    /** Uploads on another thread; the callback hears of it there. */
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Unlike the OSS SDK, the file goes base64-encoded in a form field, success also needs
        // "status":1 in the reply, and the reply's data string becomes the result.
        new Thread(() -> {
            try {
                byte[] bytes = Files.readAllBytes(Paths.get(request.getUploadFilePath()));
                FormBody body = new FormBody.Builder().add("key", request.getObjectKey())
                        .add("data", Base64.encodeToString(bytes, Base64.NO_WRAP)).build();
                try (Response response = HTTP.newCall(new Request.Builder().url(endpoint + "/api/upload").post(body).build()).execute()) {
                    String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful() || !text.contains("\"status\":1")) {
                        callback.onFailure(request, null, new ServiceException(text));
                        return;
                    }
                    callback.onSuccess(request, new PutObjectResult(com.alibaba.fastjson.JSON.parseObject(text).getString("data")));
                }
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e), null);
            }
        }).start();
    }
}
