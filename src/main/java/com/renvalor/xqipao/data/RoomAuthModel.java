package com.renvalor.xqipao.data;

public class RoomAuthModel {
}
