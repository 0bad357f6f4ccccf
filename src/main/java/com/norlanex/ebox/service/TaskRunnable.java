/*
 * Abstract Runnable with no members, the common base of the task classes here.
 */
package com.norlanex.ebox.service;

public abstract class TaskRunnable implements Runnable {

}
