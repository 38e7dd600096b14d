/*
 * Empty class with no members; nothing in it runs.
 */
package com.sysato.remoteAbroad;

public class DataBindingInfo {
}
