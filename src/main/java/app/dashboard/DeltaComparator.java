package app.dashboard;

import java.util.Comparator;

/**
 * Orders keys by the absolute gap between their left and right counts, treating a missing count as
 * 0.
 */
public final class DeltaComparator implements Comparator {
    public final e1.y_2 leftCounts;
    public final e1.y_2 rightCounts;

    public DeltaComparator(e1.y_2 leftCounts, e1.y_2 rightCounts) {
        this.leftCounts = leftCounts;
        this.rightCounts = rightCounts;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // second's gap is computed first and compared against first's, so larger gaps sort earlier.
        // For example, key 5 with left 3 and right 7 (gap 4) comes before a key that is absent
        // from both (gap 0).
        int secondKey = ((Number) second).intValue();
        e1.y_2 leftCounts = this.leftCounts;
        Object secondLeft = leftCounts.get(Integer.valueOf(secondKey));
        if (secondLeft == null) {
            secondLeft = 0;
        }
        int secondLeftCount = ((Number) secondLeft).intValue();
        e1.y_2 rightCounts = this.rightCounts;
        Object secondRight = rightCounts.get(Integer.valueOf(secondKey));
        if (secondRight == null) {
            secondRight = 0;
        }
        Integer secondGap = Integer.valueOf(Math.abs(secondLeftCount - ((Number) secondRight).intValue()));
        Object firstLeft = leftCounts.get(Integer.valueOf(((Number) first).intValue()));
        if (firstLeft == null) {
            firstLeft = 0;
        }
        int firstLeftCount = ((Number) firstLeft).intValue();
        Object firstRight = rightCounts.get(Integer.valueOf(((Number) first).intValue()));
        if (firstRight == null) {
            firstRight = 0;
        }
        return RunUi.compareValues(secondGap, Integer.valueOf(Math.abs(firstLeftCount - ((Number) firstRight).intValue())));
    }
}
