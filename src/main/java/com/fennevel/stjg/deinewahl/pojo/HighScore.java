/*
 * Holds one high-score entry, where both the name and the credits are text.
 */
package com.fennevel.stjg.deinewahl.pojo;

public class HighScore {
    public String Credits;

    public String Name;
}
