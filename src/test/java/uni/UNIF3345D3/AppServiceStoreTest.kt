/*
 * Checks AppServiceStore's hotline numbers. With the server running, both numbers must equal the
 * contact object of the served data file. A store whose fetch runs after the server stops must
 * keep both numbers empty.
 */
package uni.UNIF3345D3

import backend.BackendServer
import com.google.gson.JsonParser
import io.dcloud.uniapp.runtime.UniLoop
import java.nio.file.Files
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Test

class AppServiceStoreTest {
    @Test
    fun hotlineComesFromServerAndStaysEmptyWhenItFails() {
        val data = Path.of("stubs/backend/data.json")
        val contact = JsonParser.parseString(Files.readString(data)).asJsonObject.getAsJsonObject("contact")
        // Port 0 picks a free port, and url() reports it for the base URL property.
        val server = BackendServer.start(0, data)
        System.setProperty("app.baseUrl", server.url())

        val store = AppServiceStore()
        store.fetchHotline()
        UniLoop.runUntilIdle()
        assertEquals(contact.get("phone1").asString, store.phone1.value)
        assertEquals(contact.get("phone2").asString, store.phone2.value)

        server.stop()
        val offline = AppServiceStore()
        offline.fetchHotline()
        UniLoop.runUntilIdle()
        assertEquals("", offline.phone1.value)
        assertEquals("", offline.phone2.value)
    }
}
