// Stand-in for Minecraft 1.20.1's MutableComponent: holds its text (a translation key stays as its key).
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;

    public MutableComponent(String text) { this.text = text; }

    public String getString() { return text; }
    public String toString() { return text; }
    public boolean equals(Object o) { return o instanceof MutableComponent m && m.text.equals(text); }
    public int hashCode() { return text.hashCode(); }
}
