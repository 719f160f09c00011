/*
 * Supplies navigation directions for the settings screen. Each static method returns the matching
 * global action from GlobalRoutePagesGraphDirections unchanged, so this screen reaches the same
 * destinations as any other page of that graph. Callers pass the returned NavDirections to a
 * NavController to navigate.
 */
package com.callenia.luyan.mine;

import androidx.navigation.NavDirections;

import com.callenia.luyan.GlobalRoutePagesGraphDirections;

public class SettingFragmentDirections {
  /**
   * Private so that no instances are made; every member is static.
   */
  private SettingFragmentDirections() {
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
