/*
 * Static, public name settings; only customVersionCommand has accessors, the other two are
 * accessed directly.
 */
package com.ld.spigot.util;

public class CustomNames {
  public static String serverName;
  
  public static String serverLogName;
  
  public static String customVersionCommand;
  
  public static String getCustomVersionCommand() {
    return customVersionCommand;
  }
  
  public static void setCustomVersionCommand(String version) {
    customVersionCommand = version;
  }
}
