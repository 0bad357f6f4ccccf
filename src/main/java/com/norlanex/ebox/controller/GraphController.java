/*
 * Lifecycle contract shared by chart controllers: start, stop, reset and pause hooks.
 */
package com.norlanex.ebox.controller;

public interface GraphController {
  void start();

  void stop();

  void reset();

  void onPause();
}
