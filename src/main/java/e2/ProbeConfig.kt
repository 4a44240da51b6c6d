package e2

/** Where the SSM2 probe (UsbSerialChip.identifyEcu) writes its diagnostic lines. */
fun interface ProbeConfig {
    fun log(line: String)
}
