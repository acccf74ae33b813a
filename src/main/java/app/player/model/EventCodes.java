/*
 * Integer event codes: two negative sentinel values and five ordinal event numbers.
 */
package app.player.model;

public interface EventCodes {
    int EVENT_INVALID = -2;
    int EVENT_NONE = -1;
    int EVENT_FIRST = 1;
    int EVENT_SECOND = 2;
    int EVENT_THIRD = 3;
    int EVENT_FOURTH = 4;
    int EVENT_FIFTH = 5;
}
