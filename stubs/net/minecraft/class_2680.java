package net.minecraft;

/** Stand-in for Minecraft's block state: the state of a block. */
public record class_2680(class_2248 method_26204) {
    public boolean method_26215() { return method_26204 == class_2246.field_10124; }
    public boolean method_27852(class_2248 block) { return method_26204 == block; }

    @Override
    public String toString() {
        return method_26204.id;
    }
}
