/*
 * Keeps a single static license string, null until setLicense is called.
 */
package com.ld.spigot.util;

public class BlocksL {
  private static String License;
  
  public static String getLicense() {
    return License;
  }
  
  public static void setLicense(String newLicense) {
    License = newLicense;
  }
}
