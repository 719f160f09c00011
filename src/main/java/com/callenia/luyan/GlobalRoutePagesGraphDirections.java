/*
 * Gives one factory method per global navigation action, each wrapping an action id in an
 * ActionOnlyNavDirections with no arguments, for use with NavController.navigate.
 */
package com.callenia.luyan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of res/xml/global_route_pages_graph.xml, as the navigation plugin writes a
 * graph's directions class. None of them takes arguments.
 */
@SuppressWarnings("ALL")
public class GlobalRoutePagesGraphDirections {
  /**
   * Private constructor: the class holds only static factories and is never instantiated.
   */
  private GlobalRoutePagesGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalRoadShowFragment() {
    // Each call builds a new directions object; because the action is global, navigating with it
    // reaches the destination from whichever screen is current.
    return new ActionOnlyNavDirections(R.id.action_global_roadShowFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_settingFragment);
  }

  @NonNull
  public static NavDirections actionGlobalMarkFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_markFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSubscribeCompanyFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_subscribeCompanyFragment);
  }

  @NonNull
  public static NavDirections actionGlobalPerformanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_performanceFragment);
  }

  @NonNull
  public static NavDirections actionGlobalTotalMetingFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_totalMetingFragment);
  }

  @NonNull
  public static NavDirections actionGlobalAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_aboutFragment);
  }

  @NonNull
  public static NavDirections actionGlobalMeetingManager() {
    // Method names mirror the action ids exactly, so renaming an id in the graph renames its
    // method.
    return new ActionOnlyNavDirections(R.id.action_global_meetingManager);
  }

  @NonNull
  public static NavDirections actionGlobalCalendarRoadShow() {
    // Snake-case ids become camel case in the method name: action_global_calendar_road_show gives
    // actionGlobalCalendarRoadShow.
    return new ActionOnlyNavDirections(R.id.action_global_calendar_road_show);
  }
}
