/*
 * Interface supplying a title string and a subtitle string.
 */
package app.payment;

public interface TitleSubtitleProvider {
    String getTitle();

    String getSubtitle();
}
