package app.network

import android.app.Application
import app.auth.network.OAuthRequestInterceptor
import app.auth.network.OAuthServiceImpl
import app.auth.token.TokenValidator
import app.network.activation.ActivationApi
import app.network.activation.LoginRepository
import app.network.adictiz.EventContestRepository
import app.network.contest.AuthorizationInterceptor
import app.network.contest.ContestApi
import app.network.contest.ContestServiceImpl
import app.network.eventcontest.EventContestApi
import app.network.music.MusicApi
import app.network.playback.StatsApi
import app.network.playback.StatsRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import fr.ralnelor.lpmservices.data.model.BcdStats
import fr.ralnelor.lpmservices.data.model.BcdStatsItem
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInServer

/** Each network job through its repository, wired as the app's network modules wire it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkJobsTest {
    /**
     * One server serves every test in the class; the property is set before any test builds a
     * client, so each client created afterwards is built with it in place.
     */
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun start() {
            server = StandInServer.start()
            System.setProperty("app.server", server.url())
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric gives
     * the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is MODE_PRIVATE. The token tests write user_login here and read access_token and
     * user_id back from the same file.
     */
    private fun prefs() = app.getSharedPreferences("DEFAULT_OAUTH", 0)

    /**
     * Each call builds a fresh Retrofit with the base address through ServerAddress.of, a Gson
     * converter and the coroutine call adapter; without arguments the client has no interceptor.
     */
    private fun retrofit(url: String, client: OkHttpClient = OkHttpClient(), gson: Gson = Gson()) = Retrofit.Builder()
        .baseUrl(ServerAddress.of(url)).client(client).addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
    private fun login() = LoginRepository(retrofit("https://catalog.example/service.svc/").create(ActivationApi::class.java))
    private fun oauth() = OAuthServiceImpl(retrofit("https://music-api.example"), app)
    /**
     * Every request through this client passes OAuthRequestInterceptor, which is given its own
     * OAuthServiceImpl.
     */
    private fun bearer() = OkHttpClient.Builder().addInterceptor(OAuthRequestInterceptor(oauth(), app)).build()
    private fun basic() = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor()).build()
    private fun music() = LPMServiceImpl(retrofit("https://backend.example", bearer()).create(MusicApi::class.java))
    private fun contests() = ContestServiceImpl(retrofit("https://portal.example/ws/", basic()).create(ContestApi::class.java))
    /**
     * Throws ClassCastException when the call did not succeed, so that test fails on the cast.
     */
    private fun <T : Any> data(result: CallResult<T>) = (result as CallResult.Success).data

    @Test fun activationCodeIsSentThenChecked() = runBlocking {
        assertEquals("EnvoiOk", data(login().sendActivationCode("0600000001")).typeRetour)
        val checked = data(login().checkActivationCode("0600000001", server.codeFor("0600000001")))
        assertEquals("ServiceAutorise", checked.typeAcces)
        assertEquals("0600000001", checked.MSISDN)
    }

    @Test fun wrongActivationCodeIsRefusedWithErreur() = runBlocking {
        login().sendActivationCode("0600000002")
        // Picks a code that always differs from the one the server issued: "1111" when the issued
        // one is "0000", otherwise "0000".
        val wrong = if (server.codeFor("0600000002") == "0000") "1111" else "0000"
        val checked = data(login().checkActivationCode("0600000002", wrong))
        assertEquals("Erreur", checked.typeAcces)
        assertTrue(checked.erreur.isNotEmpty())
    }

    @Test fun simSerialLogsIn() = runBlocking {
        assertEquals("0600000001", data(login().checkUserWithSerialNumber("8933000000000000001")).MSISDN)
        assertEquals("Erreur", data(login().checkUserWithSerialNumber("1")).typeAcces)
    }

    /**
     * Not wrapped in runBlocking, since getNewAccessToken is called directly and returns the
     * token.
     */
    @Test fun tokenIsObtainedStoredAndValid() {
        prefs().edit().putString("user_login", "0600000001").commit()
        val token = oauth().getNewAccessToken()
        assertEquals(token, prefs().getString("access_token", ""))
        assertEquals("0600000001", prefs().getString("user_id", ""))
        assertTrue(TokenValidator.INSTANCE.isValid(app, token))
        // Validity is bound to the stored user_login, so the same token stops being valid once the
        // login changes.
        prefs().edit().putString("user_login", "0600000002").commit()
        assertFalse(TokenValidator.INSTANCE.isValid(app, token))
    }

    @Test fun catalogueAndPlaylists() = runBlocking {
        assertEquals(2, data(music().getLists(1, "fr", "3", null, 100, 0)).items.size)
        assertEquals(listOf("Mistral"), data(music().searchForTracks("mistral", 10, 0)).items.map { it.title })
        // The playlist is deleted at the end because the server is shared by the whole class and
        // keeps what earlier tests create.
        val id = data(music().createNewUserPlaylist("Mes titres")).idList
        assertEquals(2, data(music().addTrackToPlaylist(id, false, arrayListOf(100, 200), false)).insertedRowsCount)
        assertEquals(2, data(music().getUserPlaylists("fr", 100, 0)).items.single { it.id == id }.nbItems)
        data(music().deleteUserPlaylist(id))
        assertTrue(data(music().getUserPlaylists("fr", 100, 0)).items.none { it.id == id })
    }

    @Test fun httpErrorBecomesCallResultError() = runBlocking {
        // The server fails this call; the repository must hand the HTTP failure back as
        // CallResult.Error, not throw it.
        assertTrue(music().getCatalogAlbum(9999) is CallResult.Error)
    }

    @Test fun contestIsPlayedOnce() = runBlocking {
        val current = data(contests().getContests(null, 0, 0)).currentContest!!
        assertFalse(current.alreadyPlayed)
        // Order matters: the contest is read as not played, answered once, then read again with
        // the same number.
        assertTrue(data(contests().sendAnswer("0600000001", current.id, "a@b.fr", "75001", 1, 2, 3)).retourOK)
        assertTrue(data(contests().getContests("0600000001", 0, 0)).currentContest!!.alreadyPlayed)
    }

    @Test fun eventContestIsAvailable() = runBlocking {
        // This API needs dates parsed as yyyy-MM-dd, which the default Gson does not do, and a
        // base address without "ws/".
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd").create()
        val api = retrofit("https://portal.example/", basic(), gson).create(EventContestApi::class.java)
        val event = data(EventContestRepository(api).getEventContest())
        assertEquals(7, event.id)
        assertTrue(event.isAvailableToday)
    }

    @Test fun statsArePosted() = runBlocking {
        val stats = StatsRepository(retrofit("https://backend.example", bearer()).create(StatsApi::class.java))
        val item = BcdStatsItem(false, 1700000000L, "mobile", true, 100, "online", null, 10, "started", 0L, 0, "high")
        assertTrue(data(stats.postStats(BcdStats(arrayOf(item)))))
        // The server records what it receives; the last record carries 100, the fifth constructor
        // argument of the item.
        assertEquals(100, server.stats().last().get("id").asInt)
    }
}
