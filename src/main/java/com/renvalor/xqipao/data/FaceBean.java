package com.renvalor.xqipao.data;

/**
 * A face shown on a seat (socket "face"): type 1 a special GIF (face_spectial), else the random result number.
 */
public class FaceBean {
    public String pit;
    public int type;
    public String face_spectial;
    public int number;

    public String getPit() {
        return pit;
    }

    public int getType() {
        return type;
    }

    public String getFace_spectial() {
        return face_spectial;
    }

    public int getNumber() {
        return number;
    }
}
