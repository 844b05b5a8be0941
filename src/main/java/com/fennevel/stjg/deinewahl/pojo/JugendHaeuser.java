/*
 * Declares an empty class with no fields or methods.
 */
package com.fennevel.stjg.deinewahl.pojo;

public class JugendHaeuser {
}
