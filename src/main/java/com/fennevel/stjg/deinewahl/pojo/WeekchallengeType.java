package com.fennevel.stjg.deinewahl.pojo;

import com.a.a.a.c;

public class WeekchallengeType {
    /**
     * A primitive int, so an absent value leaves type at 0 rather than null.
     */
    @c(a = "type")
    public int type;
}
