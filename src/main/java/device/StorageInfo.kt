/* Used and total bytes of the data partition, as DeviceInfoLoader reads them. */
package device

data class StorageInfo(val usedBytes: Long, val totalBytes: Long)
