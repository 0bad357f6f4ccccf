/*
 * Empty class that declares no fields or methods.
 */
package com.norlanex.ebox.service;

public class ConnectivityUtils {

}
