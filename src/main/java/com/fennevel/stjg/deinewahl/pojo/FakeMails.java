/*
 * A list of strings that can stand in for any ArrayList<String>.
 */
package com.fennevel.stjg.deinewahl.pojo;

import java.util.ArrayList;

public class FakeMails extends ArrayList<String> {
}
