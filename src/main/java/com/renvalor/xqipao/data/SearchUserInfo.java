/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.renvalor.xqipao.data;

public class SearchUserInfo {
}
