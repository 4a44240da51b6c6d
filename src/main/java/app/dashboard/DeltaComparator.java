package app.dashboard;

import java.util.Comparator;

/**
 * Orders keys by the absolute gap between their left and right counts, treating a missing count as
 * 0.
 */
public final class DeltaComparator implements Comparator {
    public final e1.y_2 leftCounts;
    public final e1.y_2 rightCounts;

    public DeltaComparator(e1.y_2 left, e1.y_2 right) {
        this.leftCounts = left;
        this.rightCounts = right;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // obj2's gap is computed first and compared against obj's, so larger gaps sort earlier.
        // For example, key 5 with left 3 and right 7 (gap 4) comes before a key that is absent
        // from both (gap 0).
        int intValue = ((Number) obj2).intValue();
        e1.y_2 captureList = this.leftCounts;
        Object obj3 = captureList.get(Integer.valueOf(intValue));
        if (obj3 == null) {
            obj3 = 0;
        }
        int intValue2 = ((Number) obj3).intValue();
        e1.y_2 captureList2 = this.rightCounts;
        Object obj4 = captureList2.get(Integer.valueOf(intValue));
        if (obj4 == null) {
            obj4 = 0;
        }
        Integer valueOf = Integer.valueOf(Math.abs(intValue2 - ((Number) obj4).intValue()));
        Object obj5 = captureList.get(Integer.valueOf(((Number) obj).intValue()));
        if (obj5 == null) {
            obj5 = 0;
        }
        int intValue3 = ((Number) obj5).intValue();
        Object obj6 = captureList2.get(Integer.valueOf(((Number) obj).intValue()));
        if (obj6 == null) {
            obj6 = 0;
        }
        return RunUi.compareValues(valueOf, Integer.valueOf(Math.abs(intValue3 - ((Number) obj6).intValue())));
    }
}
