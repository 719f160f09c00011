/*
 * Navigation actions reachable from TotalMetingFragment. Each static method returns the matching
 * global action by delegating to GlobalRoutePagesGraphDirections, so navigating from here and from
 * the graph level yields the same NavDirections.
 */
package com.callenia.luyan.home;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.callenia.luyan.GlobalRoutePagesGraphDirections;

public class TotalMetingFragmentDirections {
  /**
   * A private constructor, because the class only holds static factories and nothing creates an
   * instance of it.
   */
  private TotalMetingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalRoadShowFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalRoadShowFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalSettingFragment();
  }

  @NonNull
  public static NavDirections actionGlobalMarkFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalMarkFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSubscribeCompanyFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalSubscribeCompanyFragment();
  }

  @NonNull
  public static NavDirections actionGlobalPerformanceFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalPerformanceFragment();
  }

  @NonNull
  public static NavDirections actionGlobalTotalMetingFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalTotalMetingFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAboutFragment() {
    return GlobalRoutePagesGraphDirections.actionGlobalAboutFragment();
  }

  @NonNull
  public static NavDirections actionGlobalMeetingManager() {
    return GlobalRoutePagesGraphDirections.actionGlobalMeetingManager();
  }

  @NonNull
  public static NavDirections actionGlobalCalendarRoadShow() {
    return GlobalRoutePagesGraphDirections.actionGlobalCalendarRoadShow();
  }
}
