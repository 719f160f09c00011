// Stand-in for PickerView 3.x (com.bigkoo.pickerview): an item a picker wheel can show.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
  String getPickerViewText();
}
