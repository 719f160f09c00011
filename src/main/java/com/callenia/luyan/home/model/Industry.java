package com.callenia.luyan.home.model;

import java.util.List;

/**
 * An industry. /Industry/GetIndustry fills industryName, imageUrl and its sub-industries for the
 * industry list, where expand records whether the row is opened. The profile's industry picker
 * builds one from the user API's industry id and name and shows name.
 */
public class Industry {
    private int id;                                                     // 行业id
    private String name;                                                // 行业名称（选择器）
    private String industryName;                                        // 行业名称
    private String imageUrl;                                            // 行业图片
    private List<ChildIndustry> childIndustryList;                      // 子行业
    private boolean expand;                                             // 列表中是否展开

    public Industry() {
    }

    public Industry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<ChildIndustry> getChildIndustryList() {
        return childIndustryList;
    }

    public void setChildIndustryList(List<ChildIndustry> childIndustryList) {
        this.childIndustryList = childIndustryList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
