package com.renvalor.xqipao.data;

/**
 * May I enter the room: status "0" yes, "1" yes if the password is right (is_password "1" asks for it), else refused with message.
 */
public class RoomAuthModel {
    public String status;
    public String is_password;
    public String message;

    public String getStatus() {
        return status;
    }

    public String getIs_password() {
        return is_password;
    }

    public String getMessage() {
        return message;
    }
}
