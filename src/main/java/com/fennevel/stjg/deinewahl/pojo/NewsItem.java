/*
 * Holds one news entry, whose imageMedium path NewsListArrayAdapter appends to a fixed host.
 */
package com.fennevel.stjg.deinewahl.pojo;

public class NewsItem {
    public String imageMedium;

    public String introtext;

    public String link;

    public String title;
}
