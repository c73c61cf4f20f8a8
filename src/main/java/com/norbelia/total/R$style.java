/*
 * Maps theme and widget style names to integer identifiers held in public static fields, so other
 * code can pick a style by name instead of by raw number; the class holds only data and no logic.
 */
package com.norbelia.total;

public final class R$style {
  /**
   * The fields are not final, so any code may reassign one, and every later read anywhere in the
   * program sees the changed value.
   */
  public static int Base_Theme_FD_Common = 2132017152;
  public static int Base_Theme_FD_Dialog = 2132017153;
  public static int Base_Theme_FD_DialogWhenLarge = 2132017156;
  public static int Base_Theme_FD_NoActionBar = 2132017178;
  public static int Theme_FD_Common = 2132017466;
  public static int Theme_Material_Toast = 2132017532;
  public static int Theme_Platformd_Alert_Dialog_Common_Rtl = 2132017534;
  public static int Theme_Platformd_Alert_Dialog_Orientation_Portrait = 2132017535;
  public static int Theme_Platformd_Alert_Dialog_Self_Define = 2132017561;
  public static int W1_SplashScreenTheme = 2132018035;
  public static int Widget_Common_ActionBar = 2132018422;
  public static int Widget_Common_Base_ActionBar = 2132018424;
  public static int Widget_Common_Button = 2132018427;
  public static int Widget_Common_Button_ActionTitleMenu = 2132018428;
}
