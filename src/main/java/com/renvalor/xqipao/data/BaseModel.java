package com.renvalor.xqipao.data;

/**
 * The server's answer: status 1 or 3 is success, otherwise info is the message to show.
 */
public class BaseModel<T> {
    public int status;
    public String info;
    public T data;
}
