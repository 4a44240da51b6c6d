package util

import java.util.UUID

private const val BASE_SUFFIX = "-0000-1000-8000-00805f9b34fb"

/** A Bluetooth SIG UUID as its 16-bit short form ("FFE1"); any other UUID in full. */
fun UUID.shortForm(): String {
    val s = toString().lowercase()
    return if (s.startsWith("0000") && s.endsWith(BASE_SUFFIX)) s.substring(4, 8).uppercase() else s
}

/** A GATT status code in words, for the log. */
fun Int.gattStatusText(): String = when (this) {
    0 -> "success"
    2 -> "read not permitted"
    3 -> "write not permitted"
    5 -> "insufficient authentication"
    6 -> "request not supported"
    7 -> "invalid offset"
    8 -> "connection timeout"
    13 -> "invalid attribute length"
    15 -> "insufficient encryption"
    19 -> "terminated by the peer"
    22 -> "terminated by this phone"
    133 -> "GATT error (133)"
    143 -> "connection congested"
    257 -> "failure"
    else -> "status $this"
}
