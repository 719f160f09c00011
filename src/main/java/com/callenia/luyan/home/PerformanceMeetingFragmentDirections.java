/*
 * Exposes the app-wide navigation actions under this fragment's own class name: each static method
 * returns the NavDirections produced by the same-named method of GlobalRoutePagesGraphDirections,
 * ready to pass to a NavController.
 */
package com.callenia.luyan.home;

import androidx.navigation.NavDirections;

import com.callenia.luyan.GlobalRoutePagesGraphDirections;

@SuppressWarnings("ALL")
public class PerformanceMeetingFragmentDirections {
  /**
   * Private constructor; the class only carries static methods and is never instantiated.
   */
  private PerformanceMeetingFragmentDirections() {
  }

  /**
   * Adds no arguments of its own; changing where this leads means changing the global graph action
   * it delegates to.
   */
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
