/*
 * Forwards every global navigation action reachable from the helper fragment to the matching
 * static factory in GlobalRoutePagesGraphDirections, so callers receive the NavDirections objects
 * defined once at graph level instead of fragment-specific ones. The class holds no state, and
 * each method is a one-line delegate with no arguments.
 */
package com.callenia.luyan.mine;

import androidx.navigation.NavDirections;

import com.callenia.luyan.GlobalRoutePagesGraphDirections;

public class LuyanHelperFragmentDirections {
    /**
     * The private constructor blocks instantiation, since every member is static and only builds
     * NavDirections on demand.
     */
    private LuyanHelperFragmentDirections() {
    }

    /**
     * Adding a destination here only works if GlobalRoutePagesGraphDirections exposes a global
     * action with the same name to delegate to.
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
