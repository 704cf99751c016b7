/** Stand-in for Fabric API's TradeOfferHelper: adds villager trade factories for a profession and level. */
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_3852;
import net.minecraft.class_3853;

public final class TradeOfferHelper {
    private TradeOfferHelper() {}

    /** The consumer fills a list that is appended to the profession's trades at that level. */
    public static void registerVillagerOffers(class_3852 profession, int level, Consumer<List<class_3853.class_1652>> factories) {
        List<class_3853.class_1652> added = new ArrayList<>();
        factories.accept(added);
        class_3853.trades(profession, level).addAll(added);
    }
}
