/*
 * Serves incoming binder transactions for an auth service interface, each picked by an integer
 * code. For every handled code it unmarshals a typed request with m3.a and that type's CREATOR,
 * reads the callbacks binder that follows it, and turns that binder into an ni. The work then goes
 * one of two ways: some codes pass request and callbacks to an overload of gi.a, while others
 * check request fields with Preconditions and call a method on service.a_4 with a ci built from
 * the callbacks and gi.c. Codes 122, 130 and 133 first consult service.b under a string key, and
 * may attach to an existing entry instead of starting a call.
 */
package i.d.a.c.h.f;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;

/**
 * The class is abstract, and every transaction body casts this to gi, so a concrete subclass that
 * is not a gi throws ClassCastException on the first handled code.
 */
public abstract class pi extends n2 implements ri {
    public pi() {
        // The descriptor passed up is the same string the callers must use for this interface; the
        // callbacks binder is matched against a different descriptor below.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    // Each transaction reads its request and the callbacks binder, then hands both to the gi implementation.
    @Override
    public final boolean a(int code, Parcel parcel, Parcel reply, int flags) {
        // Every handled case reads the parcel in the same order: the request parcelable first,
        // then the strong binder for callbacks. The sender must write them in that order, or the
        // request bytes are read as the wrong type. Case labels are not in numeric order, which
        // has no effect on a Java switch.
        switch (code) {
            case 101: {
                // m3.a reads the request using the CREATOR of the class it is given, so each case
                // names its own request type here.
                zc request = m3.a(parcel, zc.CREATOR);
                // readStrongBinder returns null when the sender wrote a null binder, and callbacks
                // then stays null.
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    // queryLocalInterface returns the callbacks object directly when it lives in
                    // this process under the callbacks descriptor, and null when it does not, for
                    // example when it lives in another process.
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        // When no local ni is found, including when queryLocalInterface returned
                        // null, the raw binder is given to a new li, which is then used as the ni.
                        callbacks = new li(binder);
                    }
                }
                ((gi) this).a(request, callbacks);
                // The no-exception marker is written only after the delegate returns; if the
                // delegate throws, this line and the return true are skipped.
                reply.writeNoException();
                return true;
            }
            // This is the first case that does its checks inline instead of passing the request to
            // a gi.a overload. The checks must pass before a_4 is reached.
            case 102: {
                yd request = m3.a(parcel, yd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                // checkNotNull throws on null, and checkNotEmpty throws on a null or empty string,
                // so a bad request stops the transaction here before any payload is built.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.f());
                Preconditions.checkNotNull(callbacks);
                // The payload passed to a_4 is a new bm built from request.f() and request.p, not
                // the request object itself.
                bm payload = new bm(request.f(), request.p);
                // The callbacks reach a_4 wrapped in a ci together with the shared gi.c, and every
                // inline case from here on passes its callbacks the same way.
                service.a_4.a(payload, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 103: {
                wd request = m3.a(parcel, wd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                ((gi) this).a(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 104: {
                qe request = m3.a(parcel, qe.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                // Code 104 requires request.g() to be non-null, not non-empty, so the value it
                // returns is only null-checked before it is passed as the second argument.
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.f());
                Preconditions.checkNotNull(request.g());
                Preconditions.checkNotNull(callbacks);
                service.a_4.a(request.f(), request.g(), new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 105: {
                // Codes 105, 106 and 107 check g() and then f(), and pass g() as the first
                // argument. If both are empty, the exception comes from the g() check.
                ic request = m3.a(parcel, ic.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotEmpty(request.f());
                Preconditions.checkNotNull(callbacks);
                service.a_4.d(request.g(), request.f(), new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 106: {
                kc request = m3.a(parcel, kc.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotEmpty(request.f());
                Preconditions.checkNotNull(callbacks);
                // Same checks as code 105; only the a_4 method differs (e instead of d).
                service.a_4.e(request.g(), request.f(), new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 107: {
                qc request = m3.a(parcel, qc.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotEmpty(request.f());
                Preconditions.checkNotNull(callbacks);
                // Code 107 adds request.q as a third value, and that value is not checked.
                service.a_4.b(request.g(), request.f(), request.q, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 108: {
                ae request = m3.a(parcel, ae.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                ((gi) this).a(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 109: {
                bd request = m3.a(parcel, bd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                // Code 109 checks the request and its g() value but makes no check on callbacks,
                // so a null callbacks binder still reaches the ci constructor here.
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                service.a_4.g(request.g(), request.p, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 111: {
                // Codes 111 and 112 use the gi.a delegate path, so any checks for these request
                // types are done in gi and not in this method.
                dd request = m3.a(parcel, dd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                ((gi) this).a(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 112: {
                fd request = m3.a(parcel, fd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                ((gi) this).a(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 113: {
                me request = m3.a(parcel, me.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotNull(callbacks);
                // Code 113 passes only g() and the wrapped callbacks to a_4.a; the overload is
                // chosen by the types of its arguments.
                service.a_4.a(request.g(), new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 114: {
                oe request = m3.a(parcel, oe.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                // Code 114 checks and passes f() first and g() second, the reverse of codes 105 to
                // 107.
                Preconditions.checkNotEmpty(request.f());
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotNull(callbacks);
                service.a_4.b(request.f(), request.g(), new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 115: {
                jd request = m3.a(parcel, jd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotNull(callbacks);
                // Code 115 makes the same checks as code 113 but calls a_4.d.
                service.a_4.d(request.g(), new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 116: {
                td request = m3.a(parcel, td.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                // Code 116 checks only that request and callbacks are non-null; request.o is
                // passed on without a field check.
                Preconditions.checkNotNull(callbacks);
                service.a_4.f(request.o, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 117: {
                sc request = m3.a(parcel, sc.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotNull(callbacks);
                // Code 117 follows the same single-string pattern as codes 113 and 115, with
                // a_4.b.
                service.a_4.b(request.g(), new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            // Code 126 comes between 117 and 119 in the source order, but the switch selects it by
            // value as usual.
            case 126: {
                ld request = m3.a(parcel, ld.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.f());
                Preconditions.checkNotNull(callbacks);
                service.a_4.a(request.f(), request.p, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 119: {
                mc request = m3.a(parcel, mc.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotNull(callbacks);
                // Codes 119, 120 and 126 each pass one checked string plus request.p, and differ
                // only in the a_4 method called.
                service.a_4.f(request.g(), request.p, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 120: {
                gc request = m3.a(parcel, gc.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotNull(callbacks);
                service.a_4.c(request.g(), request.p, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 121: {
                oc request = m3.a(parcel, oc.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.g());
                Preconditions.checkNotEmpty(request.f());
                Preconditions.checkNotNull(callbacks);
                // Code 121 makes the same checks as code 107 and passes the same three values, but
                // calls a_4.a instead of a_4.b.
                service.a_4.a(request.g(), request.f(), request.q, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            // Code 122 keys its work by a string from the payload and coordinates with service.b
            // before it calls a_4. The same pattern is repeated by codes 130 and 133.
            case 122: {
                pd request = m3.a(parcel, pd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                // Unlike most cases, callbacks is checked before the request, so a call where both
                // are null fails on the callbacks check.
                Preconditions.checkNotNull(callbacks);
                Preconditions.checkNotNull(request);
                // payload is the same object as request.o, so the assignment to payload.w further
                // down changes the request's own field.
                ll payload = request.o;
                Preconditions.checkNotNull(payload);
                String key = payload.f();
                // One wrapper is built before the branch so that the same ci object is used on the
                // attach path and on the new-entry path.
                ci callbackWrapper = new ci(callbacks, gi.c);
                // An entry for this key already exists: attach to it unless the payload asks for a new one.
                if (service.b.b(key)) {
                    // With payload.q false and the key present, the wrapper goes to
                    // service.b.a(callbackWrapper, key) and the transaction ends; a_4 is not
                    // called. For example, key "k" already present with q=false returns here.
                    if (!payload.q) {
                        service.b.a(callbackWrapper, key);
                        reply.writeNoException();
                        return true;
                    }
                    // With payload.q true, service.b.a(key) is called and the code falls through
                    // to the same path used when the key was absent.
                    service.b.a(key);
                }
                long timeout = payload.p;
                boolean enabled = payload.u;
                // gi.a decides from the timeout and enabled flag whether payload.w is set. When it
                // returns false, payload.w keeps whatever value it already had.
                if (gi.a(timeout, enabled)) {
                    payload.w = new ak(service.b.a());
                }
                // The key and wrapper are registered with service.b before a_4 is called. The same
                // key and wrapper also go into the uj passed to a_4, so both refer to one entry.
                service.b.a(key, callbackWrapper, timeout, enabled);
                // Here the callback passed to a_4 is a uj holding service.b, the wrapper and the
                // key, rather than the plain ci used by the single-call cases.
                service.a_4.a(payload, new uj(service.b, callbackWrapper, key));
                reply.writeNoException();
                return true;
            }
            case 123: {
                ee request = m3.a(parcel, ee.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                ((gi) this).a(request, callbacks);
                reply.writeNoException();
                return true;
            }
            case 124: {
                hd request = m3.a(parcel, hd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                ((gi) this).a(request, callbacks);
                reply.writeNoException();
                return true;
            }
            // default sits in the middle of the switch but still matches only codes with no case
            // of their own. Codes such as 110, 118 and 125 return false, which tells the caller
            // this method did not handle the transaction.
            default:
                return false;
            case 127: {
                rd request = m3.a(parcel, rd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                // Code 127 is the e-method counterpart of code 116: only non-null checks, then
                // request.o passed straight through.
                Preconditions.checkNotNull(callbacks);
                service.a_4.e(request.o, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 128: {
                nd request = m3.a(parcel, nd.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotEmpty(request.f());
                Preconditions.checkNotNull(callbacks);
                // Code 128 checks f() but passes request.p and request.q without checks.
                service.a_4.a(request.f(), request.p, request.q, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 129: {
                ce request = m3.a(parcel, ce.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                ((gi) this).a(request, callbacks);
                reply.writeNoException();
                return true;
            }
            // Code 130 follows the keyed pattern of code 122, but builds a new sl payload instead
            // of reusing a field of the request. Its flags come from request.s, request.r and
            // request.w.
            case 130: {
                ge request = m3.a(parcel, ge.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                // The key is read before the branch and read again as checkedKey further down.
                // Both reads call request.f().
                String key = request.f();
                ci callbackWrapper = new ci(callbacks, gi.c);
                if (service.b.b(key)) {
                    // With request.s false and the key already present, the wrapper is attached
                    // and the call returns before the emptiness check on the key runs.
                    if (!request.s) {
                        service.b.a(callbackWrapper, key);
                        reply.writeNoException();
                        return true;
                    }
                    service.b.a(key);
                }
                // request.r plays the role that payload.p plays in code 122, and request.w the
                // role of payload.u.
                long timeout = request.r;
                boolean enabled = request.w;
                String checkedKey = request.f();
                // The emptiness check runs only on the new-entry path. On that path an empty key
                // throws before anything is registered with service.b.
                Preconditions.checkNotEmpty(checkedKey);
                // The sl takes request.o, the checked key, request.q, request.v and request.u, in
                // that order. The u field set below belongs to the new sl, not to the request.
                sl payload = new sl(request.o, checkedKey, request.q, request.v, request.u);
                if (gi.a(timeout, enabled)) {
                    payload.u = new ak(service.b.a());
                }
                // As in code 122, registration with service.b comes before the a_4 call, and the
                // uj carries the same key and wrapper.
                service.b.a(key, callbackWrapper, timeout, enabled);
                service.a_4.a(payload, new uj(service.b, callbackWrapper, key));
                reply.writeNoException();
                return true;
            }
            case 131: {
                ke request = m3.a(parcel, ke.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                // Code 131 passes request.o and request.p straight to a_4.a, with only non-null
                // checks on the request and callbacks.
                service.a_4.a(request.o, request.p, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 132: {
                vc request = m3.a(parcel, vc.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                // The key comes from request.f() and is not checked; it goes both into the ik and
                // as a separate argument to a_4.a.
                String key = request.f();
                // request.g() is called twice, once for o and once for p. The second value is
                // checked before the first, so if both are empty the exception comes from the p
                // check.
                String first = request.g().o;
                String second = request.g().p;
                Preconditions.checkNotEmpty(second);
                Preconditions.checkNotEmpty(first);
                // The first argument to a_4.a is always null in this case, and the ik is built
                // from the key, both checked strings and request.q.
                service.a_4.a(null, new ik(key, first, second, request.q), request.f(), new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            // Code 133 takes its key from request.o.r and builds a new ul, so the field it sets
            // further down belongs to the ul and not to the request.
            case 133: {
                ie request = m3.a(parcel, ie.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                String key = request.o.r;
                ci callbackWrapper = new ci(callbacks, gi.c);
                // The attach-or-replace branch works as in code 130, with request.s selecting
                // replacement when the key is present.
                if (service.b.b(key)) {
                    if (!request.s) {
                        service.b.a(callbackWrapper, key);
                        reply.writeNoException();
                        return true;
                    }
                    service.b.a(key);
                }
                long timeout = request.r;
                boolean enabled = request.w;
                // request.o supplies two values: h() goes into the ul as its second argument, and
                // r is the key, read again here for the emptiness check.
                String value = request.o.h();
                String checkedKey = request.o.r;
                Preconditions.checkNotEmpty(checkedKey);
                // The ul takes request.p, the h() value, the checked key, request.q, request.v and
                // request.u, in that order.
                ul payload = new ul(request.p, value, checkedKey, request.q, request.v, request.u);
                if (gi.a(timeout, enabled)) {
                    payload.v = new ak(service.b.a());
                }
                // Registration under the key comes before the a_4 call, following the same order
                // as codes 122 and 130.
                service.b.a(key, callbackWrapper, timeout, enabled);
                service.a_4.a(payload, new uj(service.b, callbackWrapper, key));
                reply.writeNoException();
                return true;
            }
            case 134: {
                xc request = m3.a(parcel, xc.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(callbacks);
                // Like code 132, code 134 reads o and p from request.g() and checks p first. The
                // kk here takes request.p, not a key from f().
                String first = request.g().o;
                String second = request.g().p;
                Preconditions.checkNotEmpty(second);
                Preconditions.checkNotEmpty(first);
                // The first argument to a_4.a is always null here too, and this overload takes no
                // separate key.
                service.a_4.a(null, new kk(request.p, first, second), new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
            case 135: {
                se request = m3.a(parcel, se.CREATOR);
                IBinder binder = parcel.readStrongBinder();
                ni callbacks = null;
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface instanceof ni) {
                        callbacks = (ni) iface;
                    } else {
                        callbacks = new li(binder);
                    }
                }
                gi service = (gi) this;
                Preconditions.checkNotNull(request);
                // Code 135 reads three request fields and checks both strings before the holder,
                // so an empty string fails before a null holder would.
                i.d.c.s.a holder = request.q;
                String first = request.o;
                String second = request.p;
                Preconditions.checkNotEmpty(first);
                Preconditions.checkNotEmpty(second);
                Preconditions.checkNotNull(holder);
                // The strings go into the vk in the reverse of the order they were read: with
                // request.o = "x" and request.p = "y", the call is vk(holder, "y", "x").
                vk payload = new vk(holder, second, first);
                // This is the only inline case that checks neither callbacks nor the first
                // argument before building the ci, and it passes the vk and the wrapper to a_4.a.
                service.a_4.a(payload, new ci(callbacks, gi.c));
                reply.writeNoException();
                return true;
            }
        }
    }
}
