/*
 * Gift catalogue holder: a version, two ordered lists of integer gift ids, a map from integer id
 * to Gift details and a string map. Every collection starts empty rather than null, so callers can
 * iterate without null checks.
 */
package com.callenia.luyan.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Gifts {
    public int version;
    public List<Integer> androidlivegiftlist = new ArrayList<Integer>();
    public List<Integer> androidmomentgiftlist = new ArrayList<Integer>();
    public Map<Integer, Gift> giftmap = new HashMap<Integer, Gift>();
    public Map<String, String> iconmap = new HashMap<>();

    public static class Gift {
        public int gid;
        public String gname;
        public String icon;
        public String image;
        public float incomeMoney;
        public int owertype;
        public String owervalue;
        public String pricedesc;
        public int seq;
        public float spendMoney;
        public boolean selected;
        public int hasTeXiao;
    }
}
