/*
 * Defines DEFAULT_INDEX as 0; class loading also fills a local array with four ThreadLocal
 * objects.
 */
package app.threadlocal;

public abstract class ThreadLocals {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; ++i) {
            threadLocals[i] = new ThreadLocal();
        }
    }
}
