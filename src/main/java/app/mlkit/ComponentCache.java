/*
 * Holds one static, untyped HashMap shared by all code in the process.
 */
package app.mlkit;

import java.util.HashMap;

public abstract class ComponentCache {
    public static final HashMap cache = new HashMap();
}
