// Stand-in for Koin 1.0 (not served), written from the app's callers: the container context (KoinContext).
package f.a.a

class c(@JvmField val a: f.a.a.a.a) {
    inline fun <reified T : Any> get(name: String = "", scope: f.a.a.h.a? = null, noinline parameters: () -> Any? = f.a.a.e.b.o): T =
        a.a(f.a.a.a.h_2(name, T::class, scope, parameters)) as T
}
