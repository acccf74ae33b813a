/*
 * Binary-search and range helpers over lists sorted ascending by PlaybackSignal.getTimestamp(),
 * used by the selectors to cut time windows. lowerBound finds the first index at or after a time,
 * and sliceRange turns two such indices into a clamped sublist.
 */
package com.baijiayun.videoplayer;

import java.util.Collections;
import java.util.List;

public class SignalListUtils {
    /**
     * Out-of-range or inverted indices give an empty list, and a toIndex past the end is clamped;
     * the result is a view backed by list, which is why selectors copy it.
     */
    public static <T extends PlaybackSignal> List<T> sliceRange(List<T> list, int fromIndex, int toIndex) {
        if (list == null || list.size() == 0) {
            return Collections.emptyList();
        }
        if (fromIndex < 0) {
            return Collections.emptyList();
        }
        if (fromIndex > toIndex) {
            return Collections.emptyList();
        }
        if (fromIndex >= list.size()) {
            return Collections.emptyList();
        }
        if (toIndex <= list.size()) {
            return list.subList(fromIndex, toIndex);
        }
        return list.subList(fromIndex, list.size());
    }

    public static int findLastIndexAtTime(List<? extends PlaybackSignal> list, int time) {
        if (list == null) {
            return -1;
        }
        // Timestamps [0, 5, 10]: time 7 gives lowerBound 2, stepped back to 1; time 20 gives 3,
        // clamped to 2. Time -1 returns 0 although element 0 is later, and an empty list also
        // returns 0.
        int index = lowerBound(list, time, false);
        if (index <= 0) {
            return 0;
        }
        if (index >= list.size()) {
            return list.size() - 1;
        }
        while (index > 0 && list.get(index).getTimestamp() > time) {
            index--;
        }
        return index;
    }

    /**
     * The index of the last signal at or before time: -1 when every signal is later, 0 for an
     * empty list. The list must be sorted ascending by getTimestamp().
     */
    public static int floorIndex(List<? extends PlaybackSignal> list, int time) {
        if (list.isEmpty()) {
            return 0;
        }
        // Example: timestamps [0, 5, 5, 10] and time 5: lowerBound(6) is 3, so the result is 2.
        return lowerBound(list, time + 1, false) - 1;
    }

    public static int lowerBound(List<? extends PlaybackSignal> list, int time, boolean isGoBack) {
        int startIndex = 0;
        int endIndex = list.size();
        return binarySearch(list, time, startIndex, endIndex, isGoBack);
    }

    /**
     * Searches the half-open range [startIndex, endIndex); when it empties, startIndex is the
     * first index past every smaller timestamp. On a match, scanToBoundary moves to the first
     * equal entry when isGoBack is false, e.g. [0, 5, 5, 10] and key 5 give 1.
     */
    private static int binarySearch(List<? extends PlaybackSignal> list, int key, int startIndex, int endIndex, boolean isGoBack) {
        int end = endIndex - 1;
        if (startIndex <= end) {
            int midIndex = (startIndex + end) >>> 1;
            if (list.get(midIndex).getTimestamp() > key) {
                return binarySearch(list, key, startIndex, midIndex, isGoBack);
            } else if (list.get(midIndex).getTimestamp() < key) {
                return binarySearch(list, key, midIndex + 1, endIndex, isGoBack);
            } else {
                return scanToBoundary(list, key, midIndex, isGoBack);
            }
        }
        return startIndex;
    }

    private static int scanToBoundary(List<? extends PlaybackSignal> list, int key, int index, boolean searchLast) {
        if (index == 0 && !searchLast) {
            return index;
        }
        if (searchLast) {
            int length = list.size() - 1;
            while (index < length && list.get(index).getTimestamp() == key) {
                index++;
            }
        } else {
            while (index >= 0 && list.get(index).getTimestamp() == key) {
                index--;
            }
            index++;
        }
        return index;
    }
}
