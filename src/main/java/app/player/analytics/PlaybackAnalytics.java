package app.player.analytics;

import i.d.a.b.a4.e;
import i.d.a.b.a4.i_2;
import i.d.a.b.c3;
import i.d.a.b.e3;
import i.d.a.b.f3;
import i.d.a.b.g4.b0;
import i.d.a.b.g4.y;
import i.d.a.b.n2;
import i.d.a.b.t2;
import i.d.a.b.v3;
import i.d.a.b.y3.l1;
import i.d.a.b.y3.m1;

import app.network.playback.PlaybackEvent;
import app.playback.PlayerManager;
import app.playback.PlaybackStateHandler;

import java.io.IOException;

import n.l_2;
import n.q.b.p_2;
import n.q.b.q_2;
import n.q.c.h_2;

/**
 * Listener d'analytics d'Exo (m1) qui relaie les changements d'état de lecture
 * et un événement entier aux handlers fournis.
 */
public final class PlaybackAnalytics implements m1 {

    /**
     * Receives the integer reason from b(eventTime, reason). When it is null, that callback is
     * ignored.
     */
    public p_2<? super m1.a, ? super Integer, l_2> intHandler;
    /**
     * Receives play state changes. If set, it must be a PlaybackStateHandler, because b casts it
     * without checking.
     */
    public q_2<? super m1.a, ? super Boolean, ? super Integer, l_2> stateHandler;

    /**
     * Event d'Exo propagé jusqu'à PlaybackAnalytics.
     */
    @Override
    public void b(m1.a eventTime, boolean playWhenReady, int playbackState) {
        // Rejects a null eventTime before any handler runs.
        h_2.c(eventTime, "eventTime");
        // State handler
        q_2<? super m1.a, ? super Boolean, ? super Integer, l_2> handler = stateHandler;
        // With no state handler set, state changes are dropped without effect.
        if (handler != null) {
            // Throws ClassCastException if some other q_2 implementation was assigned to
            // stateHandler.
            PlaybackStateHandler stateListener = (PlaybackStateHandler) handler;
            // 3 : le player est prêt
            if (playbackState == 3) {
                PlayerManager manager = stateListener.playerManager;
                // pendingStart makes STARTED fire once. It fires on the first ready state while
                // playWhenReady is true. A ready state while paused leaves the flag set, so a
                // later ready-and-playing event still sends STARTED.
                if (manager.pendingStart && playWhenReady) {
                    // The flag is cleared before sending, so a repeated ready callback cannot emit
                    // STARTED a second time.
                    manager.pendingStart = false;
                    // The trailing 4 is the default mask of the generated overload, so the null
                    // third argument is replaced by its default value.
                    PlayerManager.sendEvent$default(manager, PlaybackEvent.STARTED, manager.eventPayload(), null, 4);
                    Object[] args = new Object[0];
                    // Logs a marker each time STARTED is actually sent.
                    s.a.a.c.a("START 4", args);
                }
            }
            // 4 : la lecture est terminée
            if (playbackState == 4) {
                PlayerManager manager = stateListener.playerManager;
                // COMPLETED has no guard, so every ended-state callback sends it again.
                PlayerManager.sendEvent$default(manager, PlaybackEvent.COMPLETED, manager.eventPayload(), null, 4);
            }
        }
    }

    /**
     * Event d'Exo propagé jusqu'à PlaybackAnalytics.
     */
    @Override
    public void b(m1.a eventTime, int reason) {
        // Rejects a null eventTime before the handler is called.
        h_2.c(eventTime, "eventTime");
        // Int handler
        p_2<? super m1.a, ? super Integer, l_2> handler = intHandler;
        if (handler != null) {
            // The reason is passed on unchanged.
            handler.a(eventTime, reason);
        }
    }

    // Les méthodes suivantes délèguent aux implémentations par défaut de l1 ---------------------------
    @Override
    @Deprecated
    public void a() {
        // This and every following override forward to the l1 defaults, so m1 is fully implemented
        // without behaviour of its own. Replacing one changes only that callback.
        l1.t(this);
    }

