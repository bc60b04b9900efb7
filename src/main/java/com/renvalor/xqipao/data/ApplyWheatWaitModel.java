package com.renvalor.xqipao.data;

/**
 * The answer to asking for a seat: state "1" seated at once, else queued.
 */
public class ApplyWheatWaitModel {
    public String state;

    public String getState() {
        return state;
    }
}
