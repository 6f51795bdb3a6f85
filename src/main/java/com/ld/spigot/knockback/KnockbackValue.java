package com.ld.spigot.knockback;

/**
 * One setting of a knockback profile: its id in /kb edit and in the profile's file, the name the
 * replies show, its type (Integer, Double or Boolean) and its value.
 */
public class KnockbackValue {

    public final String id;
    public final String name;
    public final Class<?> type;
    public Object value;

    public KnockbackValue(String id, String name, Class<?> type, Object value) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
