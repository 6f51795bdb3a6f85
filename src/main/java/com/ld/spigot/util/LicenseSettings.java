/*
 * A single-constant enum pairing a mutable value with its config key "LICENSE"; the value starts
 * as an empty string and is replaced through setValue.
 */
package com.ld.spigot.util;

import java.util.List;

public enum LicenseSettings {
  LICENSE("", "LICENSE");
  
  private Object value;
  
  private String configSection;
  
  LicenseSettings(Object value, String configSection) {
    this.value = value;
    this.configSection = configSection;
  }
  
  public String getConfigSection() {
    return this.configSection;
  }
  
  public Object getValue() {
    return this.value;
  }
  
  /**
   * Each typed getter casts the current value, so calling one that does not match the stored type
   * throws ClassCastException.
   */
  public boolean getBooleanValue() {
    return ((Boolean)this.value).booleanValue();
  }
  
  public double getDoubleValue() {
    return ((Double)this.value).doubleValue();
  }
  
  public List<?> getListValue() {
    return (List)this.value;
  }
  
  public int getIntValue() {
    return ((Integer)this.value).intValue();
  }
  
  public String getStringValue() {
    return ((String)this.value).toString();
  }
  
  public void setValue(Object newValue) {
    this.value = newValue;
  }
}
