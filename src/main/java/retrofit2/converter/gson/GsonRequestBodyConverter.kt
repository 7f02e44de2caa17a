/*
 * Serializes a value to JSON through the given type adapter into an in-memory buffer, then wraps
 * the UTF-8 bytes as a request body tagged with the shared JSON content type.
 */
package retrofit2.converter.gson

import bytes.BufferOutputStream
import bytes.DataBuffer
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import http.ContentType
import http.HttpRequestBody
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import retrofit2.Converter
import util.toMediaType

class GsonRequestBodyConverter<T>(
  val gson: Gson,
  val adapter: TypeAdapter<T>,
) : Converter<T, HttpRequestBody> {

  override fun convert(value: T): HttpRequestBody {
    val buffer = DataBuffer()
    val writer = OutputStreamWriter(BufferOutputStream(buffer, 0), StandardCharsets.UTF_8)
    val jsonWriter = gson.newJsonWriter(writer)
    adapter.write(jsonWriter, value)
    // Closing the JSON writer flushes the UTF-8 writer into the buffer, so buffer.size is read
    // only after every character has been written.
    jsonWriter.close()
    return HttpRequestBody(MEDIA_TYPE, buffer.readByteData(buffer.size), 1)
  }

  companion object {
    @JvmField
    val MEDIA_TYPE: ContentType = "application/json; charset=UTF-8".toMediaType()
  }
}
