/*
 * Holds integer style resource ids as compile-time constants. They cover the compat notification
 * text appearances, the notification action container and text, and the CoordinatorLayout widget
 * style.
 */
package app.styles;

public final class StyleIds {

  public static final int TextAppearance_Compat_Notification = 2131755373;
  public static final int TextAppearance_Compat_Notification_Info = 2131755374;
  public static final int TextAppearance_Compat_Notification_Line2 = 2131755376;
  public static final int TextAppearance_Compat_Notification_Time = 2131755379;
  public static final int TextAppearance_Compat_Notification_Title = 2131755381;
  public static final int Widget_Compat_NotificationActionContainer = 2131755616;
  public static final int Widget_Compat_NotificationActionText = 2131755617;
  public static final int Widget_Support_CoordinatorLayout = 2131755743;
}
