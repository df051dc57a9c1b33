/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.ralrerix.chargingpile;

public class DataBindingTriggerClass {
}
