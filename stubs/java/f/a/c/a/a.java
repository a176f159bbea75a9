// Stand-in for Koin 1.0 (not served), written from the app's callers: a module definition: the context it binds to and its bean definitions.
package f.a.c.a;

import f.a.c.b.b;
import java.util.ArrayList;

public class a {
    public final ArrayList<b> a_4 = new ArrayList<>();
    public final f.a.a.c f;

    public a(f.a.a.c f) {
        this.f = f;
    }
}
