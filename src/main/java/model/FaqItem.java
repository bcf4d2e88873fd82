package model;

/**
 * One FAQ group: its heading and its questions.
 */
public final class FaqItem {
    public final String title;
    public final FaqContent content;

    public FaqItem(String title, FaqContent content) {
        this.title = title;
        this.content = content;
    }
}
