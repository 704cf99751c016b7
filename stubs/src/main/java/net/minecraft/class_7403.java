/** Stand-in for Minecraft's DataWriter (intermediary class_7403): where data providers write their files. */
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

@FunctionalInterface
public interface class_7403 {
    /** Host: writes one generated file. */
    void write(Path path, byte[] data) throws IOException;

    /** Host: a writer putting files on disk, creating parent folders. */
    class_7403 FILES = (path, data) -> { Files.createDirectories(path.getParent()); Files.write(path, data); };
}
