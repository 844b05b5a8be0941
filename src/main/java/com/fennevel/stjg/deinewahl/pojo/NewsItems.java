/*
 * Groups a list of NewsItem entries with a single URL string.
 */
package com.fennevel.stjg.deinewahl.pojo;

import java.util.ArrayList;

public class NewsItems {
    public ArrayList<NewsItem> items;
    public String url;
}
