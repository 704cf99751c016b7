/*
 * Answers which platform target is current with the constant string "fabric"; no state is read, so
 * the answer never varies.
 */
package architectury_inject_mrpglib_common_5c37b4b3942249bebd9c2434b11eb806_9d021269d5a3bdf0bc55d7a76d1b8187d6d1de642a2a4a14c391234620aa0987mrpglibcommon2841211devjar;

/**
 * Platform method implementations.
 */
public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "fabric";
    }
}
