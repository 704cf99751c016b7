/** Stand-in for Minecraft's BrewingRecipeRegistry (intermediary class_1845) and its Builder (class_9665). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1845 {
    /** Host: input potion + ingredient item -> output potion. */
    public record Recipe(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {}

    private final List<Recipe> recipes;

    private class_1845(List<Recipe> recipes) { this.recipes = List.copyOf(recipes); }

    /** Host: every potion recipe, in the order added. */
    public List<Recipe> recipes() { return recipes; }
    /** Host: what brewing the potion with the ingredient gives. */
    public Optional<class_6880<class_1842>> brew(class_6880<class_1842> input, class_1792 ingredient) {
        return recipes.stream().filter(r -> r.input().equals(input) && r.ingredient() == ingredient).map(Recipe::output).findFirst();
    }

    /** Stand-in for BrewingRecipeRegistry.Builder. */
    public static class class_9665 {
        private final List<Recipe> recipes = new ArrayList<>();

        public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) { recipes.add(new Recipe(input, ingredient, output)); }
        public class_1845 method_59701() { return new class_1845(recipes); }
    }
}
