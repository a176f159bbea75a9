package app.di;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the container as the manifest's application does (all five modules) and resolves the
 * beans under the name and class the app asks for. Classes are named as strings so that this test
 * compiles while other parts of the app are still left out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class AppContainerTest {
    /**
     * Looks up by name and class with a null qualifier, the same request shape the lazy lookup
     * classes build.
     */
    static Object get(String name, String className) throws ClassNotFoundException {
        return q.b.a().instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(name, JvmClassMappingKt.getKotlinClass(Class.forName(className)), null, f.a.a.e.b.o));
    }

    /**
     * A single must be an instance of the class and the same object on a second lookup.
     */
    static void assertSingle(String name, String className) throws ClassNotFoundException {
        Object bean = get(name, className);
        assertTrue(Class.forName(className).isInstance(bean));
        assertSame(bean, get(name, className));
    }

    /**
     * A factory must give a fresh object on each lookup, checked with two lookups.
     */
    static void assertFactory(String name, String className) throws ClassNotFoundException {
        Object bean = get(name, className);
        assertTrue(Class.forName(className).isInstance(bean));
        assertNotSame(bean, get(name, className));
    }

    @Test
    public void beansResolveUnderTheNamesTheAppUses() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Both Context and Application must resolve to the application Robolectric started.
        assertSame(app, get("", Context.class.getName()));
        assertSame(app, get("", Application.class.getName()));
        assertSingle("", "com.squareup.picasso.Picasso");
        assertSingle("", "app.analytics.AnalyticsTracker");
        assertFactory("", "fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl");
        assertFactory("", "app.network.contest.ContestServiceImpl");
        assertFactory("", "app.network.activation.LoginRepository");
        assertFactory("", "app.network.adictiz.EventContestRepository");
        // StatsRepository is only checked under the name stats_interceptor.
        assertFactory("stats_interceptor", "app.network.playback.StatsRepository");
        assertFactory("", "app.auth.network.OAuthServiceImpl");
        // OAuthServiceImpl is checked under both the empty name and default.
        assertFactory("default", "app.auth.network.OAuthServiceImpl");
        assertSingle("", "fr.ralnelor.player.data.local.PlayerDatabase");
        // The two names for the database must yield one shared instance.
        assertSame(get("", "fr.ralnelor.player.data.local.PlayerDatabase"), get("PlayerDatabase", "fr.ralnelor.player.data.local.PlayerDatabase"));
        assertSingle("", "app.playlist.dao.LocalPlaylistDao");
        assertSingle("", "app.offline.download.OfflineManager");
        assertSingle("", "app.playback.PlayerManager");
    }
}
