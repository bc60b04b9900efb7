// Stand-in for the Aliyun OSS SDK (not served): where the uploaded object can be read.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String url;

    public PutObjectResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
