/*
 * Declares an empty class with no members or behavior.
 */
package com.sytarel.timeprints.qualitygoods;

public class QualityRequest {
}
