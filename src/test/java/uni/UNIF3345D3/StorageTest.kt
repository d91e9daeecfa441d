package uni.UNIF3345D3

import io.dcloud.uniapp.runtime.UniLoop
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StorageTest {
    @Test
    fun deadlinesOnceAndRemove() {
        // Points storage at a fresh file so other tests' values do not leak in.
        System.setProperty("uni.storage", Files.createTempFile("uni-storage", ".json").toString())
        val storage = Storage()

        // 60 s deadline on the loop's clock: alive just before it, expired when it is reached.
        storage.set("token", "abc", 60)
        // Moves the loop's clock, not real time, so the 60 s deadline passes at once.
        UniLoop.advance(59_999)
        assertFalse(storage.isExpired("token"))
        UniLoop.advance(1)
        assertTrue(storage.isExpired("token"))

        // No deadline counts as expired, though the value is still there.
        storage.set("user", "u", 0)
        assertTrue(storage.isExpired("user"))
        assertEquals("u", storage.get("user"))

        // once reads and removes.
        assertEquals("abc", storage.once("token"))
        assertNull(storage.get("token"))

        // remove drops the deadline too: the key written again without one is expired.
        storage.set("code", 1, 60)
        storage.remove("code")
        storage.set("code", 2, 0)
        assertTrue(storage.isExpired("code"))
        assertEquals(2, storage.get("code"))
    }
}
