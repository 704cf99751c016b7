/** Stand-in for Brigadier's CommandDispatcher: space-separated tokens matched against the command tree. */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true, null);

    public CommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses the whole input, then runs the command of the last node reached. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = parse(root, new StringReader(input), source, args);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.getCommand() != null) return node;
            throw new CommandSyntaxException("Unknown or incomplete command", reader.getString(), reader.getCursor());
        }
        if (node != root) reader.skip(); // the space after the previous token
        int start = reader.getCursor();
        CommandSyntaxException best = null;
        for (CommandNode<S> child : candidates(node, reader, source)) {
            reader.setCursor(start);
            Map<String, Object> childArgs = new HashMap<>(args);
            try {
                readToken(child, reader, childArgs);
                CommandNode<S> end = parse(child, reader, source, childArgs);
                args.putAll(childArgs);
                return end;
            } catch (CommandSyntaxException e) {
                if (best == null || e.getCursor() > best.getCursor()) best = e;
            }
        }
        if (best != null) throw best;
        throw new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incorrect argument for command", reader.getString(), start);
    }

    /** The usable literal equal to the next token, else every usable argument child. */
    private List<CommandNode<S>> candidates(CommandNode<S> node, StringReader reader, S source) {
        int start = reader.getCursor();
        String token = reader.readUntilSpace();
        reader.setCursor(start);
        List<CommandNode<S>> out = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child.isLiteral() && child.getName().equals(token)) return List.of(child);
            if (!child.isLiteral()) out.add(child);
        }
        return out;
    }

    private void readToken(CommandNode<S> child, StringReader reader, Map<String, Object> args) throws CommandSyntaxException {
        if (child.isLiteral()) { reader.readUntilSpace(); return; }
        args.put(child.getName(), child.getType().parse(reader));
        if (reader.canRead() && reader.peek() != ' ')
            throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader.getString(), reader.getCursor());
    }

    /** Suggestion texts for the last (partial) token of the input: matching literals and the argument's suggestions. */
    public List<String> getSuggestions(String input, S source) {
        // Brigadier's CommandDispatcher has no method like this; its completions come from
        // getCompletionSuggestions on parse results, as a future of Suggestions rather than a list
        // of texts.
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        while (input.indexOf(' ', reader.getCursor()) >= 0) {
            CommandNode<S> next = null;
            int start = reader.getCursor();
            for (CommandNode<S> child : candidates(node, reader, source)) {
                reader.setCursor(start);
                try {
                    readToken(child, reader, args);
                    next = child;
                    break;
                } catch (CommandSyntaxException ignored) { }
            }
            if (next == null || !reader.canRead()) return List.of();
            reader.skip();
            node = next;
        }
        String partial = reader.getRemaining();
        List<String> out = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child.isLiteral()) {
                // The partial token is matched case-sensitively here, whereas Brigadier's literal
                // node compares both sides lower-cased.
                if (child.getName().startsWith(partial)) out.add(child.getName());
            } else if (child.getCustomSuggestions() != null) {
                try {
                    child.getCustomSuggestions().getSuggestions(new CommandContext<>(source, input, args),
                            new SuggestionsBuilder(input, reader.getCursor())).join().getList().stream().map(Suggestion::getText).forEach(out::add);
                } catch (CommandSyntaxException ignored) { }
            }
        }
        return out;
    }
}
