/*
 * Holds the default group name shared by both group annotations.
 */
package app.player.tags;

public class GroupDefaults {
    public static final String DEFAULT_GROUP = "default";
}
