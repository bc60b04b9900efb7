// Stand-in for OkGo (not served): failure to store a download or cache.
package com.lzy.okgo.exception;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
