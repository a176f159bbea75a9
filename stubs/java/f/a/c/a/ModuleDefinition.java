// Stand-in for Koin 1.0 (not served), written from the app's callers: the module definition under its other name.
package f.a.c.a;

public class ModuleDefinition extends a {
    public ModuleDefinition(f.a.a.c f) {
        super(f);
    }
}
