/*
 * An empty class; it declares no fields, methods or constructors.
 */
package com.renvalor.xqipao.data;

public class RoomTypeModel {
}
