/*
 * Stores four float tuning values in static fields, read through static getters. The setters are
 * instance methods but write those same static fields, so a value set through any instance is what
 * every static getter returns. Each value is 0 until it is set.
 */
package com.ld.spigot.handler;

public class PotionHandler
{
    private static float potSpeed, potDistance, potOffY, regenHealth;

    public static float getPotSpeed() {
        return potSpeed;
    }

    public void setPotSpeed(float potSpeed) {
        this.potSpeed = potSpeed;
    }

    public static float getPotDistance() {
        return potDistance;
    }

    public void setPotDistance(float potDistance) {
        this.potDistance = potDistance;
    }

    public static float getPotOffY() {
        return potOffY;
    }

    public void setPotOffY(float potOffY) {
        this.potOffY = potOffY;
    }

    public static float getRegenHealth() {
        return regenHealth;
    }

    public void setRegenHealth(float regenHealth) {
        this.regenHealth = regenHealth;
    }
}
