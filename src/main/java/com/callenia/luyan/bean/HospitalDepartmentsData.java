/*
 * Two-level department tree for a picker: each top-level entry holds a list of second-level
 * entries, and both levels return their title as picker text. The root list and each inner list
 * start empty, never null.
 */
package com.callenia.luyan.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class HospitalDepartmentsData {
    public List<DepartmentsLevel1> data = new ArrayList<>();


    public static class DepartmentsLevel2  implements IPickerViewData {
        public int level2Num;
        public int level1Num;
        public String title;
        @Override
        public String getPickerViewText() {
            // The title is returned as-is, so a null title reaches the picker unchanged.
            return title;
        }
    }

    public static class DepartmentsLevel1 implements IPickerViewData  {
        public List<DepartmentsLevel2> list = new ArrayList<>();

        public String title;
        public int level1Num;


        @Override
        public String getPickerViewText() {
            return title;
        }
    }
}
