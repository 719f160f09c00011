/*
 * Exposes the app-wide navigation actions to the mark-or-appoint screen. Each static method
 * returns the matching NavDirections from GlobalRoutePagesGraphDirections unchanged, and the class
 * holds no state.
 */
package com.callenia.luyan.mine;

import androidx.navigation.NavDirections;

import com.callenia.luyan.GlobalRoutePagesGraphDirections;

public class MineMarkOrAppointLuyanFragmentDirections {
  /**
   * Private, so the class is only used through its static methods.
   */
  private MineMarkOrAppointLuyanFragmentDirections() {
  }

  public static NavDirections actionGlobalRoadShowFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalRoadShowFragment();
  }

  public static NavDirections actionGlobalSettingFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalSettingFragment();
  }

  public static NavDirections actionGlobalMarkFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalMarkFragment();
  }

  public static NavDirections actionGlobalSubscribeCompanyFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalSubscribeCompanyFragment();
  }

  public static NavDirections actionGlobalPerformanceFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalPerformanceFragment();
  }

  public static NavDirections actionGlobalTotalMetingFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalTotalMetingFragment();
  }

  public static NavDirections actionGlobalAboutFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalAboutFragment();
  }

  public static NavDirections actionGlobalMeetingManager() {
    return GlobalRoutePagesGraphDirections.actionGlobalMeetingManager();
  }

  public static NavDirections actionGlobalCalendarRoadShow() {
    return GlobalRoutePagesGraphDirections.actionGlobalCalendarRoadShow();
  }
}
