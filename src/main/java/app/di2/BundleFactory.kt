/*
 * Builds an Android Bundle from key/value pairs by choosing the matching typed put method for each
 * value's runtime class. Branch order matters because one value can match several types: Bundle is
 * itself Parcelable, String is both a CharSequence and Serializable, and Java arrays are
 * Serializable, so the narrower checks come first. Any type that no branch handles throws
 * IllegalArgumentException naming the class and key.
 */
package app.di2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleFactory {
    /**
     * The pairs are written in order, so a repeated key keeps only the last value.
     */
    fun toBundle(vararg values: Pair<String, Any?>): Bundle = Bundle(values.size).apply {
        for ((key, value) in values) {
            when (value) {
                // A null value is stored as a null String entry under the key.
                null -> putString(key, null)
                is Boolean -> putBoolean(key, value)
                is Byte -> putByte(key, value)
                is Char -> putChar(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Short -> putShort(key, value)
                is Bundle -> putBundle(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Parcelable -> putParcelable(key, value)

                is BooleanArray -> putBooleanArray(key, value)
                is ByteArray -> putByteArray(key, value)
                is CharArray -> putCharArray(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is FloatArray -> putFloatArray(key, value)
                is IntArray -> putIntArray(key, value)
                is LongArray -> putLongArray(key, value)
                is ShortArray -> putShortArray(key, value)

                is Array<*> -> {
                    // Typed arrays always have a component type, so the non-null assertion below
                    // holds. The dispatch uses the array's declared element type, not its
                    // contents: an Array<Any> holding only strings has component type Object,
                    // matches none of the branches, and throws.
                    val componentType = value::class.java.componentType
                    @Suppress("UNCHECKED_CAST")
                    when {
                        Parcelable::class.java.isAssignableFrom(componentType!!) -> {
                            putParcelableArray(key, value as Array<out Parcelable>)
                        }
                        // This check must come before the CharSequence check, since String is also
                        // a CharSequence and would otherwise be stored as a CharSequence array.
                        String::class.java.isAssignableFrom(componentType) -> {
                            putStringArray(key, value as Array<out String>)
                        }
                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            putCharSequenceArray(key, value as Array<out CharSequence>)
                        }
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            putSerializable(key, value)
                        }
                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                        }
                    }
                }

                is Serializable -> putSerializable(key, value)
                is IBinder -> putBinder(key, value)

                is Size -> putSize(key, value)
                is SizeF -> putSizeF(key, value)

                else -> {
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
    }
}
