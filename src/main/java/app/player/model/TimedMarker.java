/*
 * Mutable pair of a text label and a float time.
 */
package app.player.model;

public class TimedMarker {
    public String text;
    public float time;

    public TimedMarker(String text, float time) {
        this.text = text;
        this.time = time;
    }
}
