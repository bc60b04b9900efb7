package com.renvalor.xqipao.data;

/**
 * What the room socket reports: 2000 open, 2001 a message (data is its JSON), 2002 gave up, 2003 closed or failed.
 */
public class WebSockerModel {
    private final int code;
    private final String msg;
    private final String data;

    public WebSockerModel(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
