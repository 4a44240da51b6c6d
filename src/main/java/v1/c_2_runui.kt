// The app's file-size text for the file lists (v1.c_2.g0), beside v1.c_2's other members.
@file:JvmName("c_2")
@file:JvmMultifileClass

package v1

fun g0(bytes: Long): String = when {
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> String.format(java.util.Locale.US, "%.1f KB", bytes / 1024.0)
    else -> String.format(java.util.Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
}
