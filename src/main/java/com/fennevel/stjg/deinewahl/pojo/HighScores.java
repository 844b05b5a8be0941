/*
 * A typed list of HighScore entries, which can be passed to MyAccountArrayAdapter.
 */
package com.fennevel.stjg.deinewahl.pojo;

import java.util.ArrayList;

public class HighScores extends ArrayList<HighScore> {
}
