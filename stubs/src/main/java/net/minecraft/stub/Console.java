/** Host: the console: boots the stand-in server and client, then runs each stdin line as a command and prints what happened. */
package net.minecraft.stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public final class Console {
    /** Ticks after each command, enough for the timed effects to finish. */
    public static final int TICKS = 120;

    private Console() {}

    public static void main(String[] args) throws IOException {
        PrintStream out = System.out;
        Host.boot();
        out.println("Ready: a flat world, operator \"Player\" at 0.5 64 0.5 looking east. Type a command (e.g. mrpg_fx list); end of input quits.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            out.println("> " + line.strip());
            Host.Result result = Host.runCommand(line);
            result.feedback().forEach(out::println);
            result.errors().forEach(e -> out.println("error: " + e));
            Host.tick(TICKS);
            String shown = ClientLog.summary();
            if (!shown.isEmpty()) out.println(shown);
            Host.messages().forEach(out::println);
            Host.clearMessages();
            ClientLog.clear();
        }
    }
}
