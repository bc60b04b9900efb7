// Stand-in for the Aliyun OSS SDK (not served): a failure the storage server reported.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
