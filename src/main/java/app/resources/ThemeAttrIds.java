/*
 * Holds groups of attribute ids as static arrays. The class is abstract and has no other state or
 * behaviour.
 */
package app.resources;

public abstract class ThemeAttrIds {

    public static final int[] attrIdsPrimary = {16843173, 16843551, 16844359, 2130968625, 2130969221};

    public static final int[] attrIdsSecondary = {2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109};

    public static final int[] attrIdsTertiary = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969100,
            2130969110, 2130969111, 2130969112, 2130969849};

    public static final int[] attrIdsQuaternary = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Its first id is also the first entry of attrIdsPrimary, so the two arrays share that value.
     */
    public static final int[] attrIdsCompact = {16843173, 16844052};
}
