package app.json

import app.json2.JsonPlaceholderResolver
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The JSON readers on entries of another kind than they look for. */
class JsonReadersTest {
    @Test
    fun theOptionalReaderGivesNullForAnEntryThatIsNoObject() {
        // Index 1 holds the number 3, not an object, so the reader must give null rather than
        // throw.
        assertNull(ArrayObjectReader(JSONArray("[\"text\", 3]"), 0).invoke(1))
    }

    @Test
    fun aPlaceholderWithoutItsAttachmentDropsItsFieldAndKeepsTheRest() {
        val data = JSONObject("{\"a\": {\"_placeholder\": true, \"num\": 2}, \"b\": 1}")
        // Only one attachment is passed, so the placeholder asking for num 2 has none.
        val resolved = JsonPlaceholderResolver.resolveBinaryPlaceholders(data, arrayOf(byteArrayOf(1))) as JSONObject
        assertFalse(resolved.has("a"))
        assertEquals(1, resolved.getInt("b"))
    }
}
