/*
 * Holds three process-wide on/off flags in static fields, with static getters and setters. Each
 * flag stays false until a setter or a direct assignment changes it, and every caller shares the
 * same value.
 */
package com.ld.spigot.handler;

public class FixHandler
{
    public static boolean asyncCatcher;
    public static boolean pandaWire;
    public static boolean durabilityFix;

    public static boolean isDurabilityFix() {
        return durabilityFix;
    }

    public static void setDurabilityFix(boolean durabilityFix) {
        FixHandler.durabilityFix = durabilityFix;
    }

    public static boolean isAsyncCatcher() {
        return asyncCatcher;
    }

    public static void setAsyncCatcher(boolean asyncCatcher) {
        FixHandler.asyncCatcher = asyncCatcher;
    }

    public static boolean isPandaWire() {
        return pandaWire;
    }

    public static void setPandaWire(boolean pandaWire) {
        FixHandler.pandaWire = pandaWire;
    }
}
