// Stand-in for Minecraft 1.20.1's RegistryKey.
package net.minecraft;

/**
 * Holds no registry or value id, unlike Minecraft's RegistryKey.
 */
public class class_5321<T> {
}
