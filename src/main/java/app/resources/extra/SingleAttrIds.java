/*
 * Holds a single attribute id in a static one-element array.
 */
package app.resources.extra;

public abstract class SingleAttrIds {

    public static final int[] attrId = {2130969665};
}
