/*
 * Gives the about-us screen the global navigation actions by forwarding each call to
 * GlobalRoutePagesGraphDirections. Callers get the same NavDirections they would get from the
 * graph class. The class holds no state and has only static methods.
 */
package com.callenia.luyan.mine;

import androidx.navigation.NavDirections;

import com.callenia.luyan.GlobalRoutePagesGraphDirections;

public class AboutUsFragmentDirections {
  /**
   * Private so no instance can be made; only the static methods are meant to be used.
   */
  private AboutUsFragmentDirections() {
  }

  /**
   * Each method here only delegates, so changing a destination or its arguments means changing the
   * graph, not this class.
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
