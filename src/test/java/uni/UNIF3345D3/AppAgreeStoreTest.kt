/*
 * Checks that AppAgreeStore takes its agreement titles from the backend and keeps its defaults
 * when the backend is unreachable. The served data file is a copy with the privacy title changed,
 * so a match proves the value came from the server. A second store, created after the server
 * stops, must keep both default titles. Each fetch is settled by running UniLoop until idle before
 * the values are read.
 */
package uni.UNIF3345D3

import backend.BackendServer
import com.google.gson.JsonParser
import io.dcloud.uniapp.runtime.UniLoop
import java.nio.file.Files
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Test

class AppAgreeStoreTest {
    @Test
    fun titlesComeFromServerAndStayDefaultWhenItFails() {
        // A data file whose titles both differ from the store's defaults.
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/backend/data.json"))).asJsonObject
        val agreements = data.getAsJsonObject("agreements")
        agreements.getAsJsonObject("privacy_agreement").addProperty("agreementTitle", "隐私政策（新版）")
        val file = Files.createTempFile("agree", ".json").apply { Files.writeString(this, data.toString()) }
        // Port 0 lets the system pick a free port, which url() on the next line then reports.
        val server = BackendServer.start(0, file)
        System.setProperty("app.baseUrl", server.url())

        val store = AppAgreeStore()
        store.fetchAgreementTitles()
        UniLoop.runUntilIdle()
        assertEquals(agreements.getAsJsonObject("user_agreement").get("agreementTitle").asString, store.userTitle.value)
        assertEquals("隐私政策（新版）", store.privacyTitle.value)

        // The store fetched after this point reaches no server, so its titles are the ones it
        // started with.
        server.stop()
        val offline = AppAgreeStore()
        offline.fetchAgreementTitles()
        UniLoop.runUntilIdle()
        assertEquals("用户服务协议", offline.userTitle.value)
        assertEquals("隐私政策", offline.privacyTitle.value)
    }
}
