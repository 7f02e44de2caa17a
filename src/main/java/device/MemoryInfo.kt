/* Used and total RAM in bytes, as DeviceInfoLoader reads them. */
package device

data class MemoryInfo(val usedBytes: Long, val totalBytes: Long)
