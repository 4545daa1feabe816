/*
 * Formats a byte as two lowercase, zero-padded hex digits.
 */
package ixlevia.ui.homei

internal object HexByteFormatter : (Byte) -> String{
    override fun invoke(value: Byte): String {
        // For example, 10 gives "0a", and -1 gives "ff".
        return String.format("%02x", value)
    }
}
