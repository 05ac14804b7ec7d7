/*
 * Empty class with no fields or methods.
 */
package com.sytarel.timeprints.model;

public class Update {
}
