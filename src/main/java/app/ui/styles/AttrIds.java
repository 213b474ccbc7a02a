package app.ui.styles;

public final class AttrIds {
  /**
   * All three sets hold the same single attribute id.
   */
  public static final int[] attrsSet1 = { 2130968853 };
  
  public static final int[] attrsSet2 = { 2130968853 };
  
  public static final int[] attrsSet3 = { 2130968853 };
}
