/*
 * Holds the integer ids that generated binding code uses for bindable variables and properties,
 * numbered from 1 in alphabetical order of name.
 */
package com.callenia.luyan;

/**
 * Ids of the app's bindable variables and properties, the same names and numbers as the modules'
 * BR classes and as DataBinderMapperImpl's InnerBrLookup. setVariable and notifyPropertyChanged
 * compare against these values.
 */
public class BR {
  /**
   * _all, 0, stands for every property at once: notifying it makes bindings re-read all of their
   * bound values.
   */
  public static final int _all = 0;

  /**
   * The numbers follow the names' alphabetical order, running from advanceAnim 1 to vm 34; code
   * should refer to the names, not the numbers.
   */
  public static final int advanceAnim = 1;

  public static final int backgroundUrl = 2;

  public static final int bottomLabel = 3;

  public static final int dataModel = 4;

  public static final int date = 5;

  public static final int dateString = 6;

  public static final int displayCompanyInfo = 7;

  public static final int focusModel = 8;

  public static final int followed = 9;

  public static final int handler = 10;

  public static final int indicatorType = 11;

  public static final int isAnswered = 12;

  public static final int isIR = 13;

  public static final int isInviteCodeNeeded = 14;

  public static final int isMySelf = 15;

  public static final int isNoMedia = 16;

  public static final int isPortrait = 17;

  public static final int isSuccess = 18;

  public static final int leftLabel = 19;

  public static final int link = 20;

  public static final int markModel = 21;

  public static final int message = 22;

  public static final int name = 23;

  public static final int paramsValue = 24;

  public static final int progress = 25;

  public static final int ratio = 26;

  public static final int rightLabel = 27;

  public static final int rigthType = 28;

  public static final int showCancel = 29;

  public static final int showIndicatorMenu = 30;

  public static final int showTopSpace = 31;

  public static final int title = 32;

  /**
   * viewModel and vm are distinct ids; a layout binds whichever of the two names it declares.
   */
  public static final int viewModel = 33;

  public static final int vm = 34;
}
