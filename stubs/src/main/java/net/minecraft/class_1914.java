/** Stand-in for Minecraft's TradeOffer (intermediary class_1914): what is paid, what is sold, uses and experience. */
package net.minecraft;

public class class_1914 {
    public final class_1799 buy, sell;
    public final int maxUses, experience;

    public class_1914(class_1799 buy, class_1799 sell, int maxUses, int experience) { this.buy = buy; this.sell = sell; this.maxUses = maxUses; this.experience = experience; }

    public class_1799 method_8250() { return sell; }
    @Override public String toString() { return buy + " -> " + sell + " (" + maxUses + " uses, " + experience + " xp)"; }
}
