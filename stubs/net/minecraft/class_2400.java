// Stand-in for Minecraft 1.20.1's DefaultParticleType, named by its field.
package net.minecraft;

public record class_2400(String name) implements class_2394 {
}
