// Stand-in for Firebase Auth's action-code settings (library not served); pi.java only passes it on.
package i.d.c.s;

public class a {
}
