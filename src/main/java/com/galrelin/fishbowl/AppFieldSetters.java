/*
 * Static helpers that write a Coil ImageLoader and a LogSyncManager straight into a given App's
 * fields, replacing any earlier value.
 */
package com.galrelin.fishbowl;

import com.galrelin.fishbowl.utils.LogSyncManager;

import coil.ImageLoader;

public final class AppFieldSetters {

  public static void setStore(App app, ImageLoader store) {
    app.imageLoader = store;
  }

  public static void setLogSyncManager(App app, LogSyncManager logSyncManager) {
    app.logSyncManager = logSyncManager;
  }
}