    @Override
    @Deprecated
    public void b() {
        l1.o(this);
    }

    @Override
    @Deprecated
    public void c() {
        l1.c(this);
    }

    @Override
    @Deprecated
    public void d() {
        l1.y(this);
    }

    @Override
    public void a(f3 player, m1.b events) {
        l1.a(this, player, events);
    }

    @Override
    public void a(m1.a eventTime, e3 error) {
        l1.a(this, eventTime, error);
    }

    @Override
    public void a(m1.a eventTime, int windowIndex, long windowOffsetInFirstPeriodMs) {
        l1.a(this, eventTime, windowIndex, windowOffsetInFirstPeriodMs);
    }

    @Override
    public void a(m1.a eventTime, boolean didFinish) {
        l1.c(this, eventTime, didFinish);
    }

    @Override
    public void a(m1.a eventTime, int mediaPeriodIndex, long eventPlaybackPositionMs, long eventSelectedPositionMs) {
        l1.b(this, eventTime, mediaPeriodIndex, eventPlaybackPositionMs, eventSelectedPositionMs);
    }

    @Override
    public void a(m1.a eventTime, Exception error) {
        l1.a(this, eventTime, error);
    }

    @Override
    public void b(m1.a eventTime, int mediaPeriodIndex, long eventPlaybackPositionMs, long eventSelectedPositionMs) {
        l1.a(this, eventTime, mediaPeriodIndex, eventPlaybackPositionMs, eventSelectedPositionMs);
    }

    @Override
    public void a(m1.a eventTime, f3.e oldPosition, f3.e newPosition, int reason) {
        l1.a(this, eventTime, oldPosition, newPosition, reason);
    }

    @Override
    public void a(m1.a eventTime, v3 timeline) {
        l1.a(this, eventTime, timeline);
    }

    @Override
    public void a(m1.a eventTime, String name) {
        l1.b(this, eventTime, name);
    }

    @Override
    @Deprecated
    public void a(m1.a eventTime, String name, long loadDurationMs) {
        l1.b(this, eventTime, name, loadDurationMs);
    }

    @Override
    public void a(m1.a eventTime, n2 outputFormat, i_2 evaluation) {
        l1.b(this, eventTime, outputFormat, evaluation);
    }

    @Override
    public void a(m1.a eventTime, e decoderCounters) {
        l1.a(this, eventTime, decoderCounters);
    }

    @Override
    public void a(m1.a eventTime, b0 mediaLoadData) {
        l1.a(this, eventTime, mediaLoadData);
    }

    @Override
    public void a(m1.a eventTime, int reason) {
        l1.a(this, eventTime, reason);
    }

    @Override
    public void b(m1.a eventTime, n2 format, i_2 evaluation) {
        l1.a(this, eventTime, format, evaluation);
    }

    @Override
    public void a(m1.a eventTime, y dataSpec, b0 mediaLoadData) {
        l1.b(this, eventTime, dataSpec, mediaLoadData);
    }

    /**
     * Unlike b with the same parameters, this overload only forwards to the default, so it never
     * reaches stateHandler or sends events.
     */
    @Override
    public void a(m1.a eventTime, boolean playWhenReady, int playbackState) {
        l1.a(this, eventTime, playWhenReady, playbackState);
    }

    @Override
    public void a(m1.a eventTime, i.d.a.b.f4.a metadata) {
        l1.a(this, eventTime, metadata);
    }

    @Override
    public void a(m1.a eventTime) {
        l1.d(this, eventTime);
    }

    @Override
    public void e(m1.a eventTime, int reason) {
        l1.e(this, eventTime, reason);
    }

