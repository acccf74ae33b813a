package com.baijiayun.videoplayer.subtitle;

import java.util.Arrays;

public final class Util {
    private Util() {
    }

    /**
     * The index of the first element above value in a sorted array (or equal to it when inclusive),
     * array.length when there is none; with stayInBounds the result is at most the last index.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            // binarySearch may hit any of several equal elements, so step past all of them, then
            // back to the first when inclusive. In [1, 3, 3, 5], searching for 3 gives 3, or 1
            // when inclusive.
            while (index < array.length && array[index] == value) {
                index++;
            }
            if (inclusive) {
                while (index > 0 && array[index - 1] == value) {
                    index--;
                }
            }
        }
        // With an empty array and stayInBounds, this gives -1.
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }
}
