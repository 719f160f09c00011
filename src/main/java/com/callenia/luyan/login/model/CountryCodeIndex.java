/*
 * One titled group of country codes, as parsed from the JSON asset.
 */
package com.callenia.luyan.login.model;

import java.util.List;

public class CountryCodeIndex {

    public String indexTitle;
    public List<CountryCode> list;

}
