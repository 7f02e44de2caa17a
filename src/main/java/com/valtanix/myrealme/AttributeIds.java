/*
 * Exposes a one-element int array as a static constant for direct reading.
 */
package com.valtanix.myrealme;

public abstract class AttributeIds {
  public static final int[] attributeIds = { 2130969383 };
}
