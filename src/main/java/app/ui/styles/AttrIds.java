package app.ui.styles;

import ir.iranimovie.android.R;

public final class AttrIds {
  /**
   * All three sets hold the same single attribute id: the widgets' font attribute R.attr.fontType,
   * pinned at 0x7f010115 in res/values/public.xml.
   */
  public static final int[] buttonAttrs = { R.attr.fontType };
  
  public static final int[] editTextAttrs = { R.attr.fontType };
  
  public static final int[] textViewAttrs = { R.attr.fontType };
}
