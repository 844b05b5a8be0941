/*
 * Holds an integer type, which Gson reads from the JSON key "type".
 */
package com.fennevel.stjg.deinewahl.pojo;

import com.google.gson.annotations.SerializedName;

public class WeekchallengeType {
    @SerializedName("type")
    public int type;
}
