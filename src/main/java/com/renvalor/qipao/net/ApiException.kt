package com.renvalor.qipao.net

/**
 * A server answer whose status is not a success; the message is the server's.
 */
class ApiException(val code: Int, msg: String) : Exception(msg)
