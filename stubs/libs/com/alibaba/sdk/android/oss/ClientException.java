// Stand-in for the Aliyun OSS SDK (not served): a failure on this side.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
