package android.support.v4.media;

public final class c_2 {
    /**
     * Starts a builder with the given text (the outlined head of the models' toString).
     */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
