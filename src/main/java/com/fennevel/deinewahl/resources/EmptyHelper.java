/*
 * A final class that declares no fields, constructors or methods.
 */
package com.fennevel.deinewahl.resources;

public final class EmptyHelper {
}
