/*
 * Groups public static final int arrays under an abstract class with no methods, so the arrays are
 * reached statically. Several arrays are empty, and every non-empty array lists its values in
 * ascending order.
 */
package app.resources2;

public abstract class StyleableAttrs {
  public static final int[] attrsA = {};
  /**
   * The final modifier fixes only the array reference, so elements can still be written. Any code
   * that reads an entry by position depends on the order kept here.
   */
  public static final int[] attrsB = {
    2130969298,
    2130969299,
    2130969300
  };
  public static final int[] attrsC = {};
  public static final int[] attrsD = {};
  public static final int[] attrsE = {
    16843072,
    2130968889,
    2130969192,
    2130969572,
    2130969580
  };
  public static final int[] attrsF = {};
  public static final int[] attrsG = {};
  /**
   * Eleven values that run consecutively from 2130968744 to 2130968754, so each entry's offset
   * from the first value equals its index.
   */
  public static final int[] attrsH = {
    2130968744,
    2130968745,
    2130968746,
    2130968747,
    2130968748,
    2130968749,
    2130968750,
    2130968751,
    2130968752,
    2130968753,
    2130968754
  };
  public static final int[] attrsI = {};
  public static final int[] attrsJ = {
    2130969177,
    2130969179,
    2130969180
  };
  public static final int[] attrsK = {
    2130968803,
    2130968806
  };
  public static final int[] attrsL = {
    2130968804,
    2130969360,
    2130969570
  };
  public static final int[] attrsM = {
    2130968684,
    2130968685
  };
  /**
   * Its one value is also the first entry of attrsM.
   */
  public static final int[] attrsN = {
    2130968684
  };
  public static final int[] attrsO = {
    16843017,
    16843264,
    2130969115
  };
  public static final int[] attrsP = {
    2130969174,
    2130969178,
    2130969836
  };
  public static final int[] attrsQ = {
    16843296,
    16843916,
    2130968993,
    2130969597,
    2130969598,
    2130969599,
    2130969600
  };
  public static final int[] attrsR = {};
  public static final int[] attrsS = {
    16842766,
    2130968761,
    2130969569,
    2130969603
  };
  public static final int[] attrsT = {};
  public static final int[] attrsU = {};
  public static final int[] attrsV = {};
  public static final int[] attrsW = {};
  public static final int[] attrsX = {
    2130968734,
    2130969854
  };
  /**
   * The same two values as the last two entries of attrsE, in the same order.
   */
  public static final int[] attrsY = {
    2130969572,
    2130969580
  };
  public static final int[] attrsZ = {
    16843958,
    16844159,
    2130969306
  };
  /**
   * Shares its last two values with attrsZ and its first value with attrsUpperN.
   */
  public static final int[] attrsUpperA = {
    16842804,
    16844159,
    2130969306
  };
  public static final int[] attrsUpperB = {
    2130969325,
    2130969327,
    2130969456,
    2130969657,
    2130969799
  };
  public static final int[] attrsUpperC = {
    16843093,
    16843097,
    16843173,
    2130969328,
    2130969572
  };
  public static final int[] attrsUpperD = {};
  /**
   * Its single value also appears as the second entry of attrsL.
   */
  public static final int[] attrsUpperE = {
    2130969360
  };
  public static final int[] attrsUpperF = {
    2130968691
  };
  /**
   * Ten ascending values from 2130968917 to 2130968927 with 2130968922 skipped, so from the sixth
   * entry on, an entry's index no longer matches its offset from the first value.
   */
  public static final int[] attrsUpperG = {
    2130968917,
    2130968918,
    2130968919,
    2130968920,
    2130968921,
    2130968923,
    2130968924,
    2130968925,
    2130968926,
    2130968927
  };
  public static final int[] attrsUpperH = {};
  public static final int[] attrsUpperI = {};
  public static final int[] attrsUpperJ = {};
  public static final int[] attrsUpperK = {};
  public static final int[] attrsUpperL = {
    2130969754
  };
  public static final int[] attrsUpperM = {};
  public static final int[] attrsUpperN = {
    16842804,
    2130969015,
    2130969016
  };
}