    @Override
    public void a(m1.a eventTime, y dataSpec, b0 mediaLoadData, IOException error, boolean wasCanceled) {
        l1.a(this, eventTime, dataSpec, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void a(m1.a eventTime, Object manifest, long loadDurationMs) {
        l1.a(this, eventTime, manifest, loadDurationMs);
    }

    @Override
    public void a(m1.a eventTime, i.d.a.b.m4.y trackGroups) {
        l1.a(this, eventTime, trackGroups);
    }

    @Override
    public void a(m1.a eventTime, c3 playbackParameters) {
        l1.a(this, eventTime, playbackParameters);
    }

    @Override
    public void b(m1.a eventTime) {
        l1.c(this, eventTime);
    }

    @Override
    public void f(m1.a eventTime, int audioSessionId) {
        l1.b(this, eventTime, audioSessionId);
    }

    @Override
    public void b(m1.a eventTime, e decoderCounters) {
        l1.b(this, eventTime, decoderCounters);
    }

    @Override
    public void b(m1.a eventTime, boolean skipSilence) {
        l1.b(this, eventTime, skipSilence);
    }

    @Override
    public void c(m1.a eventTime) {
        l1.a(this, eventTime);
    }

    @Override
    public void a(m1.a eventTime, int width, int height) {
        l1.a(this, eventTime, width, height);
    }

    @Override
    public void c(m1.a eventTime, e decoderCounters) {
        l1.d(this, eventTime, decoderCounters);
    }

    @Override
    public void c(m1.a eventTime, boolean volume) {
        l1.d(this, eventTime, volume);
    }

    @Override
    public void d(m1.a eventTime) {
        l1.b(this, eventTime);
    }

    @Override
    public void d(m1.a eventTime, e decoderCounters) {
        l1.c(this, eventTime, decoderCounters);
    }

    @Override
    public void d(m1.a eventTime, boolean volume) {
        l1.a(this, eventTime, volume);
    }

    @Override
    public void a(m1.a eventTime, t2 mediaItem, int reason) {
        l1.a(this, eventTime, mediaItem, reason);
    }

    @Override
    public void b(m1.a eventTime, y dataSpec, b0 mediaLoadData) {
        l1.c(this, eventTime, dataSpec, mediaLoadData);
    }

    @Override
    public void b(m1.a eventTime, String name) {
        l1.a(this, eventTime, name);
    }

    @Override
    @Deprecated
    public void b(m1.a eventTime, String name, long durationMs) {
        l1.a(this, eventTime, name, durationMs);
    }

    @Override
    public void c(m1.a eventTime, int value) {
        l1.f(this, eventTime, value);
    }

    @Override
    public void c(m1.a eventTime, y dataSpec, b0 mediaLoadData) {
        l1.a(this, eventTime, dataSpec, mediaLoadData);
    }

    @Override
    public void d(m1.a eventTime, int value) {
        l1.c(this, eventTime, value);
    }

    @Override
    public void e() {
        l1.n(this);
    }

    @Override
    @Deprecated
    public void f() {
        l1.i(this);
    }

    @Override
    public void g() {
        l1.h(this);
    }

    @Override
    @Deprecated
    public void h() {
        l1.p(this);
    }

    @Override
    public void i() {
        l1.w(this);
    }

    @Override
    public void j() {
        l1.d(this);
    }

    @Override
    public void k() {
        l1.v(this);
    }

    @Override
    public void l() {
        l1.f(this);
    }

    @Override
    @Deprecated
    public void m() {
        l1.g(this);
    }

    @Override
    public void n() {
        l1.m(this);
    }

    @Override
    @Deprecated
    public void o() {
        l1.k(this);
    }

    @Override
    public void p() {
        l1.b(this);
    }

    @Override
    public void q() {
        l1.a(this);
    }

    @Override
    public void r() {
        l1.e(this);
    }

    @Override
    public void s() {
        l1.r(this);
    }

    @Override
    public void t() {
        l1.x(this);
    }

    @Override
    @Deprecated
    public void u() {
        l1.l(this);
    }

    @Override
    @Deprecated
    public void v() {
        l1.u(this);
    }

    @Override
    @Deprecated
    public void w() {
        l1.z(this);
    }

    @Override
    public void x() {
        l1.s(this);
    }

    @Override
    public void y() {
        l1.q(this);
    }

    @Override
    @Deprecated
    public void z() {
        l1.j(this);
    }
}
