/*
 * Groups int ID constants for XML resources in a final class that holds only static fields.
 */
package com.dorvolia.camera;

public final class R$xml {
  public static final int standalone_badge = 0x7f120003;
  public static final int standalone_badge_gravity_bottom_end = 0x7f120004;
  public static final int standalone_badge_gravity_bottom_start = 0x7f120005;
  public static final int standalone_badge_gravity_top_start = 0x7f120006;
  public static final int standalone_badge_offset = 0x7f120007;

  /**
   * The private constructor stops any instances from being created.
   */
  private R$xml() {}
}
