package app.core.util;

/** Shared StringBuilder steps. */
public final class StringBuilderUtils {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, String text, char end) {
        // Mutates the given builder, so repeated calls keep appending to the same contents.
        return builder.append(text).append(end).toString();
    }
}
