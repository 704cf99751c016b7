/** Stand-in for Minecraft's TradeOffers (intermediary class_3853): trades by profession and level, Factory (class_1652), SellItemFactory (class_4165). */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class class_3853 {
    private class_3853() {}

    /** Host: the trade factories of each profession by level. */
    public static final Map<class_3852, Map<Integer, List<class_1652>>> TRADES = new HashMap<>();

    /** Host: the factories of a profession at a level. */
    public static List<class_1652> trades(class_3852 profession, int level) {
        return TRADES.computeIfAbsent(profession, p -> new TreeMap<>()).computeIfAbsent(level, l -> new ArrayList<>());
    }

    /** Stand-in for TradeOffers.Factory. */
    @FunctionalInterface
    public interface class_1652 {
        class_1914 method_7246(class_1297 entity, class_5819 random);
    }

    /** Stand-in for TradeOffers.SellItemFactory: sells count of the stack for price emeralds. */
    public static class class_4165 implements class_1652 {
        private final class_1799 sell;
        private final int price, count, maxUses, experience;

        public class_4165(class_1799 sell, int price, int count, int maxUses, int experience) {
            this.sell = sell; this.price = price; this.count = count; this.maxUses = maxUses; this.experience = experience;
        }

        @Override public class_1914 method_7246(class_1297 entity, class_5819 random) {
            class_1799 stack = sell.method_7972();
            stack.method_7939(count);
            return new class_1914(new class_1799(class_1802.field_8687, price), stack, maxUses, experience);
        }
    }
}
